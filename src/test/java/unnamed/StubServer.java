package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Runs stubs/server/server.py on a free 127.0.0.1 port as a child process and points the app's
 * server base (the "server_url" property AppConfig reads first) at it.
 */
final class StubServer {
    final String base;
    private final Process process;

    StubServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("python3", new File("stubs/server/server.py").getPath(), "--port", String.valueOf(port),
                "--quiet").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8")).readLine();
        if (line == null || !line.startsWith("serving on")) {
            process.destroy();
            throw new IllegalStateException("stub server did not start: " + line);
        }
        base = "http://127.0.0.1:" + port;
        System.setProperty("server_url", base);
    }

    void stop() throws InterruptedException {
        System.clearProperty("server_url");
        process.destroy();
        process.waitFor();
    }
}
