/*
 * Names the kinds of junk a scan can report, one constant per kind.
 */
package com.android_x.base_clean.newclean.bean;

/** The kinds of junk a scan reports. */
public enum GarbageType {
    TYPE_AD,
    TYPE_CACHE,
    TYPE_APK,
    TYPE_APK_INSTALLED,
    TYPE_APK_UNINSTALLED,
    TYPE_MEMORY,
    TYPE_OTHER
}
