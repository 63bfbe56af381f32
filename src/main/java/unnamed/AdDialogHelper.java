/*
 * Wires one native ad request for the scan result screen. It pairs a NativeAdRequest, bound to the
 * container and render factory, with a two-loader chain and a waiting dialog. start shows the
 * dialog and posts the load. onResult records whether the ad is ready and, on success, shows it
 * through adHandler, whose callback then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gmiles.cleaner.R;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Arrays;

/**
 * The scan result screen's native ad: requests it through the app's chain and shows it once loaded. Meanwhile a dialog
 * waits for it; back pressed twice within 5 s shows the ad if ready, else closes the dialog (BackKeyListener).
 */
public class AdDialogHelper implements AdLoadCallback, XYAdHandler.Listener {
    public static final String POSITION_ID = "scan_result_native";

    public long lastBackPressTime;
    public boolean adReady;
    public FragmentActivity activity;
    public final XYAdHandler adHandler = new XYAdHandler(this);
    public final NativeAdRequest request;
    public final Dialog dialog;

    public AdDialogHelper(FragmentActivity activity, ViewGroup adContainer) {
        this.activity = activity;
        request = new NativeAdRequest(POSITION_ID, 0, adHandler, adContainer, ScanAdRenderFactory.INSTANCE, this);
        request.chain = new NativeAdLoaderChain(new LoaderGroupConfig(POSITION_ID, "scan_result", POSITION_ID,
                Arrays.asList(new LoaderItem("5001001", 0), new LoaderItem("5001002", 1)), request, 5000));
        dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText(R.string.ad_dialog_waiting);
        dialog.setContentView(text);
        dialog.setOnKeyListener(new BackKeyListener(this));
    }

    public void start() {
        dialog.show();
        // The request is wrapped and posted, so loading begins only after the dialog has been
        // shown.
        UiThread.post(new AdLoadRunnable2(new AdRequestHolder(request)));
    }

    @Override
    public void onResult(boolean success, String message) {
        // Also set on failure, so BackKeyListener sees false and closes the dialog instead of
        // showing an ad.
        adReady = success;
        if (success) {
            adHandler.show(activity);
        }
    }

    /** The ad has been shown: the dialog is done. */
    @Override
    public void ooooOoo0() {
        close();
    }

    public void close() {
        dialog.dismiss();
    }
}
