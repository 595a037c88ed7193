/*
 * Tests MyHttpRequest against a local HTTP server that echoes the request method, the Content-Type
 * header and the body as one line, so each expected string shows exactly what was sent. Each test
 * starts a request through one of the four constructors: GET or POST, each with or without loading
 * text. It then pumps the main looper until the callback has stored a result. The callback itself
 * asserts that it runs on the main looper. Tests that pass loading text also check that a dialog
 * with that text is showing right after construction and is gone once the result arrives.
 */
package galnerel.sdknew.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.brixzen.request.Param;
import com.shader.mods.minecraftpe.shadermodinstallermcpe.appminecraft.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyHttpRequestTest {
    private HttpServer server;
    private String url;
    private Activity activity;
    private final List<String> results = new ArrayList<>();
    private final MyHttpRequest.OnGetResultInterface callback = new MyHttpRequest.OnGetResultInterface() {
        @Override
        public void gotResult(String result) {
            // The callback fails the test if the result is delivered on any looper other than the
            // main one.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            results.add(result);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Answers with the method and the request body it got.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A GET has no Content-Type header and an empty body, so getFirst yields null and the
            // echo becomes "GET null " with a trailing space.
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String awaitResult() throws InterruptedException {
        // This loop waits up to ten seconds. Each pass runs the tasks posted to the main looper,
        // so a result handed over there can reach the callback. The short sleep gives the request
        // time to finish elsewhere.
        for (long end = System.currentTimeMillis() + 10000; results.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Demanding exactly one result catches both a timeout, where the list is still empty, and
        // a callback that fired twice.
        assertEquals(1, results.size());
        return results.get(0);
    }

    private ArrayList<Param> params() {
        ArrayList<Param> params = new ArrayList<>();
        // URL form encoding turns the space into "+" and the "&" into "%26", so the value cannot
        // be read as a field separator; the body becomes name=a+b%26c&id=7.
        params.add(new Param("name", "a b&c"));
        params.add(new Param("id", "7"));
        return params;
    }

    private Dialog shownLoadingDialog(String loadingText) {
        // This runs right after the constructor without pumping the looper, so the dialog must
        // already be showing when the constructor returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(loadingText, ((TextView) dialog.findViewById(R.id.txtLoadingMessage)).getText().toString());
        return dialog;
    }

    @Test
    public void getHandsTheBodyToTheCallbackWithoutDialog() throws Exception {
        new MyHttpRequest(activity, url, callback);
        // Without loading text, no dialog is ever created.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("GET null ", awaitResult());
    }

    @Test
    public void getWithLoadingTextShowsTheDialogUntilTheResult() throws Exception {
        new MyHttpRequest(activity, url, "Loading", callback);
        Dialog dialog = shownLoadingDialog("Loading");
        assertEquals("GET null ", awaitResult());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void postSendsTheParamsFormEncoded() throws Exception {
        new MyHttpRequest(activity, params(), url, callback);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("POST application/x-www-form-urlencoded name=a+b%26c&id=7", awaitResult());
    }

    @Test
    public void postWithLoadingTextShowsTheDialogUntilTheResult() throws Exception {
        new MyHttpRequest(activity, params(), url, "Sending", callback);
        Dialog dialog = shownLoadingDialog("Sending");
        assertEquals("POST application/x-www-form-urlencoded name=a+b%26c&id=7", awaitResult());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedRequestHandsTheErrorTextAndDismissesTheDialog() throws Exception {
        // With the server stopped, the connection fails. The test only requires some non-null
        // text, because the error wording depends on how the failure happens.
        server.stop(0);
        new MyHttpRequest(activity, url, "Loading", callback);
        Dialog dialog = shownLoadingDialog("Loading");
        assertNotNull(awaitResult());
        assertFalse(dialog.isShowing());
    }
}
