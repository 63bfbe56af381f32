/*
 * Robolectric tests of native ad loading. request() wires a NativeAdRequest to a two-loader
 * NativeAdLoaderChain, runs AdLoadRunnable2 on it and idles the main looper, while listeners
 * record each request, result and failure. The tests cover failing over to the second loader and
 * showing it, reloading a chain whose loaders all failed and the timeout codes. They also cover
 * request reports without an ad source, an empty ad list and back-key handling in AdDialogHelper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gmiles.cleaner.R;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingTest {
    /**
     * Built fresh for each test, as are the lists below. results holds each success flag the
     * request reports, requests each position and source announced on the hub, and failures each
     * failure message.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final List<Boolean> results = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();

    private NativeAdRequest request(XYAdHandler handler, String firstKey, String secondKey) {
        // The listener is added to the hub's shared instance, so it records every request the
        // loaders announce.
        AdListenerHub.getInstance().listeners.add((scene, position, source) -> requests.add(position + " " + source));
        NativeAdRequest request = new NativeAdRequest("pos", 0, handler, container, ScanAdRenderFactory.INSTANCE,
                (success, message) -> results.add(success));
        // The items are listed second key first; the asserts below expect firstKey's loader to
        // head the chain, with secondKey's loader as its nextLoader.
        request.chain = new NativeAdLoaderChain(new LoaderGroupConfig("pos", "tag", "slot",
                Arrays.asList(new LoaderItem(secondKey, 2), new LoaderItem(firstKey, 1)), request, 5000));
        // Runs the load inline instead of on a thread; the idle then delivers the callbacks posted
        // to the main looper.
        new AdLoadRunnable2(new AdRequestHolder(request)).run();
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    private NativeAdLoader silentLoader() {
        // loadAd does nothing, so this loader never answers on its own; only its failure messages
        // are recorded.
        NativeAdLoader loader = new NativeAdLoader() {
            @Override
            protected void loadAd() {
            }

            @Override
            public void onLoadFailed(String message) {
                failures.add(message);
            }
        };
        loader.adSource = new AdLoader.AdSource("test");
        return loader;
    }

    @Test
    public void chainFailsOverToTheSecondLoaderAndShowsIt() {
        // An array, so the show callback lambda can count into it.
        int[] shows = {0};
        XYAdHandler handler = new XYAdHandler(() -> shows[0]++);
        // The key "no ad here" fails and "777" loads, so one success is reported after two
        // requests, both announced with the same source label.
        NativeAdRequest request = request(handler, "no ad here", "777");

        assertEquals(Collections.singletonList(true), results);
        assertEquals(Arrays.asList("pos KuaiShou", "pos KuaiShou"), requests);
        // The handler holds the chain's second loader, the one that succeeded.
        assertSame(request.chain.firstLoader.nextLoader, handler.loader);
        handler.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handler.adReady);
        assertEquals(1, shows[0]);
        // Showing records the activity's class name in the request's stat params and renders the
        // ad into container.
        assertEquals(activity.getClass().getName(), request.statParams.get("activity"));
        assertEquals("Ad 777", ((TextView) container.findViewById(R.id.ad_title)).getText().toString());
        // Once shown, the chain can't show again.
        assertFalse(request.chain.canShow());
    }

    @Test
    public void chainWhoseLoadersAllFailedFailsAgainWithoutRequests() {
        NativeAdRequest request = request(new XYAdHandler(() -> { }), "x", "y");
        // A second startLoad on the failed chain reports false again but makes no new request:
        // requests stays at 2.
        request.chain.startLoad();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(false, false), results);
        assertEquals(2, requests.size());
    }

    @Test
    public void timeoutFailsAWaitingLoaderWith511AndAnIdleOneWith500() {
        NativeAdLoader waiting = silentLoader();
        // load() puts this loader into the waiting state, and the timeout runnable then fails it
        // with 511, clears waiting and sets timedOut. A loader that was never loaded fails with
        // 500 instead.
        waiting.load();
        new AdLoadRunnable(waiting).run();
        new AdLoadRunnable(silentLoader()).run();

        assertEquals(Arrays.asList("511", "500"), failures);
        assertTrue(waiting.timedOut);
        assertFalse(waiting.isWaitingResponse());
    }

    @Test
    public void requestOfALoaderWithoutAdSourceIsStillToldAndCounted() {
        AdListenerHub.getInstance().listeners.add((scene, position, source) -> requests.add(position + " " + source));
        NativeAdLoader loader = silentLoader();
        // With adSource null the hub is still told, with null as the source, and requestCount
        // still rises to 1.
        loader.adSource = null;
        loader.positionId = "pos";
        new AdRequestListener(loader).onResult(false, null);

        assertEquals(Collections.singletonList("pos null"), requests);
        assertEquals(1, loader.requestCount);
    }

    @Test
    public void emptyAdListFailsTheLoad() {
        NativeAdHost host = new NativeAdHost("1") {
            @Override
            public void onLoadFailed(String message) {
                failures.add(message);
            }
        };
        // An empty list counts as a failure: exactly one message, and adInfo stays null.
        new NativeAdLoadListener(host).onNativeAdLoad(Collections.emptyList());

        assertEquals(1, failures.size());
        assertEquals(null, host.adInfo);
    }

    @Test
    public void backTwiceWithin5sShowsTheReadyAdOrCloses() {
        AdDialogHelper helper = new AdDialogHelper(activity, container);
        BackKeyListener keys = new BackKeyListener(helper);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        helper.dialog.show();
        // The first back press is consumed and leaves the dialog open.
        assertTrue(keys.onKey(helper.dialog, KeyEvent.KEYCODE_BACK, back));
        // Moving the last press 6000 ms into the past, beyond the 5 s window, makes the next press
        // count as a first press again: two toasts in all, and the dialog is still showing.
        helper.lastBackPressTime -= 6000;
        assertTrue(keys.onKey(helper.dialog, KeyEvent.KEYCODE_BACK, back));
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(helper.dialog.isShowing());
        // A press straight after, within 5 s, closes the dialog.
        assertTrue(keys.onKey(helper.dialog, KeyEvent.KEYCODE_BACK, back));
        assertFalse(helper.dialog.isShowing());

        List<Activity> shownOn = new ArrayList<>();
        helper.adHandler.loader = new NativeAdLoader() {
            @Override
            protected void loadAd() {
            }

            @Override
            protected void showAd(Activity activity) {
                shownOn.add(activity);
            }
        };
        // With a loaded loader and adReady set, a back press shows the ad on the activity instead,
        // exactly once.
        helper.adHandler.loader.loadSucceeded = true;
        helper.adReady = true;
        keys.onKey(helper.dialog, KeyEvent.KEYCODE_BACK, back);
        assertEquals(Collections.singletonList(activity), shownOn);
    }
}
