/*
 * Holds one top-level junk group and the second-level items under it, as plain state that is
 * filled by setters and read by getters. Items reach the group in one of two ways:
 * addSecondGarbage appends to the list that getSubGarbages returns, or setSubGarbages replaces
 * that list whole. totalSize and allChecked are set from outside and are never computed from the
 * items here, so whoever changes the items must keep them in step.
 */
package com.android_x.base_clean.newclean.bean;

import java.util.ArrayList;
import java.util.List;

/** A group of junk shown as one line: an app, an apk file or a kind of junk, with its items. */
public class OneLevelGarbageInfo {
    private String appGarbageName;
    private String appPackageName;
    private GarbageType garbageType;
    private String garbageCatalog;
    private String descp;
    private String versionName;
    private int versionCode;
    /**
     * Set by the caller; adding items does not change it.
     */
    private long totalSize;
    private boolean allChecked;
    /**
     * Starts empty, and is null only if setSubGarbages is passed null. getSubGarbages hands out
     * this very list, so changes made through it are seen here.
     */
    private List<SecondLevelGarbageInfo> subGarbages = new ArrayList<>();
    /** Items added one by one with addSubItem, kept apart from subGarbages. */
    private final List<SecondLevelGarbageInfo> subItems = new ArrayList<>();

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setGarbageType(GarbageType garbageType) {
        this.garbageType = garbageType;
    }

    public String getGarbageCatalog() {
        return garbageCatalog;
    }

    public void setGarbageCatalog(String garbageCatalog) {
        this.garbageCatalog = garbageCatalog;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public List<SecondLevelGarbageInfo> getSubGarbages() {
        return subGarbages;
    }

    /**
     * Replaces the list itself, not its contents; later addSecondGarbage calls append to the list
     * passed in here.
     */
    public void setSubGarbages(List<SecondLevelGarbageInfo> subGarbages) {
        this.subGarbages = subGarbages;
    }

    public void addSecondGarbage(SecondLevelGarbageInfo info) {
        subGarbages.add(info);
    }

    public void addSubItem(SecondLevelGarbageInfo info) {
        subItems.add(info);
    }
}
