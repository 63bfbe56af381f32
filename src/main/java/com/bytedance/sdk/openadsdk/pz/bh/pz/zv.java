/*
 * Packs a TTCustomController into a ValueSet in which every entry, keyed 262101 to 262112, is a
 * ValueGetter. Nothing is read from the controller while the set is built. Each get() calls the
 * controller at that moment, so permission flags and identifiers reflect the controller's answers
 * at read time. The location entry is converted through pz.bh into a nested ValueSet, and bh.bh
 * calls this method for its custom controller entry.
 */
package com.bytedance.sdk.openadsdk.pz.bh.pz;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTCustomController;

import unnamed.ValueSetBuilder;

public class zv {
    public static final ValueSet bh(final TTCustomController controller) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        // A null controller returns null; bh.bh only calls this method with a non-null controller
        // and otherwise stores null under 261012 itself.
        if (controller == null) {
            return null;
        }
        // Every getter here has the same shape: get() forwards to a typed bh() that queries the
        // captured controller, with primitive results boxed to Boolean.
        ValueSet.ValueGetter canUseLocationGetter = new ValueSet.ValueGetter() {
            public Boolean bh() {
                return controller.isCanUseLocation();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262101, canUseLocationGetter);
        ValueSet.ValueGetter locationGetter = new ValueSet.ValueGetter() {
            // Converts the location on every read; when getTTLocation returns null, pz.bh returns
            // null and so does this getter.
            public ValueSet bh() {
                return pz.bh(controller.getTTLocation());
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262102, locationGetter);
        // The boolean from alist is boxed and stored under 262103 like the other flags.
        ValueSet.ValueGetter alistGetter = new ValueSet.ValueGetter() {
            public Boolean bh() {
                return controller.alist();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262103, alistGetter);
        ValueSet.ValueGetter canUsePhoneStateGetter = new ValueSet.ValueGetter() {
            public Boolean bh() {
                return controller.isCanUsePhoneState();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262104, canUsePhoneStateGetter);
        // The identifier strings come straight from the controller; this getter returns them
        // without change.
        ValueSet.ValueGetter devImeiGetter = new ValueSet.ValueGetter() {
            public String bh() {
                return controller.getDevImei();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262105, devImeiGetter);
        ValueSet.ValueGetter canUseWifiStateGetter = new ValueSet.ValueGetter() {
            public Boolean bh() {
                return controller.isCanUseWifiState();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262106, canUseWifiStateGetter);
        ValueSet.ValueGetter macAddressGetter = new ValueSet.ValueGetter() {
            public String bh() {
                return controller.getMacAddress();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262107, macAddressGetter);
        ValueSet.ValueGetter canUseWriteExternalGetter = new ValueSet.ValueGetter() {
            public Boolean bh() {
                return controller.isCanUseWriteExternal();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262108, canUseWriteExternalGetter);
        ValueSet.ValueGetter devOaidGetter = new ValueSet.ValueGetter() {
            public String bh() {
                return controller.getDevOaid();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262109, devOaidGetter);
        ValueSet.ValueGetter canUseAndroidIdGetter = new ValueSet.ValueGetter() {
            public Boolean bh() {
                return controller.isCanUseAndroidId();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262110, canUseAndroidIdGetter);
        // The Android id getter goes under 262112 and the record-audio flag below it under 262111,
        // so the key numbers do not follow the order of the put calls.
        ValueSet.ValueGetter androidIdGetter = new ValueSet.ValueGetter() {
            public String bh() {
                return controller.getAndroidId();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262112, androidIdGetter);
        ValueSet.ValueGetter canUsePermissionRecordAudioGetter = new ValueSet.ValueGetter() {
            public Boolean bh() {
                return controller.isCanUsePermissionRecordAudio();
            }

            @Override
            public Object get() {
                return bh();
            }
        };
        builder.values.put(262111, canUsePermissionRecordAudioGetter);
        // Twelve getters, one for each key from 262101 to 262112, go into the built set.
        ValueSet result = builder.build();
        return result;
    }
}
