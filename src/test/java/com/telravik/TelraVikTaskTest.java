/*
 * Checks TelraVikTask against a local HTTP server, which records the path and body of the last
 * request and answers with the status the test chose. Each string passed to the task has a role:
 * the first is the server base, the next two fill the path, and the fourth is the posted body. The
 * task's Boolean result is read either through its callback or through get().
 */
package com.telravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelraVikTaskTest {
    private HttpServer server;
    private String base;
    private String path;
    private String body;
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back into base, so tests
        // never clash on a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A length of -1 sends the status with no response body. The handler reads status on
            // every request, so setting the field before a call changes the answer.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * get() waits for the background work. The main looper is then drained so that a callback
     * delivered on the main thread has run before result[0] is read.
     */
    private static Boolean post(String... strings) throws Exception {
        Boolean[] result = new Boolean[1];
        TelraVikTask task = new TelraVikTask(success -> result[0] = success);
        task.execute(strings);
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void postsTheBodyToTheTagPath() throws Exception {
        assertTrue(post(base, "a", "b", "tags=x"));
        assertEquals("/bulk/a/tag/b", path);
        assertEquals("tags=x", body);
        // A null callback is accepted; the result then comes only from get().
        TelraVikTask task = new TelraVikTask(null);
        task.execute(base, "c", "d", "tags=y");
        assertEquals(true, task.get());
        assertEquals("/bulk/c/tag/d", path);
    }

    @Test
    public void reportsFalseOnAnotherStatusOrTooFewStrings() throws Exception {
        status = 500;
        assertFalse(post(base, "a", "b", "tags=x"));
        // Two strings, one fewer than the path and body need, still give false rather than an
        // exception.
        assertFalse(post(base, "a", "b"));
    }
}
