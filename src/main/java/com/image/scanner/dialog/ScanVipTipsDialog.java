/*
 * Dialog that shows the title passed in at construction and wires its scan button to a
 * VipTipsClickListener given the same dialog and title.
 */
package com.image.scanner.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.gmiles.cleaner.R;

import unnamed.VipTipsClickListener;

/** The scanner's tips popup: its title and a scan button that dismisses it. */
public class ScanVipTipsDialog extends AppCompatDialog {
    /**
     * Kept until onCreate, which runs when the dialog is first shown, because the views do not
     * exist before then.
     */
    public final String popupTitle;

    public ScanVipTipsDialog(Context context, String popupTitle) {
        super(context);
        this.popupTitle = popupTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_vip_tips_dialog);
        ((TextView) findViewById(R.id.popup_title)).setText(popupTitle);
        findViewById(R.id.scan_button).setOnClickListener(new VipTipsClickListener(this, popupTitle));
    }
}
