// Stand-in server for the app's backend (not the real one): the onboarding files: the storage credential (/token/aliyun) and the object store the app's OSS SDK uploads to.
package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The files of an onboarding application go to an object store in the way of Alibaba Cloud OSS,
 * which this server stands in for: the app's OSS endpoint setting (bqfang.ossEndpoint) names this
 * server by a host name, e.g. http://localhost:PORT (the OSS SDK sends an IP endpoint's requests
 * with a Host header the app never configures, so an IP address won't do). A host name that is not
 * Alibaba Cloud's is a domain bound to one bucket, so requests carry the object key alone as
 * their path, and this server's one bucket is the app's, {@link #BUCKET}.
 * <ul>
 * <li>GET /token/aliyun: a temporary credential for the store (AliStsTokenBean: data {statusCode
 * 200, accessKeyId, accessKeySecret, securityToken, expiration: ISO 8601 UTC, an hour on}); kept
 * in records("oss.token").</li>
 * <li>PUT /{regId}/emp/induction/{year}/{month}/{name} (the keys the certificate screen uploads
 * to): stores the body as the object, answering as OSS does: 200 with an ETag header (the quoted
 * upper-case MD5 of the body) and x-oss-request-id. The request must carry an issued, unexpired
 * credential (the security token header and the access key id of its Authorization "OSS
 * id:signature"); the signature itself is not checked. Otherwise 403 with an OSS error document.
 * Objects are kept in records("oss.object"): bucket, key, size, type, etag, data (Base64), time;
 * a new upload to a key replaces the old one.</li>
 * </ul>
 * {@link #object} finds a stored object (used to check the files an application names).
 */
public class HrFileRoutes implements Area {

    static final String TOKENS = "oss.token";
    static final String OBJECTS = "oss.object";
    /** Credentials last an hour. */
    private static final long TOKEN_LIFE_MS = 60 * 60 * 1000L;
    /** The store's bucket. */
    static final String BUCKET = "grainxps";

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/token/aliyun", req -> {
            long expires = System.currentTimeMillis() + TOKEN_LIFE_MS;
            JsonObject token = Json.obj("accessKeyId", "STS." + random(16), "accessKeySecret", random(30),
                    "securityToken", random(64), "expiration", iso8601(expires));
            server.records(TOKENS).add(Json.obj("accessKeyId", Json.str(token, "accessKeyId"),
                    "securityToken", Json.str(token, "securityToken"), "expires", expires));
            token.addProperty("statusCode", 200);
            return Answer.ok(token);
        });
        router.on("PUT", "/{regId}/emp/induction/{year}/{month}/{name}", req -> put(server, req));
    }

    private static Answer put(StandInServer server, Request req) {
        String requestId = random(24).toUpperCase(Locale.ROOT);
        String bucket = BUCKET;
        String key = req.path().substring(1);
        if (!authorized(server, req)) {
            return ossError(403, "AccessDenied", "The security token or access key id is not valid.", requestId);
        }
        byte[] body = req.body();
        String etag = md5(body);
        server.records(OBJECTS).removeIf(o -> bucket.equals(Json.str(o, "bucket")) && key.equals(Json.str(o, "key")));
        String type = req.contentType().isEmpty() ? "application/octet-stream" : req.contentType();
        server.records(OBJECTS).add(Json.obj("bucket", bucket, "key", key, "size", body.length, "type", type,
                "etag", etag, "data", Base64.getEncoder().encodeToString(body), "time", System.currentTimeMillis()));
        return Answer.raw(200, "application/xml", new byte[0])
                .header("ETag", "\"" + etag + "\"")
                .header("x-oss-request-id", requestId);
    }

    /** Whether the request carries a credential this server issued that has not expired. */
    private static boolean authorized(StandInServer server, Request req) {
        String token = req.header("x-oss-security-token");
        String auth = req.header("Authorization");
        if (token == null || auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            return false;
        }
        String keyId = auth.substring(4, auth.indexOf(':')).trim();
        long now = System.currentTimeMillis();
        synchronized (server.records(TOKENS)) {
            for (JsonObject t : server.records(TOKENS)) {
                if (token.equals(Json.str(t, "securityToken")) && keyId.equals(Json.str(t, "accessKeyId"))
                        && (long) Json.num(t, "expires") > now) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The stored object with that bucket and key, or null. */
    static JsonObject object(StandInServer server, String bucket, String key) {
        synchronized (server.records(OBJECTS)) {
            for (JsonObject o : server.records(OBJECTS)) {
                if (bucket.equals(Json.str(o, "bucket")) && key.equals(Json.str(o, "key"))) {
                    return o;
                }
            }
        }
        return null;
    }

    private static Answer ossError(int status, String code, String message, String requestId) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        return Answer.raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8))
                .header("x-oss-request-id", requestId);
    }

    private static String random(int length) {
        StringBuilder out = new StringBuilder();
        while (out.length() < length) {
            out.append(UUID.randomUUID().toString().replace("-", ""));
        }
        return out.substring(0, length);
    }

    private static String iso8601(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format(Locale.ROOT, "%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
