package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs stubs/server/server.py on a free 127.0.0.1 port as a child process and points the app's
 * server base (the "server_url" property AppConfig reads first) at it.
 */
final class StubServer {
    final String base;
    private final Process process;

    /** options: more of server.py's options, e.g. "--home", "webmode". */
    StubServer(String... options) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        List<String> command = new ArrayList<String>(Arrays.asList("python3",
                new File("stubs/server/server.py").getPath(), "--port", String.valueOf(port), "--quiet"));
        command.addAll(Arrays.asList(options));
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8")).readLine();
        if (line == null || !line.startsWith("serving on")) {
            process.destroy();
            throw new IllegalStateException("stub server did not start: " + line);
        }
        base = "http://127.0.0.1:" + port;
        System.setProperty("server_url", base);
    }

    /** What the app has reported to the server so far, oldest first: "kind value extra" (stat, pageview, bind). */
    List<String> events() {
        try (Scanner reply = new Scanner(new URL(base + "/utility/Events.aspx").openStream(), "UTF-8")) {
            JSONArray items = new JSONObject(reply.useDelimiter("\\A").next()).getJSONArray("Items");
            List<String> events = new ArrayList<String>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject event = items.getJSONObject(i);
                events.add(event.getString("Kind") + " " + event.getString("Value") + " " + event.getString("Extra"));
            }
            return events;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void stop() throws InterruptedException {
        System.clearProperty("server_url");
        process.destroy();
        process.waitFor();
    }
}
