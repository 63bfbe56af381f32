/*
 * Shared constants of the boost feature, read as static fields of this interface.
 */
package com.gmiles.cleaner.module.home.boost.consts;

public interface IBoostConsts {

    /** Packages the boost never lists: this app and the Google services other apps rely on. */
    String[] IGNORE_PACKAGES = {"com.gmiles.cleaner", "com.google.android.gms", "com.google.android.gsf"};
}
