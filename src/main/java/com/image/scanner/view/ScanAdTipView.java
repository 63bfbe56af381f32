/*
 * FrameLayout that inflates its tip layout into itself and, once attached to a window, posts a
 * ScanAnimStarter to the UI queue. findCachedViewById looks each child up once and keeps it in a
 * map for later calls.
 */
package com.image.scanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.gmiles.cleaner.R;

import java.util.HashMap;

import unnamed.ScanAnimStarter;

/** The scanning tip: an icon that starts spinning once the view is shown. */
public class ScanAdTipView extends FrameLayout {
    public RotateAnimation rotateAnimation;
    private final HashMap<Integer, View> cachedViews = new HashMap<>();

    public ScanAdTipView(Context context) {
        this(context, null);
    }

    public ScanAdTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.scan_ad_tip_view, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted rather than run at once, so it happens after attachment finishes and the view has
        // been laid out.
        post(new ScanAnimStarter(this));
    }

    public View findCachedViewById(int id) {
        // A missing id is stored as null, so it is searched again on every call.
        View view = cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }
}
