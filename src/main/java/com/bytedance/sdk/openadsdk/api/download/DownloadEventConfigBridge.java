/*
 * Exposes a DownloadEventConfig through the Bridge interface. Its getters read labels, tags, flags
 * and JSON extras from the config, and call can change the refer string and the download scene. A
 * null config is tolerated: getters return null, false or 0 and setters do nothing. values()
 * collects all fifteen getter results into one ValueSet under keys 223500 to 223514.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

public class DownloadEventConfigBridge implements Bridge {

    /**
     * Can be null; each getter and setter checks it, so wrapping a null config gives a bridge that
     * returns only defaults.
     */
    private DownloadEventConfig config;

    public DownloadEventConfigBridge(DownloadEventConfig config) {
        this.config = config;
    }

    public String getRefer() {
        return config != null ? config.getRefer() : null;
    }

    public boolean isEnableV3Event() {
        return config != null ? config.isEnableV3Event() : false;
    }

    public String getClickButtonTag() {
        return config != null ? config.getClickButtonTag() : null;
    }

    public String getClickLabel() {
        return config != null ? config.getClickLabel() : null;
    }

    public String getClickItemTag() {
        return config != null ? config.getClickItemTag() : null;
    }

    public int getDownloadScene() {
        return config != null ? config.getDownloadScene() : 0;
    }

    public boolean isEnableClickEvent() {
        return config != null ? config.isEnableClickEvent() : false;
    }

    public String getClickContinueLabel() {
        return config != null ? config.getClickContinueLabel() : null;
    }

    public String getClickPauseLabel() {
        return config != null ? config.getClickPauseLabel() : null;
    }

    public String getClickInstallLabel() {
        return config != null ? config.getClickInstallLabel() : null;
    }

    public String getClickStartLabel() {
        return config != null ? config.getClickStartLabel() : null;
    }


    public Object getExtraEventObject() {
        return config != null ? config.getExtraEventObject() : null;
    }

    public JSONObject getExtraJson() {
        return config != null ? config.getExtraJson() : null;
    }

    public JSONObject getParamsJson() {
        return config != null ? config.getParamsJson() : null;
    }

    public String getStorageDenyLabel() {
        return config != null ? config.getStorageDenyLabel() : null;
    }

    /**
     * Reached from call with id 223517; refer is passed on as given, even when it is null.
     */
    public void setRefer(String refer) {
        if (config != null) {
            config.setRefer(refer);
        }
    }

    public void setDownloadScene(int scene) {
        if (config != null) {
            config.setDownloadScene(scene);
        }
    }

    /**
     * Id 223517 sets refer from the String at key 223518, and id 223515 sets the download scene
     * from the Integer at key 223516. Other ids and null args are ignored, and the result is
     * always null.
     */
    @Override
    public <T> T call(int methodId, ValueSet args, Class<T> ret) {
        switch (methodId) {
            case 223517:
                if (args != null) {
                    this.setRefer(args.objectValue(223518, String.class));
                }
                break;
            case 223515:
                if (args != null) {
                    // The Integer is unboxed into setDownloadScene's int parameter, so a null at
                    // key 223516 would throw NullPointerException.
                    this.setDownloadScene(args.objectValue(223516, Integer.class));
                }
                break;
        }
        return null;
    }

    // Snapshot of the event config, keyed by field id.
    @Override
    public ValueSet values() {
        // String, Object and JSONObject values go into builder.map directly, so a null from a
        // getter is passed to map.put as it is. Only the scene and the two flags use typed puts.
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.map.put(223500, getRefer());
        builder.map.put(223501, getClickButtonTag());
        builder.map.put(223502, getClickItemTag());
        builder.map.put(223503, getClickLabel());
        builder.map.put(223504, getClickStartLabel());
        builder.map.put(223505, getClickPauseLabel());
        builder.map.put(223506, getClickContinueLabel());
        builder.map.put(223507, getClickInstallLabel());
        builder.map.put(223508, getStorageDenyLabel());
        builder.map.put(223509, getExtraEventObject());
        builder.putInt(223510, getDownloadScene());
        builder.putBoolean(223511, isEnableClickEvent());
        builder.putBoolean(223512, isEnableV3Event());
        builder.map.put(223513, getExtraJson());
        builder.map.put(223514, getParamsJson());
        return builder.build();
    }
}
