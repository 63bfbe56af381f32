/*
 * Stand-in for the Sensors Data analytics SDK (not served here): it keeps the views whose clicks were tracked,
 * in memory, instead of sending them to an analytics server.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class SensorsDataAutoTrackHelper {

    public static final List<View> TRACKED_CLICKS = new ArrayList<>();

    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        TRACKED_CLICKS.add(view);
    }
}
