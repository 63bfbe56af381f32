/*
 * Tests AttributionManager against a local AppServer. It covers the channel returned for the
 * device's ANDROID_ID, caching and reloading from storage, the error codes for no network,
 * inactivity and a failing server, and which events are posted and which are cached. setUp points
 * AppConfig.SERVER_PROPERTY at the server and resets the singleton and the cached events, and
 * tearDown removes the property, so each test starts with a new manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.NetworkTest.await;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Runs without the app start, so that only the test's own requests reach the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttributionManagerTest {

    private AppServer server;
    /**
     * Callbacks may arrive on worker threads, so the results are kept in copy-on-write lists.
     */
    private final List<AttributionResponse> results = new CopyOnWriteArrayList<>();
    private final List<AttributionInfo> asyncResults = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        MyApp.Holder.INSTANCE.context = RuntimeEnvironment.getApplication();
        server = new AppServer(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
        // This ANDROID_ID is the key the server's clicks map is filled with in the first test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AttributionManager.instance = null;
        ApiHelper.api.cachedEvents.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppConfig.SERVER_PROPERTY);
    }

    /**
     * With both readiness flags set, a request goes out at once. In the no-network test only
     * isLoginReady is set, and the callback is held until setActive(false).
     */
    private static AttributionManager readyManager() {
        AttributionManager manager = AttributionManager.getInstance();
        manager.isAppReady = true;
        manager.isLoginReady = true;
        return manager;
    }

    @Test
    public void channelFromTheServerIsDeliveredCachedAndReadBackFromStorage() throws Exception {
        server.clicks.put("device-1", "promo-7");
        AttributionManager manager = readyManager();
        manager.requestAttribution(results::add, false);
        await(() -> !results.isEmpty());
        assertEquals(200, results.get(0).status);
        assertEquals("promo-7", results.get(0).channel);
        assertFalse(results.get(0).isOrganic);
        int asked = server.requests.size();
        // The second request is answered from the kept result at once, without any new server
        // request.
        manager.requestAttribution(results::add, false);
        assertEquals("promo-7", results.get(1).channel);
        assertEquals(asked, server.requests.size());
        // A new instance has no result in memory, so this channel is read back from storage.
        AttributionManager.instance = null;
        assertEquals("promo-7", AttributionManager.getInstance().getChannel());
    }

    @Test
    public void noNetworkGivesMinusOneAndInactiveGivesMinusTwoToWaitingCallbacks() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network both callbacks get -1 synchronously; the network info is saved
        // first so it can be restored below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AttributionManager manager = AttributionManager.getInstance();
        manager.requestAttribution(results::add, false);
        manager.getAttributionAsync(0, asyncResults::add);
        assertEquals(-1, results.get(0).status);
        assertEquals(-1, asyncResults.get(0).errorCode);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        manager.isLoginReady = true;
        manager.requestAttribution(results::add, false);
        manager.getAttributionAsync(0, asyncResults::add);
        assertEquals(1, results.size());
        // Marking the manager inactive answers the held callbacks with -2.
        manager.setActive(false);
        assertEquals(-2, results.get(1).status);
        assertEquals(-2, asyncResults.get(1).errorCode);
    }

    @Test
    public void failingServerIsAskedTwiceThenGives500() throws Exception {
        server.stop();
        AttributionManager manager = readyManager();
        manager.requestAttribution(results::add, false);
        await(() -> !results.isEmpty());
        assertEquals(500, results.get(0).status);
        // A retry count of 1 means one retry after the first failed attempt, two requests in all,
        // before 500 is given; the later sleep shows that no second callback follows.
        assertEquals(1, manager.loginRetryCount);
        Thread.sleep(200);
        assertEquals(1, results.size());
    }

    @Test
    public void keptResultAnswersAsyncAndUnlistedEventsAreKeptNotPosted() throws Exception {
        AttributionManager manager = readyManager();
        manager.attribution = new AttributionInfo();
        manager.attribution.blockedChannels = Arrays.asList("1");
        manager.scheduleRetry();
        manager.getAttributionAsync(3, asyncResults::add);
        // A kept attribution answers getAttributionAsync at once with that same object.
        assertSame(manager.attribution, asyncResults.get(0));

        manager.sendEvent(2, "unlisted");
        manager.sendEvent(1, "listed");
        await(() -> !server.requests.isEmpty());
        // Type 1 is posted and appears in the request body, while type 2 stays in cachedEvents
        // with its eventType; after another 200 ms the server has still received only one request.
        assertEquals(1, ApiHelper.api.cachedEvents.size());
        assertEquals(2, ApiHelper.api.cachedEvents.get(0).getInt("eventType"));
        Thread.sleep(200);
        assertEquals(server.requests.toString(), 1, server.requests.size());
        assertTrue(server.requests.get(0).contains("\"listed\""));
    }
}
