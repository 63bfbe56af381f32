/*
 * Robolectric tests for the download bridge layer. They cover forwarders that turn SDK callbacks
 * into (id, EventMessage) pairs on an EventListener, and bridges that read a wrapped model,
 * controller, event config or short info out as ValueSets keyed by numeric codes and change it
 * through call codes. They also cover the ValueSet taken from an AdSlot. Forwarded events are
 * captured by recorder, and values are read back through ValueSets built either by ValueSetBuilder
 * or by the bridges.
 */
package com.bytedance.sdk.openadsdk.api.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.pz.bh.pz.h;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadShortInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EventMessage;
import unnamed.ValueSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class BridgeLayerTest {
    /**
     * Parallel lists: ids.get(i) and messages.get(i) come from the same forwarded event. JUnit
     * builds a new test instance per method, so each test starts with both lists empty.
     */
    private final List<Integer> ids = new ArrayList<>();
    private final List<EventMessage> messages = new ArrayList<>();
    private final EventListener recorder = (id, message) -> {
        ids.add(id);
        messages.add(message);
    };

    @Test
    public void forwardsCallbacksAndValueSetsWithTheirIds() {
        DownloadShortInfo info = new DownloadShortInfo();
        info.id = 7;
        // One onDownloadActive call with id 7 and 42 must yield exactly one event, id 223602,
        // whose ValueSet holds a DownloadShortInfoBridge at 223607 and the Integer 42 at 223608.
        new DownloadStatusForwarder(recorder).onDownloadActive(info, 42);
        assertEquals(Arrays.asList(223602), ids);
        ValueSet values = messages.get(0).values;
        assertEquals(7, values.objectValue(223607, DownloadShortInfoBridge.class).getId());
        assertEquals(Integer.valueOf(42), values.objectValue(223608, Integer.class));

        // Each listener callback appends a ';'-terminated entry, so the single assert below checks
        // which callbacks ran, in what order and with which arguments.
        StringBuilder calls = new StringBuilder();
        com.bytedance.sdk.openadsdk.pz.bh.h.bh bridge = new com.bytedance.sdk.openadsdk.pz.bh.h.bh(new TTAppDownloadListener() {
            public void onIdle() {
            }

            public void onDownloadActive(long total, long current, String file, String app) {
                calls.append("active ").append(total).append(' ').append(current).append(' ').append(file).append(' ').append(app).append(';');
            }

            public void onDownloadPaused(long total, long current, String file, String app) {
            }

            public void onDownloadFailed(long total, long current, String file, String app) {
            }

            public void onDownloadFinished(long total, String file, String app) {
                calls.append("finished ").append(total).append(' ').append(file).append(' ').append(app).append(';');
            }

            public void onInstalled(String file, String app) {
            }
        });
        // Numbers go in through putLong and strings through the raw map, since the builder has no
        // string putter; keys 0 to 3 carry 100, 40, a.apk and App.
        ValueSetBuilder active = ValueSetBuilder.create();
        active.putLong(0, 100);
        active.putLong(1, 40);
        active.map.put(2, "a.apk");
        active.map.put(3, "App");
        // The call answers null for a Void result.
        assertNull(bridge.call(221102, active.build(), Void.class));
        ValueSetBuilder finished = ValueSetBuilder.create();
        finished.putLong(0, 100);
        finished.map.put(1, "a.apk");
        finished.map.put(2, "App");
        bridge.call(221105, finished.build(), Void.class);
        assertEquals("active 100 40 a.apk App;finished 100 a.apk App;", calls.toString());

        AdSlot slot = new AdSlot();
        slot.codeId = "code";
        slot.adCount = 3;
        slot.expressViewAcceptedWidth = 320f;
        slot.adLoadType = TTAdLoadType.LOAD;
        slot.rewardName = "coins";
        ValueSet slotValues = h.bh(slot);
        // The slot is changed after its ValueSet was taken; the asserts below expect the new
        // reward values, gems and 9, alongside the unchanged earlier fields.
        slot.rewardName = "gems";
        slot.rewardAmount = 9;
        assertEquals("code", slotValues.objectValue(260004, String.class));
        // adCount 3 reads through longValue as 3.
        assertEquals(3, slotValues.longValue(260012));
        assertEquals(Float.valueOf(320f), slotValues.objectValue(260008, Float.class));
        assertSame(TTAdLoadType.LOAD, slotValues.objectValue(260023, TTAdLoadType.class));
        assertEquals("gems", slotValues.objectValue(260024, String.class));
        assertEquals(Integer.valueOf(9), slotValues.objectValue(260025, Integer.class));
        // A null slot gives null rather than an empty ValueSet.
        assertNull(h.bh(null));
    }

    @Test
    public void nullTargetsReadAsTheBridgesDefaults() {
        // Every bridge is built over null and must still answer reads with zeros, null strings and
        // FALSE, except the short-info bridge, whose 223702 reads -1 and 223706 an empty string
        // rather than null.
        ValueSet model = new DownloadModelBridge(null).values();
        assertEquals(0, model.longValue(223403));
        assertNull(model.objectValue(223400, String.class));
        assertEquals(Boolean.FALSE, model.objectValue(223410, Boolean.class));
        assertEquals(0, new DownloadControllerBridge(null).values().longValue(223300));
        ValueSet config = new DownloadEventConfigBridge(null).values();
        assertNull(config.objectValue(223500, String.class));
        assertEquals(0, config.longValue(223510));
        ValueSet info = new DownloadShortInfoBridge(null).values();
        assertEquals(-1, info.longValue(223702));
        assertEquals("", info.objectValue(223706, String.class));
    }

    @Test
    public void callCodesChangeTheWrappedModelAndController() {
        DownloadModel model = new DownloadModel();
        // All three flags start true, so the reads after the call codes show which of them the
        // calls changed.
        model.showToast = true;
        model.showNotification = true;
        model.downloadWithPatchApply = true;
        model.sdkMonitorScene = "scene";
        DownloadModelBridge bridge = new DownloadModelBridge(model);
        // These three codes take no arguments, so null is passed as the ValueSet.
        bridge.call(223417, null, Void.class);
        bridge.call(223419, null, Void.class);
        bridge.call(223420, null, Void.class);
        ValueSetBuilder path = ValueSetBuilder.create();
        path.map.put(223431, "/sdcard/a.apk");
        // assertSame shows that call 223430 returns the wrapped model itself; the path sent under
        // 223431 then reads back from it under 223415.
        assertSame(model, bridge.call(223430, path.build(), DownloadModel.class));
        ValueSet values = bridge.values();
        // Two of the flags that began true must now read FALSE and one TRUE, while the untouched
        // sdkMonitorScene still reads scene at 223439.
        assertEquals(Boolean.TRUE, values.objectValue(223412, Boolean.class));
        assertEquals(Boolean.FALSE, values.objectValue(223410, Boolean.class));
        assertEquals(Boolean.FALSE, values.objectValue(223411, Boolean.class));
        assertEquals("/sdcard/a.apk", values.objectValue(223415, String.class));
        assertEquals(Boolean.TRUE, values.objectValue(223435, Boolean.class));
        assertEquals("scene", values.objectValue(223439, String.class));

        DownloadController controller = new DownloadController();
        controller.extraObject = "extra";
        ValueSetBuilder link = ValueSetBuilder.create();
        // The int 2 under key 223321 must land in controller.linkMode, which is checked on the
        // controller directly.
        link.putInt(223321, 2);
        DownloadControllerBridge controllerBridge = new DownloadControllerBridge(controller);
        controllerBridge.call(223312, link.build(), Void.class);
        assertEquals(2, controller.linkMode);
        // extraObject comes back unchanged through the bridge's ValueSet at 223310.
        assertEquals("extra", controllerBridge.values().objectValue(223310, Object.class));
    }

    @Test
    public void nullListenerSkipsTheValues() {
        // With no listener the forwarder reports that values are skipped, and handling a dialog
        // must still complete without throwing.
        ButtonClickForwarder silent = new ButtonClickForwarder(null);
        assertTrue(silent.shouldSkipValues());
        silent.handleComplianceDialog(true);

        ButtonClickForwarder forwarder = new ButtonClickForwarder(recorder);
        assertFalse(forwarder.shouldSkipValues());
        // Only this forwarder reaches recorder, so ids holds just its two events, 223100 then
        // 223110.
        forwarder.handleComplianceDialog(true);
        forwarder.handleMarketFailedComplianceDialog();
        assertEquals(Arrays.asList(223100, 223110), ids);
        // The first event carries TRUE under 223101, and the market-failed event carries no
        // message at all.
        assertEquals(Boolean.TRUE, messages.get(0).values.objectValue(223101, Boolean.class));
        assertNull(messages.get(1));
    }
}
