package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A stand-in for the academy backend: an HTTP server on 127.0.0.1 that the app reaches as its
 * HTTP proxy. It routes by the last path segment whatever the host, takes parameters from the query
 * and the form (or multipart) body alike, and answers from the state in {@link Store}. It also serves
 * placeholder PNG pictures (any *.png / *.jpg path), uploaded avatars, and generated media files
 * (*.mp3 / *.mp4) with HTTP Range support.
 */
public class BackendServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int MEDIA_SIZE = 384 * 1024;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, byte[]> generated = new HashMap<String, byte[]>();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply(ex, 500, "text/plain;charset=UTF-8", ("error: " + e).getBytes(UTF8));
                } finally {
                    ex.close();
                }
            }
        });
    }

    /** Starts a server on the port (0 = any free port) with a fresh state from the seed file. */
    public static BackendServer start(int port) throws IOException {
        String path = System.getProperty("backend.seed", "stubs/server/seed.txt");
        BackendServer s = new BackendServer(port, new Store(new File(path)));
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code issued for the phone, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.port());
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path == null) {
            path = "/";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        String lower = name.toLowerCase();
        byte[] upload;
        synchronized (store) {
            upload = store.uploads.get(name);
        }
        if (upload != null) {
            reply(ex, 200, lower.endsWith(".jpg") ? "image/jpeg" : "image/png", upload);
        } else if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
            reply(ex, 200, "image/png", picture(name));
        } else if (lower.endsWith(".mp3") || lower.endsWith(".mp4")) {
            media(ex, lower.endsWith(".mp3") ? "audio/mpeg" : "video/mp4", mediaBytes(name));
        } else {
            api(ex, name.endsWith(".do") ? name.substring(0, name.length() - 3) : name);
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query.getBytes(UTF8), p);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String[] file = new String[1];
        byte[][] fileData = new byte[1][];
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type, p, file, fileData);
        } else {
            parseForm(body, p);
        }
        String answer;
        synchronized (store) {
            answer = route(name, p, file[0], fileData[0]);
        }
        if (answer == null) {
            reply(ex, 404, "text/plain;charset=UTF-8", ("no such path: " + name).getBytes(UTF8));
            return;
        }
        boolean json = answer.startsWith("{") || answer.startsWith("[");
        reply(ex, 200, json ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8", answer.getBytes(UTF8));
    }

    private String route(String name, Map<String, String> p, String fileName, byte[] file) {
        Store s = store;
        switch (name) {
            case "queryCoursesSeriesType": return s.queryCoursesSeriesType(p);
            case "getBanner": return s.getBanner(p);
            case "queryAccountSublevelGroup": return s.queryAccountSublevelGroup(p);
            case "queryCoursesSeries": return s.queryCoursesSeries(p);
            case "queryCoursesSeriesFm": return s.queryCoursesSeriesFm(p);
            case "queryNameLikeCoursesSeries": return s.queryNameLikeCoursesSeries(p);
            case "queryNick_nameLikeExpert": return s.queryNick_nameLikeExpert(p);
            case "queryIdCoursesSeries": return s.queryIdCoursesSeries(p);
            case "queryIdCourses": return s.queryIdCourses(p);
            case "queryExpertidExpert": return s.queryExpertidExpert(p);
            case "queryExpertidCoursesSeries": return s.queryExpertidCoursesSeries(p);
            case "insertCoursesCollect": return s.insertCoursesCollect(p);
            case "deleteCoursesCollect": return s.deleteCoursesCollect(p);
            case "insertAccountFollow": return s.insertAccountFollow(p);
            case "deleteAccountFollow": return s.deleteAccountFollow(p);
            case "accountfollow": return s.accountfollow(p);
            case "insertCoursesCommentOne": return s.insertCoursesCommentOne(p);
            case "queryCoursesCommentOne": return s.queryCoursesCommentOne(p);
            case "insertCoursesCommentTwoc": return s.insertCoursesCommentTwoc(p);
            case "queryAccountWatchHistory": return s.queryAccountWatchHistory(p);
            case "queryUidCoursesCollect": return s.queryUidCoursesCollect(p);
            case "queryAccountFollow": return s.queryAccountFollow(p);
            case "insertGoodsOrder": return s.insertGoodsOrder(p);
            case "insertBill": return s.insertBill(p);
            case "queryBill": return s.queryBill(p);
            case "cancelBill": return s.cancelBill(p);
            case "getOrderByType": return s.getOrderByType(p);
            case "cancelGoodsOrder": return s.cancelGoodsOrder(p);
            case "queryAccountYnMemberYnColony": return s.queryAccountYnMemberYnColony(p);
            case "queryUidAccounts": return s.queryUidAccounts(p);
            case "queryUidpAccountSublevel": return s.queryUidpAccountSublevel(p);
            case "queryUidpAccountSublevels": return s.queryUidpAccountSublevels(p);
            case "insertAccountSublevels": return s.insertAccountSublevels(p);
            case "queryUidAccount": return s.queryUidAccount(p);
            case "queryUidsAccountSublevel": return s.queryUidsAccountSublevel(p);
            case "updateAccountYncolony": return s.updateAccountYncolony(p);
            case "login": return s.login(p);
            case "otherLogin": return s.otherLogin(p);
            case "sendSMSCode": return s.sendSMSCode(p);
            case "register": return s.register(p);
            case "checkAccountMember": return s.checkAccountMember(p);
            case "queryMine": return s.queryMine(p);
            case "updateAccountPic": return s.updateAccountPic(p, fileName, file);
            case "updateAccountInfo": return s.updateAccountInfo(p);
            case "queryAccountById": return s.queryAccountById(p);
            case "queryUidAccountChargeMoney": return s.queryUidAccountChargeMoney(p);
            case "queryUidAccountExtractMoney": return s.queryUidAccountExtractMoney(p);
            case "insertAccountExtractMoney": return s.insertAccountExtractMoney(p);
            case "queryMyCreditCardUid": return s.queryMyCreditCardUid(p);
            case "insertMyCreditCard": return s.insertMyCreditCard(p);
            case "deleteMyCreditCard": return s.deleteMyCreditCard(p);
            case "memberNumber": return s.memberNumber(p);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- parameters

    /** Parses a=b&c=d (keys may start with '&', values raw or URL-encoded) into p. */
    static void parseForm(byte[] data, Map<String, String> p) {
        int start = 0;
        for (int i = 0; i <= data.length; i++) {
            if (i == data.length || data[i] == '&') {
                if (i > start) {
                    int eq = start;
                    while (eq < i && data[eq] != '=') {
                        eq++;
                    }
                    String key = decode(data, start, eq).trim();
                    while (key.startsWith("&") || key.startsWith("?")) {
                        key = key.substring(1);
                    }
                    if (!key.isEmpty()) {
                        p.put(key, eq < i ? decode(data, eq + 1, i) : "");
                    }
                }
                start = i + 1;
            }
        }
    }

    /** UTF-8 percent-decoding that keeps a '%' not followed by two hex digits; '+' is a space. */
    static String decode(byte[] d, int from, int to) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = from; i < to; i++) {
            byte b = d[i];
            if (b == '+') {
                out.write(' ');
            } else if (b == '%' && i + 2 < to && hex(d[i + 1]) >= 0 && hex(d[i + 2]) >= 0) {
                out.write(hex(d[i + 1]) * 16 + hex(d[i + 2]));
                i += 2;
            } else {
                out.write(b);
            }
        }
        return new String(out.toByteArray(), UTF8);
    }

    private static int hex(byte b) {
        return Character.digit((char) (b & 0xff), 16);
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> p, String[] fileName, byte[][] file) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = type.substring(at + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int partStart = pos + delim.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, partStart);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), partStart);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, partStart, headEnd - partStart, UTF8);
                int contentEnd = next - 2 >= headEnd + 4 ? next - 2 : next;
                byte[] content = new byte[contentEnd - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                String partName = attribute(head, "name");
                String partFile = attribute(head, "filename");
                if (partFile != null) {
                    fileName[0] = partFile;
                    file[0] = content;
                } else if (partName != null) {
                    p.put(partName, new String(content, UTF8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String head, String attr) {
        String lower = head.toLowerCase();
        int i = -1;
        do {
            i = lower.indexOf(attr + "=\"", i + 1);
        } while (i > 0 && Character.isLetter(lower.charAt(i - 1)));
        if (i < 0) {
            return null;
        }
        int from = i + attr.length() + 2;
        int to = head.indexOf('"', from);
        return to < 0 ? null : head.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++) {
                if (data[i + k] != pattern[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- replies, pictures, media

    private static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", "" + data.length);
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    /** Serves media bytes with Range support (one range): 206 with Content-Range, or 416. */
    private static void media(HttpExchange ex, String type, byte[] data) throws IOException {
        long len = data.length;
        long start = 0;
        long end = len - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", type);
        if (range != null && range.trim().startsWith("bytes=")) {
            String r = range.trim().substring(6).split(",")[0].trim();
            int dash = r.indexOf('-');
            try {
                if (dash == 0) {
                    start = Math.max(0, len - Long.parseLong(r.substring(1).trim()));
                } else if (dash > 0) {
                    start = Long.parseLong(r.substring(0, dash).trim());
                    if (dash < r.length() - 1) {
                        end = Math.min(len - 1, Long.parseLong(r.substring(dash + 1).trim()));
                    }
                }
                code = 206;
            } catch (NumberFormatException e) {
                start = 0;
                end = len - 1;
            }
            if (code == 206 && (start > end || start >= len)) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            if (code == 206) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + len);
            }
        }
        long count = end - start + 1;
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", "" + count);
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, count);
        OutputStream out = ex.getResponseBody();
        out.write(data, (int) start, (int) count);
        out.close();
    }

    private synchronized byte[] mediaBytes(String name) {
        byte[] b = generated.get(name);
        if (b == null) {
            b = new byte[MEDIA_SIZE];
            int seed = name.hashCode();
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) (i * 31 + seed + (i >> 10));
            }
            generated.put(name, b);
        }
        return b;
    }

    /** A solid-colour 96x96 PNG whose colour follows from the name. */
    private synchronized byte[] picture(String name) throws IOException {
        byte[] b = generated.get(name);
        if (b != null) {
            return b;
        }
        int[] palette = {0xF57846, 0x4A90D9, 0x50B36B, 0xE5B53A, 0x9B6BC7, 0x3FB8AF, 0xD9534F, 0x7F8C8D};
        int rgb = palette[(name.hashCode() & 0x7fffffff) % palette.length];
        int w = 96;
        int h = 96;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + w * 3);
            raw[row] = 0;
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        b = png.toByteArray();
        generated.put(name, b);
        return b;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        byte[] t = type.getBytes(UTF8);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[] {(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
