/*
 * Wraps a DownloadController as a Bridge so its settings can be read, and four of them changed,
 * through numeric ids. Each getter reads the controller and falls back to false, 0 or null when
 * the wrapped controller is null, and each setter then does nothing. call maps a method id to a
 * setter and reads the new value from args under that setter's own key. values() packs the
 * getters' results into a ValueSet keyed from 223300 upward.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

public class DownloadControllerBridge implements Bridge {


    /**
     * May be null, since the constructor accepts any value; every getter and setter below checks
     * it before use.
     */
    private DownloadController controller;

    public DownloadControllerBridge(DownloadController controller) {
        this.controller = controller;
    }


    public boolean isEnableAM() {
        return controller != null ? controller.enableAM() : false;
    }

    public int getLinkMode() {
        return controller != null ? controller.getLinkMode() : 0;
    }

    public int getDownloadChunkCount() {
        return controller != null ? controller.getDowloadChunkCount() : 0;
    }

    public Object getExtraObject() {
        return controller != null ? controller.getExtraObject() : null;
    }

    public Object getExtraClickOperation() {
        return controller != null ? controller.getExtraClickOperation() : null;
    }

    public int getDownloadMode() {
        return controller != null ? controller.getDownloadMode() : 0;
    }

    public int getInterceptFlag() {
        return controller != null ? controller.getInterceptFlag() : 0;
    }

    public boolean isAddToDownloadManage() {
        return controller != null ? controller.isAddToDownloadManage() : false;
    }

    public boolean isEnableNewActivity() {
        return controller != null ? controller.enableNewActivity() : false;
    }

    public boolean isEnableBackDialog() {
        return controller != null ? controller.isEnableBackDialog() : false;
    }

    public boolean isEnableShowComplianceDialog() {
        return controller != null ? controller.enableShowComplianceDialog() : false;
    }

    public boolean isEnableMultipleDownload() {
        return controller != null ? controller.isEnableMultipleDownload() : false;
    }

    public boolean shouldUseNewWebView() {
        return controller != null ? controller.shouldUseNewWebView() : false;
    }

    public boolean isAutoDownloadOnCardShow() {
        return controller != null ? controller.isAutoDownloadOnCardShow() : false;
    }

    public JSONObject getExtraJson() {
        return controller != null ? controller.getExtraJson() : null;
    }

    public boolean isEnableAH() {
        return controller != null ? controller.enableAH() : false;
    }

    public void setDownloadMode(int mode) {
        if (controller != null) {
            controller.setDownloadMode(mode);
        }
    }

    public void setLinkMode(int mode) {
        if (controller != null) {
            controller.setLinkMode(mode);
        }
    }

    public void setEnableShowComplianceDialog(boolean enable) {
        if (controller != null) {
            controller.setEnableShowComplianceDialog(enable);
        }
    }

    public void setEnableNewActivity(boolean enable) {
        if (controller != null) {
            controller.setEnableNewActivity(enable);
        }
    }

    /**
     * Recognizes four ids: 223312 sets link mode from key 223321, 223311 sets download mode from
     * key 223320, 223313 sets the compliance dialog flag from key 223322, and 223317 sets the
     * new-activity flag from key 223323. Any other id, or null args, changes nothing, and the
     * return is always null whatever type ret asks for.
     */
    @Override
    public <T> T call(int methodId, ValueSet args, Class<T> ret) {
        switch (methodId) {
            case 223312:
                if (args != null) {
                    // The Integer read from args is unboxed into setLinkMode's int parameter, so
                    // the value at key 223321 must not be null.
                    this.setLinkMode(args.objectValue(223321, Integer.class));
                }
                break;
            case 223311:
                if (args != null) {
                    this.setDownloadMode(args.objectValue(223320, Integer.class));
                }
                break;
            case 223313:
                if (args != null) {
                    // The same unboxing applies here, so the Boolean at key 223322 must not be
                    // null; the same holds for key 223323 below.
                    this.setEnableShowComplianceDialog(args.objectValue(223322, Boolean.class));
                }
                break;
            case 223317:
                if (args != null) {
                    this.setEnableNewActivity(args.objectValue(223323, Boolean.class));
                }
                break;
        }
        return null;
    }

    // Snapshot of the controller's settings, keyed by field id.
    @Override
    public ValueSet values() {
        // Object-valued entries go straight into builder.map, while ints and booleans use the
        // typed put methods. With a null controller the snapshot holds 0, false or null for every
        // key.
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putInt(223300, getLinkMode());
        builder.putInt(223301, getDownloadMode());
        builder.putBoolean(223302, isEnableBackDialog());
        builder.putBoolean(223303, isAddToDownloadManage());
        builder.putBoolean(223304, isEnableMultipleDownload());
        builder.putInt(223305, getDownloadChunkCount());
        builder.map.put(223306, getExtraClickOperation());
        builder.putBoolean(223307, shouldUseNewWebView());
        builder.putInt(223308, getInterceptFlag());
        builder.map.put(223309, getExtraJson());
        builder.map.put(223310, getExtraObject());
        builder.map.put(223309, getExtraJson());
        builder.putBoolean(223314, isEnableShowComplianceDialog());
        builder.putBoolean(223315, isAutoDownloadOnCardShow());
        builder.putBoolean(223316, isEnableNewActivity());
        // Keys 223311 to 223313 and 223317 are not written here, because call uses those ids as
        // method ids.
        builder.putBoolean(223318, isEnableAH());
        builder.putBoolean(223319, isEnableAM());
        return builder.build();
    }
}
