/*
 * Result screen of the image scanner. In onCreate it binds the tip view and the ad container,
 * starts the native ad request into that container, and shows the tips dialog over the screen.
 */
package com.image.scanner;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gmiles.cleaner.R;
import com.image.scanner.dialog.ScanVipTipsDialog;
import com.image.scanner.view.ScanAdTipView;

import unnamed.AdDialogHelper;

/** The image scanner's result screen: the spinning tip, the native ad's container, and the tips dialog on top. */
public class ScanResultActivity extends AppCompatActivity {

    public ScanAdTipView scanAdTipView;
    public FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_result_activity);
        scanAdTipView = findViewById(R.id.scan_ad_tip_view);
        adContainer = findViewById(R.id.ad_container);
        // The native ad request: the loaded ad is rendered into adContainer with ScanAdRenderFactory.INSTANCE.
        new AdDialogHelper(this, adContainer).start();
        // Shown right after the ad request is started, so the two run at the same time.
        new ScanVipTipsDialog(this, getString(R.string.scan_vip_tips_title)).show();
    }
}
