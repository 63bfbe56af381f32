/*
 * Runs network callers against a local AppServer. Its address is put in a system property before
 * each test and cleared after, so every request reaches it and is listed in server.requests.
 * Callbacks arrive through the main looper, which await keeps idling while it polls for an answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.blizzard.tool.network.response.IResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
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
public class NetworkTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        MyApp.Holder.INSTANCE.context = RuntimeEnvironment.getApplication();
        // Port 0 is passed, and the actual address is read back through address().
        server = new AppServer(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(AppConfig.SERVER_PROPERTY);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about ten seconds, idling the main looper each round so
        // callbacks posted there run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void launchRequestGetsTheAnswerThenTheErrorWithTheServerStopped() throws Exception {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        LaunchRequester requester = new LaunchRequester(RuntimeEnvironment.getApplication());
        requester.sendRequest(answer::set, error::set);
        await(() -> answer.get() != null);
        assertEquals("com.gmiles.cleaner", answer.get().getString("appKey"));
        assertTrue(answer.get().getString("query").startsWith("sign="));
        // With the server stopped, the same requester must report through its error callback
        // instead.
        server.stop();
        requester.sendRequest(answer::set, error::set);
        await(() -> error.get() != null);
    }

    @Test
    public void configRequestsReachTheServerAndTheirResponseGetsTheAnswer() throws Exception {
        List<Object> answers = new CopyOnWriteArrayList<>();
        IResponse response = new IResponse() {
            @Override
            public void onSuccess(Object answer) {
                answers.add(answer);
            }

            @Override
            public void onFailure(String code, String message) {
                answers.add(code);
            }
        };
        AppInitializer initializer = new AppInitializer();
        Context context = RuntimeEnvironment.getApplication();
        initializer.requestConfig(response);
        initializer.requestServerConfig(response);
        initializer.requestOnlineParams(context, response);
        initializer.requestWithOptions(context, true, "ad", false, response);
        // Four calls must give four callbacks; onFailure would add a code string, so all answers
        // being JSONObject means each call succeeded.
        await(() -> answers.size() == 4);
        assertEquals(server.requests.toString(), 4, server.requests.size());
        assertTrue(answers.stream().allMatch(answer -> answer instanceof JSONObject));
        // The arguments "ad", false and true show up as type=ad, force=false and waitFor=true,
        // sent as a POST with an empty JSON body.
        assertTrue(server.requests.toString(), server.requests.contains("POST /config?type=ad&force=false&waitFor=true {}"));
    }

    @Test
    public void refreshIfStaleAsksOnceAndNotAgainWithin12Hours() throws Exception {
        AppInitializer initializer = new AppInitializer();
        // Clearing the cached value lets await notice when the refresh has stored a new one.
        ConfigManager.getInstance().cachedValue = null;
        MmkvUtils.mmkv.encode(LogText.decode(""), 0L);
        initializer.refreshIfStale();
        // The second call comes straight after the first and must not send another request.
        initializer.refreshIfStale();
        await(() -> ConfigManager.getInstance().cachedValue != null);
        // The pause gives a stray second request time to reach the server before the requests are
        // counted.
        Thread.sleep(200);
        assertEquals(server.requests.toString(), 1, server.requests.size());
        // 13 * 3600 * 1000 is 46,800,000 ms, thirteen hours back and past the 12-hour window, so
        // the next refresh must ask again.
        MmkvUtils.mmkv.encode(LogText.decode(""), System.currentTimeMillis() - 13 * 3600 * 1000L);
        initializer.refreshIfStale();
        await(() -> server.requests.size() == 2);
    }
}
