/*
 * Packs an AdConfig into a ValueSet keyed by the numbers 261001 to 261015. Most settings are read
 * from the config once, during this call, and stored directly. The custom controller is nested as
 * its own ValueSet built by zv.bh. Plugin update config, age group and theme status are stored as
 * ValueGetter objects that query the config again whenever get() is invoked, so a reader sees
 * later changes to those three.
 */
package com.bytedance.sdk.openadsdk.pz.bh.pz;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdConfig;

import unnamed.ValueSetBuilder;

public class bh {
    public static final ValueSet bh(final AdConfig config) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        // The builder created above is discarded here, and a null config yields null rather than
        // an empty set.
        if (config == null) {
            return null;
        }
        final String appId = config.getAppId();
        builder.values.put(261001, appId);
        final String appName = config.getAppName();
        builder.values.put(261002, appName);
        builder.putBoolean(261003, config.isPaid());
        final String keywords = config.getKeywords();
        builder.values.put(261004, keywords);
        final String data = config.getData();
        builder.values.put(261005, data);
        builder.putInt(261006, config.getTitleBarTheme());
        builder.putBoolean(261007, config.isAllowShowNotify());
        builder.putBoolean(261008, config.isDebug());
        // The array reference itself is stored; this code makes no copy of it.
        final int[] directDownloadNetworkType = config.getDirectDownloadNetworkType();
        builder.values.put(261009, directDownloadNetworkType);
        builder.putBoolean(261010, config.isUseTextureView());
        builder.putBoolean(261011, config.isSupportMultiProcess());
        final ValueSet customControllerValueSet;
        // Without a custom controller the key 261012 is still written, holding null.
        if (config.getCustomController() != null) {
            customControllerValueSet = zv.bh(config.getCustomController());
        } else {
            customControllerValueSet = null;
        }
        builder.values.put(261012, customControllerValueSet);
        // Each anonymous getter's get() delegates to its typed bh(), which reads the captured
        // config when get() is called, not during this method.
        ValueSet.ValueGetter pluginUpdateConfigGetter = new ValueSet.ValueGetter() {
            public Integer bh() {
                return config.getPluginUpdateConfig();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(261013, pluginUpdateConfigGetter);
        ValueSet.ValueGetter ageGroupGetter = new ValueSet.ValueGetter() {
            public Integer bh() {
                return config.getAgeGroup();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(261014, ageGroupGetter);
        ValueSet.ValueGetter themeStatusGetter = new ValueSet.ValueGetter() {
            public Integer bh() {
                return config.getThemeStatus();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(261015, themeStatusGetter);
        ValueSet result = builder.build();
        return result;
    }
}
