/*
 * Dialog whose layout is set in onCreate and whose close button gets a ScanPermissionCloseListener
 * holding this dialog.
 */
package com.image.scanner.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.gmiles.cleaner.R;

import unnamed.ScanPermissionCloseListener;

/** Explains why the scanner needs the camera; its close button dismisses it. */
public class ScanPermissionDialog extends AppCompatDialog {
    public ScanPermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_permission_dialog);
        // The layout must contain close_button, or findViewById returns null here.
        findViewById(R.id.close_button).setOnClickListener(new ScanPermissionCloseListener(this));
    }
}
