/*
 * Orders garbage items by size, largest first.
 */
package unnamed;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.Comparator;

/** Largest item first. */
public class GarbageSizeComparator implements Comparator<SecondLevelGarbageInfo> {

    public GarbageSizeComparator(ScanHelper helper) {
    }

    @Override
    public int compare(SecondLevelGarbageInfo a, SecondLevelGarbageInfo b) {
        // Swapped arguments give descending order: sizes 100 and 300 compare positive, so 300
        // sorts first; Long.compare avoids subtraction overflow.
        return Long.compare(b.getGarbageSize(), a.getGarbageSize());
    }
}
