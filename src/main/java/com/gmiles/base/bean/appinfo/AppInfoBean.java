/*
 * Plain holder for one installed app's package, name, icon, size, last-use time and whitelist
 * flag. Its fields are public and set directly; the getters only read them, and there are no
 * setters.
 */
package com.gmiles.base.bean.appinfo;

/** An installed app, as the boost whitelist and the app manager list it. */
public class AppInfoBean {

    public String packageName;
    public boolean inWhiteList;
    public String appName;
    public android.graphics.drawable.Drawable icon;
    public long size;
    public long lastTimeUsed;

    public String getPackageName() {
        return packageName;
    }

    public boolean isInWhiteList() {
        return inWhiteList;
    }

    public String getAppName() {
        return appName;
    }

    public android.graphics.drawable.Drawable getIcon() {
        return icon;
    }

    public long getSize() {
        return size;
    }

    public long getLastTimeUsed() {
        return lastTimeUsed;
    }
}
