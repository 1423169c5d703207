// Stand-in server for the app's backend (not the real one): the HTTP server on loopback that answers the app's API from stubs/data/server.
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The stand-in for the app's backend: a small HTTP server (the JDK's com.sun.net.httpserver) on
 * 127.0.0.1 that answers the endpoints of RetrofitRequestInterface in the JSON envelope the app
 * reads, computed from the data files (see {@link ServerData}) and what users did, which it keeps
 * in memory ({@link Users}, {@link #records(String)}).
 * <p>
 * The endpoints are grouped by area in the classes of this package named *Routes (see
 * {@link Area}); they are found and registered at start. Requests are answered one at a time, so
 * handlers need no locking of their own.
 * <p>
 * Use: {@code StandInServer s = StandInServer.start(0);} then point the app at
 * {@code s.baseUrl()} (the system property bqfang.baseUrl), and {@code s.stop()} at the end.
 * {@link #main} runs it on port 8080 (or the port given) until the process ends.
 */
public final class StandInServer {

    private static final String PACKAGE_PATH = "standin/server";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Router router = new Router();
    private final boolean log;

    private ServerData data;
    private Users users;
    private SmsCodes sms;
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());

    private StandInServer(int port, boolean log) throws IOException {
        this.log = log;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        resetState();
        for (Area area : findAreas()) {
            area.register(router, this);
        }
    }

    /** Starts a server on 127.0.0.1:port (0: any free port). */
    public static StandInServer start(int port) {
        return start(port, Boolean.getBoolean("standin.log"));
    }

    /** Starts a server; with log, every request and its status is printed. */
    public static StandInServer start(int port, boolean log) {
        try {
            StandInServer server = new StandInServer(port, log);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    /** Runs the server on port 8080, or args[0], until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port, true);
        System.out.println("stand-in server at " + server.baseUrl() + " (" + server.router.describe().size() + " routes)");
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the app's base URL setting for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Forgets everything users did: data re-read, seeded users only, no codes, no records. */
    public synchronized void reset() {
        resetState();
    }

    private void resetState() {
        data = new ServerData(this);
        users = new Users(data);
        sms = new SmsCodes();
        records.clear();
        received.clear();
    }

    // ---- for handlers and tests ----

    /** The data (read the current one in each request: reset() replaces it). */
    public synchronized ServerData data() {
        return data;
    }

    public synchronized Users users() {
        return users;
    }

    public synchronized SmsCodes sms() {
        return sms;
    }

    /** The user with that id, or null. */
    public User user(String id) {
        return users().get(id);
    }

    /** The open account with that phone, or null. */
    public User userByPhone(String phone) {
        return users().byPhone(phone);
    }

    /** The last SMS code issued for the phone, or null. */
    public String lastCode(String phone) {
        return sms().lastCode(phone);
    }

    /**
     * A server-wide list of records by name, for what is not one user's (e.g. comments on a
     * video); created empty on first use, emptied by reset().
     */
    public synchronized List<JsonObject> records(String name) {
        List<JsonObject> list = records.get(name);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<JsonObject>());
            records.put(name, list);
        }
        return list;
    }

    /** Every request answered so far, oldest first. */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request answered whose path is the given one (with or without leading '/'), or null. */
    public Request lastReceived(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        List<Request> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path().equals(p)) {
                return all.get(i);
            }
        }
        return null;
    }

    /** "METHOD pattern" of every route. */
    public List<String> routes() {
        return router.describe();
    }

    // ---- serving ----

    private void exchange(HttpExchange ex) {
        try {
            Request request = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), Request.readAll(ex.getRequestBody()));
            Answer answer = answer(request);
            if (log) {
                System.out.println("[stand-in] " + request.line() + " -> " + answer.status()
                        + (answer.envelope() != null && !answer.success() ? " " + answer.message() : ""));
            }
            answer.send(ex, "HEAD".equals(request.method()));
        } catch (IOException e) {
            if (log) {
                System.out.println("[stand-in] " + e);
            }
        } finally {
            ex.close();
        }
    }

    /** Answers one request (public so a test may call the server without HTTP). */
    public synchronized Answer answer(Request request) {
        String method = "HEAD".equals(request.method()) ? "GET" : request.method();
        Router.Match match = router.match(method, request.path());
        Answer answer;
        if (match == null) {
            answer = router.knowsPath(request.path())
                    ? Answer.error(405, "不支持的请求方式：" + request.method() + " " + request.path())
                    : Answer.error(404, "接口不存在：" + request.path());
        } else {
            request.setPathParams(match.params());
            try {
                answer = match.handler().handle(request);
                if (answer == null) {
                    answer = Answer.ok();
                }
            } catch (Refusal r) {
                answer = r.answer();
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Answer.error(500, "服务器内部错误：" + e);
            }
        }
        received.add(request);
        return answer;
    }

    /** Every *Routes class of this package that implements Area, sorted by name. */
    private static List<Area> findAreas() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        ClassLoader loader = StandInServer.class.getClassLoader();
        // The package's folders (or jars) on the class path, and the one this class came from
        // (class loaders that list no folders, e.g. a test sandbox's, still find that).
        List<URL> places = new ArrayList<>(Collections.list(loader.getResources(PACKAGE_PATH)));
        URL self = StandInServer.class.getResource("StandInServer.class");
        if (self != null) {
            String s = self.toString();
            places.add(new URL(s.substring(0, s.length() - "/StandInServer.class".length())));
        }
        for (URL url : places) {
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                if (files != null) {
                    for (File f : files) {
                        addAreaName(names, f.getName());
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith(PACKAGE_PATH + "/") && entry.indexOf('/', PACKAGE_PATH.length() + 1) < 0) {
                        addAreaName(names, entry.substring(PACKAGE_PATH.length() + 1));
                    }
                }
            }
        }
        List<Area> areas = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> c = Class.forName(PACKAGE_PATH.replace('/', '.') + "." + name, true, loader);
                if (Area.class.isAssignableFrom(c)) {
                    areas.add((Area) c.getConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("stand-in server: cannot create area " + name, e);
            }
        }
        if (areas.isEmpty()) {
            throw new IllegalStateException("stand-in server: no *Routes classes found in " + PACKAGE_PATH);
        }
        return areas;
    }

    private static void addAreaName(TreeSet<String> names, String fileName) {
        if (fileName.endsWith("Routes.class") && fileName.indexOf('$') < 0) {
            names.add(fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
