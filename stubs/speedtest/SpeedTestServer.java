package speedtest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.SplittableRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the speed-test service of the Wi-Fi screen's speed test (app/speedtest, SpeedTestApi): a small
 * HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver). The app reaches it through the "speedtest_url"
 * setting, which the host sets to {@link #start()}'s base URL. It answers:
 * - speedtest-config.php: the client element (isp, lat, lon) the public and private modes read first;
 * - speedtest-servers.php: the server list of those modes, its server elements in a servers element;
 * - speedtest-servers-static.php: the premium list, read together with its client element from one document
 *   (ServerResponseCollector); each element of a list stands for its first server (ServerListParser), so
 *   the client element holds the servers there;
 * - <server path>/randomWxH.jpg: W*H*2 bytes made up as they are sent (a seeded pseudo-random stream);
 * - <server path>/upload.php: takes a POST body, counts its bytes and answers "size=N".
 * Every server of the lists is this server under its own path (/a/, /b/), so the requests show which one
 * the app picked. The counters and the request log let a caller check what was actually moved.
 */
public final class SpeedTestServer {
    private static final Pattern RANDOM_FILE = Pattern.compile(".*/random(\\d+)x(\\d+)\\.jpg");
    private static final String[][] SERVERS = {
            // path, name, lat, lon
            {"a", "Loopback A", "51.51", "-0.13"},
            {"b", "Loopback B", "48.86", "2.35"},
    };

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    private static final AtomicLong downloaded = new AtomicLong();
    private static final AtomicLong uploaded = new AtomicLong();
    private static final List<String> requests = new ArrayList<>();

    private SpeedTestServer() {
    }

    /** Starts the server unless it runs already; returns its base URL ("http://127.0.0.1:PORT/"). */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        try {
            HttpServer s;
            // The app rewrites ":80" to ":8080" in a server URL that lacks "8080" (ServerListParser), so a
            // port whose number starts with 80 is not kept.
            do {
                s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                String port = String.valueOf(s.getAddress().getPort());
                if (!port.startsWith("80") || port.contains("8080")) break;
                s.stop(0);
            } while (true);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "speedtest-standin");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.createContext("/", SpeedTestServer::handle);
            s.start();
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("speed-test stand-in could not start", e);
        }
    }

    /** Stops the server (nothing answers on its port afterwards); a later start() starts it again. */
    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    /** Bytes of random*.jpg files sent so far. */
    public static long downloadedBytes() {
        return downloaded.get();
    }

    /** Bytes of upload bodies received so far. */
    public static long uploadedBytes() {
        return uploaded.get();
    }

    /** "METHOD path" of every request so far, oldest first. */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Sets the counters and the request log back to zero. */
    public static void resetCounts() {
        downloaded.set(0);
        uploaded.set(0);
        synchronized (requests) {
            requests.clear();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        synchronized (requests) {
            requests.add(method + " " + path);
        }
        try {
            Matcher random = RANDOM_FILE.matcher(path);
            if (path.endsWith("/speedtest-config.php")) {
                sendText(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n"
                        + "<client ip=\"127.0.0.1\" lat=\"51.50\" lon=\"-0.12\" isp=\"Loopback\" country=\"Local\"/>\n</settings>\n");
            } else if (path.endsWith("/speedtest-servers.php")) {
                sendText(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n<servers>\n"
                        + serverElements() + "</servers>\n</settings>\n");
            } else if (path.endsWith("/speedtest-servers-static.php")) {
                sendText(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n"
                        + "<client ip=\"127.0.0.1\" lat=\"51.50\" lon=\"-0.12\" isp=\"Loopback\" providerName=\"Loopback\">\n"
                        + serverElements() + "</client>\n</settings>\n");
            } else if (random.matches() && "GET".equals(method)) {
                sendRandom(exchange, Long.parseLong(random.group(1)), Long.parseLong(random.group(2)));
            } else if (path.endsWith("/upload.php") && "POST".equals(method)) {
                long size = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = exchange.getRequestBody()) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        size += n;
                        uploaded.addAndGet(n);
                    }
                }
                sendText(exchange, 200, "text/plain", "size=" + size);
            } else {
                sendText(exchange, 404, "text/plain", "not found");
            }
        } finally {
            exchange.close();
        }
    }

    private static String serverElements() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < SERVERS.length; i++) {
            String[] s = SERVERS[i];
            out.append("<server url=\"").append(baseUrl).append(s[0]).append("/upload.php\" lat=\"").append(s[2])
                    .append("\" lon=\"").append(s[3]).append("\" name=\"").append(s[1])
                    .append("\" country=\"Local\" sponsor=\"Speed-test stand-in\" id=\"").append(i + 1)
                    .append("\" host=\"127.0.0.1:").append(server.getAddress().getPort()).append("\"/>\n");
        }
        return out.toString();
    }

    private static void sendRandom(HttpExchange exchange, long width, long height) throws IOException {
        if (width <= 0 || height <= 0 || width > 8000 || height > 8000) {
            sendText(exchange, 404, "text/plain", "no such file");
            return;
        }
        long length = width * height * 2;
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, length);
        SplittableRandom random = new SplittableRandom(width * 31 + height);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long left = length; left > 0; ) {
                int n = (int) Math.min(chunk.length, left);
                for (int i = 0; i < n; i += 8) {
                    long bits = random.nextLong();
                    for (int j = 0; j < 8 && i + j < n; j++) chunk[i + j] = (byte) (bits >>> (8 * j));
                }
                out.write(chunk, 0, n);
                downloaded.addAndGet(n);
                left -= n;
            }
        }
    }

    private static void sendText(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
