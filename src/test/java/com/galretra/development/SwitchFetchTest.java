/*
 * Runs MyApplication's RemoteConfigFetchTask synchronously against a local HTTP server, whose
 * address goes into the switch.url property. One case serves a blocking switch and checks that the
 * listed ad ids are overwritten and that StartApp gets no app id. The other case covers an
 * unreachable server and a non-JSON body: each toasts a message yet still sets the StartApp id
 * from resources.
 */
package com.galretra.development;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.oman27.desainkamaranak.R;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

public class SwitchFetchTest extends AppTest {
    private HttpServer server;

    private void serve(String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body with status 200.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("switch.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/test.json");
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
        // Cleared after each test, so a later fetch does not aim at a stopped server.
        System.clearProperty("switch.url");
    }

    @Test
    public void blockingSwitchEmptiesEveryAdIdAndStartsNoNetwork() throws Exception {
        serve("{\"example\": {\"makan_taik\": true, \"makan_sampah\": \"false\"}}");
        // Set to null first, so the final check shows that the fetch left it unset.
        StartAppSDK.appId = null;
        // Calling doInBackground directly runs the fetch on the test thread, so its results are
        // ready on return.
        app.new RemoteConfigFetchTask().doInBackground(new Void[0]);
        assertEquals("ZZZ", MyApplication.openAppAdId);
        assertEquals("ZZZ", MyApplication.bannerHomeAdId);
        assertEquals("ZZZ", MyApplication.applovinRectangleId);
        assertEquals("000000000", MyApplication.startAppId);
        assertEquals("0000000", MyApplication.gameId);
        assertEquals(false, MyApplication.featureBlocked);
        assertNull(StartAppSDK.appId);
    }

    @Test
    public void failuresTellTheUserAndStillStartTheNetwork() throws Exception {
        app.currentActivity = splash(0);
        // Port 1 on loopback normally has no listener, so the request fails to connect.
        System.setProperty("switch.url", "http://127.0.0.1:1/test.json");
        StartAppSDK.appId = null;
        app.new RemoteConfigFetchTask().doInBackground(new Void[0]);
        assertEquals("Couldn't get json from server", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.startapp_id), StartAppSDK.appId);

        serve("not json");
        StartAppSDK.appId = null;
        app.new RemoteConfigFetchTask().doInBackground(new Void[0]);
        assertEquals("Json parsing error", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.startapp_id), StartAppSDK.appId);
    }
}
