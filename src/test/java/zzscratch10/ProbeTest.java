package zzscratch10;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        System.out.println("ANDROID_ID=" + Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID));
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        System.out.println("net=" + cm.getActiveNetworkInfo() + " " + c.getClass() + " " + c.getPackageName());
        System.out.println("active=" + cm.getActiveNetwork() + " caps=" + cm.getNetworkCapabilities(cm.getActiveNetwork()) + " conn=" + cm.getActiveNetworkInfo().isConnected() + " st=" + cm.getActiveNetworkInfo().getState());
        System.out.println("tags=" + android.os.Build.TAGS + " fp=" + android.os.Build.FINGERPRINT);
        System.out.println("debuggable=" + (c.getApplicationInfo().flags & 2));
        System.out.println("perm=" + androidx.core.content.ContextCompat.checkSelfPermission(c, ""));
        System.out.println("ver=" + c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName + " first=" + c.getPackageManager().getPackageInfo(c.getPackageName(), 0).firstInstallTime);
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        System.out.println("carrier=" + tm.getNetworkOperatorName());
    }
}
