/*
 * Tests IPL_MyApplication.requestAds against a config server, counting the listener's onAdReady
 * and onAdFailed calls in a two-slot array. Normal runs use the shared server that
 * TestSupport.reset() starts. requestAdsFrom swaps in a loopback server with scripted answers,
 * including dropped connections, to check that retries still end in exactly one callback. Every
 * test waits for the first callback and then idles a little longer, so that a late duplicate would
 * also be counted.
 */
package com.tortevo.iplphotosuiteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * JUnit makes a new instance for each test method, so both counts start at zero.
     */
    private final int[] calls = new int[2]; // ready, failed
    private final IPL_MyApplication.StartAdListener listener = new IPL_MyApplication.StartAdListener() {
        @Override
        public void onAdFailed() {
            calls[1]++;
        }

        @Override
        public void onAdReady() {
            calls[0]++;
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void requestAdsFillsSharedListAndReportsReady() throws Exception {
        requestAds();
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        // The application and the splash hold the same list object, so filling one fills the
        // other.
        assertSame(IPL_SplashScreen.xnsvideo_data, IPL_MyApplication.xnsvideo_data);
        assertEquals(1, IPL_SplashScreen.xnsvideo_data.size());
        AdData data = IPL_SplashScreen.xnsvideo_data.get(0);
        assertEquals("gamezop", data.chkintergamead);
        assertEquals("admob", data.mainthreebtnmode);
        assertTrue(data.image1.endsWith("/images/game1.png"));
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
    }

    @Test
    public void serverErrorReportsFailed() throws Exception {
        // The unserved path makes the fetch get an error, which must end in onAdFailed.
        System.setProperty("ipl.config.url", TestSupport.serverUrl().replace("config.php", "missing"));
        requestAds();
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
        // Unlike the splash flow, requestAds fills no default entry on failure.
        assertTrue(IPL_SplashScreen.xnsvideo_data.isEmpty());
    }

    @Test
    public void answerWithoutSuccessReportsFailed() throws Exception {
        // A well-formed answer whose success is 0 counts as a failure, not as an empty ready.
        requestAdsFrom("{\"success\":0}");
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
    }

    @Test
    public void retryAfterDroppedConnectionReportsOnlyReady() throws Exception {
        // This is the package's entry from ConfigServer.DIR's config.json, so the final answer has
        // the same shape as a normal one.
        JSONObject entry = new JSONObject(new String(Files.readAllBytes(new File(ConfigServer.DIR, "config.json").toPath()),
                StandardCharsets.UTF_8)).getJSONObject("com.tortevo.iplphotosuiteapp");
        // Six drops use up the HTTP client's own silent retries, so the request is retried (onRetry).
        requestAdsFrom(null, null, null, null, null, null, new JSONObject().put("success", 1).put("data", new JSONArray().put(entry)).toString());
        // A retry that succeeds must not first report the failure it recovered from.
        assertEquals(0, calls[1]);
        assertEquals(1, calls[0]);
    }

    /** requestAds() against a loopback config server: the nth request gets the nth body (the last one after); null drops the connection unanswered. */
    private void requestAdsFrom(String... bodies) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger requests = new AtomicInteger();
        server.createContext("/", exchange -> {
            // With three bodies, requests 0, 1 and 2 get bodies 0, 1 and 2, and request 5 gets
            // body min(5, 2) = 2.
            String body = bodies[Math.min(requests.getAndIncrement(), bodies.length - 1)];
            // For a null body no headers are sent before close(), so the client sees the
            // connection end with no response.
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        // Only the port comes from the server; the path is arbitrary because the context at /
        // answers every path.
        System.setProperty("ipl.config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/config.php");
        try {
            requestAds();
        } finally {
            // stop(0) closes the server at once, even when requestAds throws, so it does not
            // outlive the test.
            server.stop(0);
        }
    }

    /** Asks for the ads, then lets the first callback and any late second one arrive. */
    private void requestAds() throws InterruptedException {
        ((IPL_MyApplication) RuntimeEnvironment.getApplication()).requestAds(listener);
        // Waits for either callback, up to TestSupport's 10 s limit.
        TestSupport.idleUntil(() -> calls[0] + calls[1] > 0);
        // Ten more rounds of 20 ms give a second callback about 200 ms to arrive, where the
        // asserts would catch it.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
