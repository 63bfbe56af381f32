/*
 * Orders AppInfoBean items by last-used time, most recent first; as a raw Comparator, both
 * arguments must be AppInfoBean or the casts throw.
 */
package unnamed;

import com.gmiles.base.bean.appinfo.AppInfoBean;

import java.util.Comparator;

public class AppUsageComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        AppInfoBean lhsItem = (AppInfoBean) lhs;
        AppInfoBean rhsItem = (AppInfoBean) rhs;

        // The larger timestamp sorts earlier: 500 against 200 returns -1.
        if (lhsItem.getLastTimeUsed() > rhsItem.getLastTimeUsed()) {
            return -1;
        } else if (lhsItem.getLastTimeUsed() == rhsItem.getLastTimeUsed()) {
            return 0;
        } else {
            return 1;
        }
    }
}
