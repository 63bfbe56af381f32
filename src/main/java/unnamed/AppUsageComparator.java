package unnamed;

import android.os.Build;

import com.gmiles.base.bean.appinfo.AppInfoBean;

import java.util.Comparator;

public class AppUsageComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        AppInfoBean lhsItem = (AppInfoBean) lhs;
        AppInfoBean rhsItem = (AppInfoBean) rhs;

        if (lhsItem.getLastTimeUsed() > rhsItem.getLastTimeUsed()) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return -1;
        } else if (lhsItem.getLastTimeUsed() == rhsItem.getLastTimeUsed()) {
            return 0;
        } else {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 1;
        }
    }
}
