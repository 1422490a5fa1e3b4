package com.ixvafen.waimai;

import android.os.Looper;

import com.ixvafen.waimai.base.BaseApp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import butterknife.internal.DebouncingOnClickListener;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import rider.RiderServer;

import static org.robolectric.util.ReflectionHelpers.setStaticField;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in rider server from seed.json on a local port, the app pointed
 * at it, an empty store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected RiderServer server;

    @Before
    public void startServer() {
        // Static between tests in one JVM: ButterKnife's tap lock, and EventBus with its subscribers and sticky events.
        setStaticField(DebouncingOnClickListener.class, "enabled", true);
        setStaticField(EventBus.class, "defaultInstance", null);
        server = new RiderServer(new InputStreamReader(
                AppTest.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8));
        System.setProperty("rider.base.url", server.start(0));
        BaseApp.getModel().clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Rider riderId is logged in: the server issued a token and the store holds it. */
    protected void loginAs(String riderId) {
        server.tokens.put("token-" + riderId, riderId);
        BaseApp.getModel().setRtoken("token-" + riderId);
        BaseApp.getModel().setId(riderId);
    }

    /** Runs the main looper until the condition holds (the server answers on an IO thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met within 5 s");
    }
}
