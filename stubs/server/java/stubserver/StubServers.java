package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

/**
 * Stand-in servers of the app: runs {@link AppServer} on 127.0.0.1:8081 (for
 * http://app.example:8081) and {@link AdvertServer} on 127.0.0.1:9091 (for http://dsp.example:9091),
 * seeded from stubs/server/data.json. The hosts file stubs/hosts, given to the app's JVM as
 * -Djdk.net.hosts.file, sends the app's requests here.
 *
 * Alone: {@link #main} starts both and prints each SMS code as /captcha makes it. Tests call
 * {@link #start()} (once per JVM, idempotent), read the SMS code with {@link #captcha(String)}, the
 * app server's state as JSON with {@link #state()}, the advert statistics with
 * {@link #advertStatistics(String)}, re-seed with {@link #reset()} and go offline with {@link #stop()}.
 * Robolectric loads test classes once per sandbox class loader; these methods hand on to the copy of
 * this class in the system class loader, so one pair of servers serves the whole JVM.
 */
public final class StubServers {

    static final String HOST = "127.0.0.1";
    static final int APP_PORT = 8081, ADVERT_PORT = 9091;

    private static AppServer app;
    private static AdvertServer advert;
    private static HttpServer appHttp, advertHttp;

    private StubServers() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[stub] app server on " + HOST + ":" + APP_PORT + ", advert server on " + HOST + ":" + ADVERT_PORT
                + ", seeded from " + dir().resolve("server/data.json"));
        Thread.currentThread().join();
    }

    /** Starts both servers unless they run; keeps the state of an earlier run. */
    public static synchronized void start() {
        if (handOn("start") != NOT_HANDED) {
            return;
        }
        if (app == null) {
            app = new AppServer(dir());
            advert = new AdvertServer(dir());
        }
        if (appHttp == null) {
            appHttp = listen(APP_PORT, app::handle);
            advertHttp = listen(ADVERT_PORT, advert::handle);
        }
    }

    /** Stops both servers (the app then finds them unreachable); {@link #start()} brings them back. */
    public static synchronized void stop() {
        if (handOn("stop") != NOT_HANDED) {
            return;
        }
        for (HttpServer s : new HttpServer[]{appHttp, advertHttp}) {
            if (s != null) {
                s.stop(0);
            }
        }
        appHttp = advertHttp = null;
    }

    /** Re-seeds both servers from data.json: sessions, SMS codes, uploads and counts are dropped. */
    public static synchronized void reset() {
        if (handOn("reset") != NOT_HANDED) {
            return;
        }
        start();
        app.reset();
        advert.reset();
    }

    /** The SMS code /captcha last made for this phone number and /auth has not used, or null. */
    public static String captcha(String mobile) {
        Object handed = handOn("captcha", mobile);
        return handed != NOT_HANDED ? (String) handed : app == null ? null : app.captcha(mobile);
    }

    /**
     * The app server's whole state as JSON: the seed collections as changed by the requests so far,
     * plus "sessions" (phone to token), "uploads" (names), "feedback", "mails" and "logs" (the bodies
     * of each reporting path, by path).
     */
    public static String state() {
        Object handed = handOn("state");
        return handed != NOT_HANDED ? (String) handed : app == null ? null : app.state();
    }

    /** How many requests the advert server's uploadAppStatistic or uploadAppClickStatistic took. */
    public static int advertStatistics(String name) {
        Object handed = handOn("advertStatistics", name);
        return handed != NOT_HANDED ? (Integer) handed : advert == null ? 0 : advert.statistics(name);
    }

    private static final Object NOT_HANDED = new Object();

    /** Calls the same method on this class as the system class loader has it, unless this is that one. */
    private static Object handOn(String name, Object... args) {
        Class<?> home;
        try {
            home = ClassLoader.getSystemClassLoader().loadClass(StubServers.class.getName());
        } catch (ClassNotFoundException e) {
            return NOT_HANDED;
        }
        if (home == StubServers.class) {
            return NOT_HANDED;
        }
        for (Method m : home.getMethods()) {
            if (m.getName().equals(name)) {
                try {
                    return m.invoke(null, args);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return NOT_HANDED;
    }

    private static HttpServer listen(int port, com.sun.net.httpserver.HttpHandler handler) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
            server.createContext("/", handler);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server-" + port);
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, its dispatcher thread is a daemon too and lets the JVM end.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return server;
        } catch (BindException e) {
            System.out.println("[stub] port " + port + " is already bound; requests go to whoever holds it");
            return null;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static Path dir() {
        return Paths.get(System.getProperty("stubs.dir", "stubs"));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        // One connection per request: OkHttp resends a request whose pooled connection the server
        // has dropped meanwhile, which would make a second SMS code.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Sends the file NAME of the folder, or HTTP 404 with the text missing. */
    static void sendFile(HttpExchange ex, Path folder, String name, String missing) throws IOException {
        Path file = folder.resolve(name);
        if (name.contains("..") || !Files.isRegularFile(file)) {
            sendText(ex, 404, missing);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    static void sendText(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
