// Stand-in server for the app's backend (not the real one): app-wide endpoints: version info, licence and credential grants (always refused), images and pages.
package standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * <ul>
 * <li>GET /version/info/android: the newest version from app.json "version" (version_index,
 * version_no, url made absolute, describe, is_update); the app offers the update when
 * version_index is above its own version code.</li>
 * <li>GET /token/tencent/license and GET /token/tencent: the video player licence and the OCR
 * credential. No licence or credential can be granted here: always HTTP 403 with the envelope,
 * which the app reports through its error path.</li>
 * <li>GET /img/{name}: the pictures the data names ("img/..."): no photos exist, so each is a
 * plain picture in a colour taken from its name.</li>
 * <li>GET /h5/{name}: the pages of data/server/h5 (loan and recruitment links of the home page).</li>
 * </ul>
 */
public class AppRoutes implements Area {

    @Override
    public void register(Router router, final StandInServer server) {
        router.get("/version/info/android", req -> {
            JsonObject version = Json.obj(server.data().app(), "version").deepCopy();
            if (version.size() == 0) {
                throw Refusal.notFound("没有版本信息");
            }
            version.addProperty("url", server.data().url(version, "url"));
            return Answer.ok(version);
        });
        router.get("/token/tencent/license", req -> {
            throw Refusal.forbidden("视频播放许可不可用：本机服务不授予许可");
        });
        router.get("/token/tencent", req -> {
            throw Refusal.forbidden("识别服务凭证不可用：本机服务不授予凭证");
        });
        router.get("/img/{name}", req -> Answer.raw(200, "image/png", picture(req.pathParam("name"))));
        router.get("/h5/{name}", req -> {
            String name = req.pathParam("name");
            InputStream in = name.contains("..") ? null : AppRoutes.class.getResourceAsStream("/data/server/h5/" + name);
            if (in == null) {
                throw Refusal.notFound("页面不存在：" + name);
            }
            return Answer.raw(200, name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", readAll(in));
        });
    }

    private static byte[] readAll(InputStream in) {
        try (InputStream stream = in) {
            return Request.readAll(stream);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 320x240 PNG in one colour (from the name's hash), with a lighter band across the middle. */
    static byte[] picture(String name) {
        int width = 320;
        int height = 240;
        int hash = name == null ? 0 : name.hashCode();
        int r = 96 + (hash & 0x7f);
        int g = 96 + ((hash >> 8) & 0x7f);
        int b = 96 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            boolean band = y > height * 2 / 5 && y < height * 3 / 5;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (band ? (r + 255) / 2 : r);
                raw[i++] = (byte) (band ? (g + 255) / 2 : g);
                raw[i++] = (byte) (band ? (b + 255) / 2 : b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // colour type: RGB
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
