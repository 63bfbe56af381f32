/*
 * Stand-in for the ad SDK's process lifecycle observer (com.xiang.yun adcore, not served here): it hands the process's
 * start and stop on to the app's AppLifecycleMonitor.
 */
package com.xiang.yun.major.adcore.core.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AppLifecycleMonitor;

public class ProcessLifecycleObserver$1 implements LifecycleEventObserver {

    private final AppLifecycleMonitor monitor;

    public ProcessLifecycleObserver$1(AppLifecycleMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            monitor.onProcessStart();
        } else if (event == Lifecycle.Event.ON_STOP) {
            monitor.onProcessStop();
        }
    }
}
