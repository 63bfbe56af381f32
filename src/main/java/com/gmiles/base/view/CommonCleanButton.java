/*
 * A FrameLayout with only the two constructors, one for code and one for inflation from layout
 * XML, adding no behaviour of its own.
 */
package com.gmiles.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The app's clean button: a plain frame that takes a click listener. */
public class CommonCleanButton extends FrameLayout {

    public CommonCleanButton(Context context) {
        super(context);
    }

    public CommonCleanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
