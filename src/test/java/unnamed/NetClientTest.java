package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/** NetClient.loadJson against a small HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetClientTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so runs never collide on a fixed one; the
        // chosen port is read back into base once the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            byte[] body = "{\"StatusInfo\":{\"Status\":\"1\",\"Message\":\"\"},\"LoginString\":\"xyz\"}".getBytes("UTF-8");
            // The length sent in the headers must equal the bytes written, so it is taken from the
            // encoded array and not from the string.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 tells the server no body follows; close then ends the exchange, since
            // no body stream is ever opened.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void readsAGoodReply() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LoginResult reply = new LoginResult(NetClient.loadJson(context, base + "/ok?a=1", 0, false, false));
        assertTrue(reply.statusInfo.success);
        assertEquals("xyz", reply.loginString);
    }

    @Test
    public void aNon200ReplyFailsWithTheStatusCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try {
            NetClient.loadJson(context, base + "/missing", 0, false, false);
            fail();
        } catch (Exception e) {
            // The message doubles as the assertion text, so a failing run prints what the
            // exception actually said.
            assertTrue(e.getMessage(), e.getMessage().endsWith("404"));
        }
    }
}
