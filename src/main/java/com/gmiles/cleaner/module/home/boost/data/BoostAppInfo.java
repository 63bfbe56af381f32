/*
 * Plain holder for one running app from the boost scan. Its public fields are set directly, with
 * getters for package, memory and whitelist and a get and set pair for selected.
 */
package com.gmiles.cleaner.module.home.boost.data;

/** A running app found by the boost scan, with the memory its processes use. */
public class BoostAppInfo {

    public String packageName;
    public String appName;
    /** Memory of the app's processes, in bytes. */
    public long memorySize;
    /** Ticked to be killed at once in quick mode; unticked apps are queued for killNextApp. */
    public boolean checked;
    public boolean inWhiteList;
    /**
     * Separate from checked; nothing here links the two.
     */
    public boolean selected;

    public String getPackageName() {
        return packageName;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public boolean isInWhiteList() {
        return inWhiteList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
