// Stand-in server for the app's backend (not the real one): routes requests by method and path to their handlers.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes by method and path. A pattern is a path whose segments are literals or {placeholders}:
 * "/main/shouye_v2", "/weituo/shanchu/{index}", and even "/{userid}" (the app's bare
 * {@code POST {userid}}). The leading '/' is optional (the app's paths come with and without it and
 * both resolve from the host root). When several patterns match a path, the one with a literal
 * segment earliest wins, so "/user/logout/{userid}" is never taken for "/{a}/{b}/{c}" and literal
 * paths always beat "/{userid}". Registering the same method and pattern shape twice fails at
 * start, so two areas can't silently answer one endpoint.
 */
public final class Router {

    private final List<Route> routes = new ArrayList<>();

    public void get(String pattern, Handler handler) {
        on("GET", pattern, handler);
    }

    public void post(String pattern, Handler handler) {
        on("POST", pattern, handler);
    }

    public synchronized void on(String method, String pattern, Handler handler) {
        Route route = new Route(method.toUpperCase(), pattern, handler);
        for (Route r : routes) {
            if (r.method.equals(route.method) && r.shape.equals(route.shape)) {
                throw new IllegalStateException("route registered twice: " + route.method + " " + pattern
                        + " (already " + r.pattern + ")");
            }
        }
        routes.add(route);
    }

    /** The route for the request, with its path parameters; null when none matches. */
    public synchronized Match match(String method, String path) {
        List<String> segments = segments(path);
        Match best = null;
        String bestRank = null;
        for (Route r : routes) {
            if (!r.method.equals(method)) {
                continue;
            }
            Map<String, String> params = r.match(segments);
            if (params != null && (bestRank == null || r.rank.compareTo(bestRank) > 0)) {
                best = new Match(r, params);
                bestRank = r.rank;
            }
        }
        return best;
    }

    /** Whether some route (of any method) matches the path. */
    public synchronized boolean knowsPath(String path) {
        List<String> segments = segments(path);
        for (Route r : routes) {
            if (r.match(segments) != null) {
                return true;
            }
        }
        return false;
    }

    /** "METHOD pattern" of every route, in registration order. */
    public synchronized List<String> describe() {
        List<String> out = new ArrayList<>();
        for (Route r : routes) {
            out.add(r.method + " " + r.pattern);
        }
        return out;
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        if (path == null) {
            return out;
        }
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    /** A matched route and the values of its placeholders. */
    public static final class Match {
        final Route route;
        final Map<String, String> params;

        Match(Route route, Map<String, String> params) {
            this.route = route;
            this.params = params;
        }

        public Handler handler() {
            return route.handler;
        }

        public Map<String, String> params() {
            return Collections.unmodifiableMap(params);
        }

        public String pattern() {
            return route.pattern;
        }
    }

    private static final class Route {
        final String method;
        final String pattern;
        final Handler handler;
        final List<String> parts;
        /** Pattern with placeholder names dropped, to find double registrations. */
        final String shape;
        /** '1' for a literal segment, '0' for a placeholder; the greatest rank wins. */
        final String rank;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
            this.parts = segments(pattern);
            StringBuilder shape = new StringBuilder();
            StringBuilder rank = new StringBuilder();
            for (String p : parts) {
                boolean placeholder = isPlaceholder(p);
                shape.append('/').append(placeholder ? "{}" : p);
                rank.append(placeholder ? '0' : '1');
            }
            this.shape = shape.toString();
            this.rank = rank.toString();
        }

        Map<String, String> match(List<String> segments) {
            if (segments.size() != parts.size()) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.size(); i++) {
                String p = parts.get(i);
                if (isPlaceholder(p)) {
                    params.put(p.substring(1, p.length() - 1), segments.get(i));
                } else if (!p.equals(segments.get(i))) {
                    return null;
                }
            }
            return params;
        }

        static boolean isPlaceholder(String part) {
            return part.length() > 2 && part.startsWith("{") && part.endsWith("}");
        }
    }
}
