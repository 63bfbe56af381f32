/*
 * Holds one junk item under a group: its names, package, kind, size, file count, catalog and tick.
 * It has no logic, and each value stays zero, false or null until its setter runs.
 */
package com.android_x.base_clean.newclean.bean;

/** One junk item inside a group: a folder, a cache or a file set, with its size and file count. */
public class SecondLevelGarbageInfo {
    private String appGarbageName;
    private String garbageName;
    private String packageName;
    private GarbageType garbageType;
    /**
     * Stored as given; nothing here adds it to the group's totalSize.
     */
    private long garbageSize;
    private int filesCount;
    private String filecatalog;
    /**
     * The item's own tick; the group's allChecked is a separate flag kept by whoever changes this
     * one.
     */
    private boolean checked;

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public void setGarbageName(String garbageName) {
        this.garbageName = garbageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public GarbageType getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(GarbageType garbageType) {
        this.garbageType = garbageType;
    }

    public long getGarbageSize() {
        return garbageSize;
    }

    public void setGarbageSize(long garbageSize) {
        this.garbageSize = garbageSize;
    }

    public int getFilesCount() {
        return filesCount;
    }

    public void setFilesCount(int filesCount) {
        this.filesCount = filesCount;
    }

    public void setFilecatalog(String filecatalog) {
        this.filecatalog = filecatalog;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
