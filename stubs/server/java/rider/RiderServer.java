// Stand-in for the rider API server at Const.BASE_URL (no real one can be had here): every call of
// ApiService and Const, on the JDK's HTTP server and Gson, its state in plain collections made from a
// seed file (stubs/server/resources/seed.json).
package rider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RiderServer {
    public static class Rider {
        public String Id, Mobile, Password, UserCode, RealName, UserHead, City, Lng, Lat;
        public int RiderType;
        public boolean Working;
    }

    public static class Shop {
        public String Id, ShopName, ShopAddress, ShopPhone, ShopLng, ShopLat;
    }

    public static class Goods {
        public String id, ProductName, Nums, Money;
    }

    /** Status "1" open (no rider), "2" accepted, "3" picked up, "4" delivered. */
    public static class Order {
        public String Id, ShopId, RiderId, OrderStatus, OrderNum, OrderCode, CreateDate, JDTime, QHTime, SDTime;
        public String ReceiveName, ReceiveAddress, Mobile, UserLng, UserLat, PSF, PayAmount, DiscountAmount, BeiZhus;
        public List<Goods> ProductList;
    }

    public static class Rating {
        public String RiderId, NickName, UserHead, CreateDate, RiderContent;
        public double Score;
    }

    public static class News {
        public String Id, Title, Type, Content, CreateDate;
    }

    public static class Version {
        public double BanBenHao;
        public String Content, CreateDate, Id, Url;
        public int Type;
    }

    static class Seed {
        List<Rider> riders = new ArrayList<>();
        List<Shop> shops = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Rating> ratings = new ArrayList<>();
        List<News> messages = new ArrayList<>();
        Version version;
        Map<String, String> pages = new HashMap<>();
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // The server's state, open to tests.
    public final List<Rider> riders;
    public final List<Shop> shops;
    public final List<Order> orders;
    public final List<Rating> ratings;
    public final List<News> messages;
    public Version version;
    /** Issued RToken -> rider Id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Uploaded files by the name they are served under (/upload/NAME). */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> pages;

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public RiderServer(Reader seedJson) {
        Seed seed = GSON.fromJson(seedJson, Seed.class);
        riders = seed.riders;
        shops = seed.shops;
        orders = seed.orders;
        ratings = seed.ratings;
        messages = seed.messages;
        version = seed.version;
        pages = seed.pages;
    }

    /** Binds 127.0.0.1 (port 0: any free one) and answers the base URL. */
    public String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Reader seed = args.length > 1 ? new FileReader(args[1])
                : new InputStreamReader(RiderServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8);
        System.out.println(new RiderServer(seed).start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Object reply;
            synchronized (this) {
                reply = route(ex, body);
            }
            if (reply instanceof byte[]) {
                send(ex, 200, URLConnection.guessContentTypeFromName(ex.getRequestURI().getPath()), (byte[]) reply);
            } else if (reply instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
            } else if (reply != null) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Answers a reply map, a page (String), a file (byte[]), or null once it has sent a bare status. */
    private Object route(HttpExchange ex, byte[] body) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (pages.containsKey(path)) {
            return pages.get(path);
        }
        if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
            return uploads.get(path.substring(8));
        }
        if (path.equals("/api/Rider/RiderLogin")) {
            // login and register take their fields from the form body, not the URL
            Map<String, String> f = query(new String(body, StandardCharsets.UTF_8));
            Rider r = riderBy(null, f.get("mobile"));
            if (r == null || !r.Password.equals(f.get("password"))) {
                return fail("手机号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, r.Id);
            Map<String, Object> res = ok(user(r));
            res.put("RToken", token);
            return res;
        }
        if (path.equals("/api/Rider/RiderRegister")) {
            Map<String, String> f = query(new String(body, StandardCharsets.UTF_8));
            String mobile = f.get("mobile"), password = f.get("password");
            if (isEmpty(mobile) || isEmpty(password)) {
                return fail("手机号和密码不能为空");
            }
            if (isEmpty(f.get("smscode"))) {
                return fail("验证码错误");
            }
            if (riderBy(null, mobile) != null) {
                return fail("该手机号已注册");
            }
            Rider r = new Rider();
            r.Id = String.valueOf(nextId(riders));
            r.Mobile = mobile;
            r.Password = password;
            riders.add(r);
            return ok(r.Id);
        }
        if (!path.startsWith("/api/Rider/")) {
            ex.sendResponseHeaders(404, -1);
            return null;
        }
        String token = ex.getRequestHeaders().getFirst("RToken");
        Rider me = token == null ? null : riderBy(tokens.get(token), null);
        if (me == null) {
            ex.sendResponseHeaders(401, -1);
            return null;
        }
        Map<String, Object> res = call(path.substring(11), q, body, ex, me);
        if (res != null && (Integer) res.get("code") == 200) {
            res.put("RToken", token);
        }
        return res;
    }

    private Map<String, Object> call(String name, Map<String, String> q, byte[] body, HttpExchange ex, Rider me) throws IOException {
        switch (name) {
            case "UploadImgByFile": {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
                if (b.find()) {
                    String all = new String(body, StandardCharsets.ISO_8859_1);
                    for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
                        int h = part.indexOf("\r\n\r\n");
                        Matcher f = Pattern.compile("; name=\"file\"; filename=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                        if (f.find() && part.endsWith("\r\n")) {
                            String file = (uploads.size() + 1) + "_" + f.group(1).replaceAll("[^\\w.-]", "_");
                            uploads.put(file, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                            return ok(baseUrl + "/upload/" + file);
                        }
                    }
                }
                return fail("没有上传文件");
            }
            case "NewRiderOrderList": return ok(list(null, "1", false));
            case "RiderWaitOrderList": return ok(list(me, "2", false));
            case "RiderWaitToUser": return ok(list(me, "3", false));
            case "CompletedOrderList": return ok(list(me, "4", true));
            case "HistoryCompletedOrderList": {
                List<Object> all = list(me, "4", false);
                Collections.reverse(all);
                Map<String, Object> res = ok(page(all, q));
                res.put("count", all.size());
                return res;
            }
            case "ConfirmNewRiderOrder": return move(q, null, "1", me);
            case "ConfirmPickGoods": return move(q, me, "2", me);
            case "ConfirmService": return move(q, me, "3", me);
            case "RiderOrderDetail": {
                Order o = order(q.get("riderorderid"));
                return o == null ? fail("订单不存在") : ok(detail(o));
            }
            case "MyEvaluation": {
                List<Object> mine = new ArrayList<>();
                for (Rating r : ratings) {
                    if (me.Id.equals(r.RiderId)) {
                        mine.add(r);
                    }
                }
                mine.sort(Comparator.comparing(r -> ((Rating) r).CreateDate).reversed());
                int size = Math.max(1, intOf(q.get("size"), 20));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("SumData", String.format("%.1f", score(me)));
                m.put("Data", page(mine, q));
                m.put("PageCount", (mine.size() + size - 1) / size);
                m.put("ItemCount", mine.size());
                m.put("PageSize", size);
                m.put("PageNum", intOf(q.get("page"), 1));
                Map<String, Object> res = ok(m);
                res.put("count", mine.size());
                return res;
            }
            case "EditRiderInfo":
                if (q.containsKey("headurl")) me.UserHead = q.get("headurl");
                if (q.containsKey("realname")) me.RealName = q.get("realname");
                if (q.containsKey("city")) me.City = q.get("city");
                if (q.containsKey("ridertype")) me.RiderType = intOf(q.get("ridertype"), me.RiderType);
                return ok("修改成功");
            case "UpLoadRiderAddress":
                me.Lng = q.get("lng");
                me.Lat = q.get("lat");
                return ok("更新成功");
            case "RiderUserInfo": return ok(user(me));
            case "RiderNewsList": {
                List<News> all = new ArrayList<>(messages);
                all.sort(Comparator.comparing((News n) -> n.CreateDate).reversed());
                return ok(all);
            }
            case "RiderWorkingState": return ok(me.Working);
            case "RiderBeginAndEnd":
                me.Working = !me.Working;
                return ok(me.Working ? "开工" : "休息");
            case "GVersion": return ok(version);
            default:
                ex.sendResponseHeaders(404, -1);
                return null;
        }
    }

    /** Moves an order of status from on by one step for the rider: accept, pick up, deliver. */
    private Map<String, Object> move(Map<String, String> q, Rider owner, String from, Rider me) {
        Order o = order(q.get("riderorderid"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (!from.equals(o.OrderStatus) || (owner == null ? o.RiderId != null : !owner.Id.equals(o.RiderId))) {
            return fail(owner == null ? "订单已被接走" : "订单状态不符");
        }
        String now = LocalDateTime.now().format(TIME);
        if (owner == null) {
            o.RiderId = me.Id;
            o.JDTime = now;
        } else if (from.equals("2")) {
            o.QHTime = now;
        } else {
            o.SDTime = now;
        }
        o.OrderStatus = String.valueOf(Integer.parseInt(from) + 1);
        return ok("操作成功");
    }

    /** Orders of the rider (null: no rider) in the status; of today only (by SDTime) when asked. */
    private List<Object> list(Rider r, String status, boolean today) {
        String day = LocalDate.now().toString();
        List<Order> found = new ArrayList<>();
        for (Order o : orders) {
            if (status.equals(o.OrderStatus) && (r == null ? o.RiderId == null : r.Id.equals(o.RiderId))
                    && (!today || (o.SDTime != null && o.SDTime.startsWith(day)))) {
                found.add(o);
            }
        }
        if (status.equals("4")) {
            found.sort(Comparator.comparing(o -> o.SDTime));
        }
        List<Object> beans = new ArrayList<>();
        for (Order o : found) {
            beans.add(orderBean(o, r));
        }
        return beans;
    }

    private Map<String, Object> orderBean(Order o, Rider r) {
        Shop s = shop(o.ShopId);
        return map("Id", o.Id, "PSF", o.PSF, "ShopName", s.ShopName, "ShopAddress", s.ShopAddress,
                "ReceiveName", o.ReceiveName, "ReceiveAddress", o.ReceiveAddress, "OrderNum", o.OrderNum,
                "OrderDate", o.CreateDate, "OrderStatus", o.OrderStatus, "Price", o.PayAmount, "Mobile", o.Mobile,
                "ShopLng", s.ShopLng, "ShopLat", s.ShopLat, "UserLng", o.UserLng, "UserLat", o.UserLat,
                "BeiZhus", o.BeiZhus, "OrderCode", o.OrderCode, "ShopMobile", s.ShopPhone,
                "RiderToShopDistance", r == null ? null : km(r.Lng, r.Lat, s.ShopLng, s.ShopLat),
                "ShopToUserDistance", km(s.ShopLng, s.ShopLat, o.UserLng, o.UserLat));
    }

    private Map<String, Object> detail(Order o) {
        Shop s = shop(o.ShopId);
        return map("OrderId", o.Id, "RiderOrderId", o.Id, "OrderNum", o.OrderNum, "OrderCode", o.OrderCode,
                "OrderStatus", o.OrderStatus, "CreateDate", o.CreateDate, "JDTime", o.JDTime, "QHTime", o.QHTime,
                "SDTime", o.SDTime, "ShopName", s.ShopName, "ShopAddress", s.ShopAddress, "ShopPhone", s.ShopPhone,
                "ShopLng", s.ShopLng, "ShopLat", s.ShopLat, "ReceiveName", o.ReceiveName,
                "ReceiveAddress", o.ReceiveAddress, "Mobile", o.Mobile, "ReceiveLng", o.UserLng,
                "ReceiveLat", o.UserLat, "PSF", o.PSF, "PayAmount", o.PayAmount,
                "DiscountAmount", o.DiscountAmount, "ProductList", o.ProductList);
    }

    /** The rider's profile with today's deliveries (count, sum of PSF) and the mean rating. */
    private Map<String, Object> user(Rider r) {
        String day = LocalDate.now().toString();
        int num = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (Order o : orders) {
            if ("4".equals(o.OrderStatus) && r.Id.equals(o.RiderId) && o.SDTime != null && o.SDTime.startsWith(day)) {
                num++;
                amount = amount.add(new BigDecimal(o.PSF));
            }
        }
        return map("Id", r.Id, "Mobile", r.Mobile, "UserCode", r.UserCode, "RealName", r.RealName,
                "UserHead", r.UserHead, "TodayOrderNum", String.valueOf(num),
                "TodayAmount", amount.stripTrailingZeros().toPlainString(), "Score", score(r));
    }

    private double score(Rider r) {
        double sum = 0;
        int n = 0;
        for (Rating x : ratings) {
            if (r.Id.equals(x.RiderId)) {
                sum += x.Score;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    /** Distance in km between two lng/lat points, one decimal; null when a point is unknown. */
    private static String km(String lng1, String lat1, String lng2, String lat2) {
        if (isEmpty(lng1) || isEmpty(lat1) || isEmpty(lng2) || isEmpty(lat2)) {
            return null;
        }
        double p1 = Math.toRadians(Double.parseDouble(lat1)), p2 = Math.toRadians(Double.parseDouble(lat2));
        double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return String.format("%.1f", 2 * 6371 * Math.asin(Math.sqrt(a)));
    }

    private static List<Object> page(List<Object> all, Map<String, String> q) {
        int size = Math.max(1, intOf(q.get("size"), 20));
        int from = Math.max(0, (intOf(q.get("page"), 1) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private Rider riderBy(String id, String mobile) {
        for (Rider r : riders) {
            if (id != null ? id.equals(r.Id) : r.Mobile.equals(mobile)) {
                return r;
            }
        }
        return null;
    }

    private Order order(String id) {
        for (Order o : orders) {
            if (o.Id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    private Shop shop(String id) {
        for (Shop s : shops) {
            if (s.Id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    private static int nextId(List<Rider> riders) {
        int max = 0;
        for (Rider r : riders) {
            max = Math.max(max, Integer.parseInt(r.Id));
        }
        return max + 1;
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 200, "message", "成功", "data", data);
    }

    private static Map<String, Object> fail(String message) {
        return map("code", 400, "message", message);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static int intOf(String s, int dflt) {
        return isEmpty(s) ? dflt : Integer.parseInt(s);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
