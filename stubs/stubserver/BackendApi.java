/*
 * Stand-in for the app's backend (not available): the ApiStores handlers for sign-up, login, profile and
 * the shop (service items, coupons, orders, income, balance, withdrawals, vouchers). All state is in memory
 * and built from what the app sends; BackendMine (mine sites, sensors, fan cabinets) and BackendLearn
 * (learning content, collections, history, check-ins, FAQ, messages) hold the other areas.
 * Seed data is only what no app call can create: shop and service types, a few orders per new store,
 * the app version and the service phone.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BackendApi {

    /** A signed-up user: the phone is the login name; each user owns one store (shop and mine area). */
    static final class User {
        final int id = id();
        final String phone;
        final Store store = new Store();
        // user type: "1" viewer, "2" site manager (alarm settings, wind, coefficients), "3" fan operator; no call sets it
        String token, password, openId, avatar = "", nickname, userType = "2";
        int sex, regionId;
        boolean fanVerified;
        // learning area (BackendLearn)
        final List<Map<String, Object>> collects = new ArrayList<>(), history = new ArrayList<>(),
                clocks = new ArrayList<>(), feedback = new ArrayList<>();
        final List<String> searches = new ArrayList<>();

        User(String phone) {
            this.phone = phone;
            nickname = "用户" + phone.substring(phone.length() - 4);
        }
    }

    /** A user's store: the shop side and the mine side (sites, sensors and fan cabinets, see BackendMine). */
    static final class Store {
        final int id = id();
        JsonObject shop;
        String storePic = "", license = "", alipayName, alipayAccount;
        final List<Map<String, Object>> items = new ArrayList<>(), tickets = new ArrayList<>(),
                orders = new ArrayList<>(), withdrawals = new ArrayList<>();
        final List<BackendMine.Site> sites = new ArrayList<>();
        final List<BackendMine.Sensor> sensors = new ArrayList<>();
        final Map<String, BackendMine.Fan> fans = new HashMap<>();
        final Map<String, Object> oreInfo = m("name", "", "address", "", "altitude", "", "longitude", "", "latitude", "", "img", "");
    }

    static BackendServer server;
    static final Random RND = new Random();
    static final Map<String, User> byPhone = new LinkedHashMap<>(), byToken = new HashMap<>();
    /**
     * SMS codes by purpose + phone. A sign-up/login code stays valid until a new one is sent; withdrawal and
     * fan-control codes are used up.
     */
    static final Map<String, String> codes = new HashMap<>();
    static User lastCodeLogin;
    private static int ids = 100;
    private static List<Map<String, Object>> regions;

    static int id() {
        return ++ids;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** Copies the named keys (what one bean reads) out of a stored record. */
    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String k : keys) map.put(k, from.get(k));
        return map;
    }

    /** One page (numbered from 1) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * (size < 1 ? 20 : size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + (size < 1 ? 20 : size))));
    }

    static <T> List<T> filter(List<T> all, Predicate<T> keep) {
        return all.stream().filter(keep).collect(Collectors.toList());
    }

    static Fail fail(String msg) {
        return new Fail("0", msg);
    }

    /** The user of the request's token; an unknown token makes the app log in again. */
    static User user(Req r) {
        User u = r.token == null ? null : byToken.get(r.token);
        if (u == null) throw new Fail("2", "登录已失效，请重新登录");
        return u;
    }

    static User optUser(Req r) {
        return r.token == null ? null : byToken.get(r.token);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double num(String s, String msg) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw fail(msg);
        }
    }

    /** A JSON part of a multipart call. */
    static JsonObject obj(Req r, String part) {
        try {
            return r.json(part).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail("缺少数据: " + part);
        }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A whole number from a JSON part; missing or blank reads as 0. */
    static int n(JsonObject o, String key, String msg) {
        return s(o, key).isBlank() ? 0 : (int) num(s(o, key), msg);
    }

    /** The URL of an uploaded file part, or the old value when the app sent the part empty. */
    static String file(Req r, String part, String old) {
        return r.files.getOrDefault(part, old);
    }

    /** The last code each phone received, as the phone's owner would read it (the tests do). */
    static final Map<String, String> inbox = new java.util.concurrent.ConcurrentHashMap<>();

    public static String lastSms(String phone) {
        return inbox.get(phone);
    }

    /** The mine's administrator makes an account a viewer ("1") or fan operator ("3"); the app has no call for it. */
    public static void setUserType(String phone, String type) {
        byPhone.get(phone).userType = type;
    }

    /** What the server holds for a phone's account: linked WeChat id, shop JSON and its photo URLs (the tests read it). */
    public static Map<String, String> account(String phone) {
        synchronized (server) {
            User u = byPhone.get(phone);
            if (u == null) return null;
            Map<String, String> out = new HashMap<>();
            out.put("openId", u.openId);
            out.put("shop", u.store.shop == null ? null : u.store.shop.toString());
            out.put("storePic", u.store.storePic);
            out.put("businessLicense", u.store.license);
            return out;
        }
    }

    /** The app release the server offers: the app's own, until an operator publishes a newer one. */
    static volatile Map<String, Object> release = m("versionNumber", 1, "versionName", "1.0", "versionFile", "", "updateContent", "", "mandatoryUpdate", false);

    /** The backend's operator publishes a newer release of the app (the next version number), with its notes. */
    public static void publishRelease(String name, String notes) {
        release = m("versionNumber", (Integer) release.get("versionNumber") + 1, "versionName", name, "versionFile", "",
                "updateContent", notes, "mandatoryUpdate", false);
    }

    /** The unused voucher codes (核销码) that the customers of a phone's store hold for their paid orders (the tests read them). */
    public static List<String> voucherCodes(String phone) {
        return byPhone.get(phone).store.orders.stream().filter(o -> !(Boolean) o.get("redeemed"))
                .map(o -> (String) o.get("voucher")).filter(v -> !v.isEmpty())
                .collect(Collectors.toList());
    }

    /** The SMS gateway stand-in: prints the code it "sends". */
    static void sms(String purpose, String phone) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(purpose + phone, code);
        inbox.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    static void checkCode(String purpose, String phone, String code) {
        if (!code.equals(codes.get(purpose + phone))) throw fail("验证码错误");
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, int id, String what) {
        return list.stream().filter(x -> x.get(key).equals(id)).findFirst().orElseThrow(() -> fail(what + "不存在"));
    }

    // ---------------------------------------------------------------- routes

    static void register(BackendServer s) {
        server = s;
        account(s);
        shop(s);
        BackendMine.register(s);
        BackendLearn.register(s);
        BackendSpeaker.register(s);
    }

    private static Map<String, Object> userBean(User u) {
        return m("id", u.id, "mobile", u.phone, "account", u.phone, "nickname", u.nickname, "birthday", "", "sex", u.sex,
                "status", 1, "token", u.token, "storeId", String.valueOf(u.store.id), "userType", u.userType);
    }

    private static void newToken(User u) {
        if (u.token != null) byToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.token, u);
    }

    private static User known(String phone) {
        User u = byPhone.get(phone);
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    private static void account(BackendServer s) {
        s.on("getVerificationCode", r -> {
            if (!r.get("phone").matches("1\\d{10}")) throw fail("请输入正确的手机号码");
            sms("", r.get("phone"));
            return m();
        });
        s.on("register", r -> {
            String phone = r.get("phone");
            if (byPhone.containsKey(phone)) throw fail("该手机号已注册，请直接登录");
            checkCode("", phone, r.get("code"));
            User u = new User(phone);
            if (!r.get("password").isEmpty()) u.password = r.get("password");
            byPhone.put(phone, u);
            newToken(u);
            seedOrders(u.store);
            return m("token", u.token, "userId", u.id, "storeId", u.store.id);
        });
        s.on("login", r -> {
            User u = known(r.get("phone"));
            if (u.password == null) throw fail("尚未设置密码，请使用验证码登录");
            if (!u.password.equals(r.get("password"))) throw fail("密码错误");
            newToken(u);
            return userBean(u);
        });
        s.on("loginCode", r -> {
            User u = known(r.get("phone"));
            checkCode("", u.phone, r.get("code"));
            newToken(u);
            lastCodeLogin = u;
            return userBean(u);
        });
        // Called right after loginCode, before the app stores the new token: falls back to that user.
        s.on("bindWx", r -> {
            User u = optUser(r) != null ? optUser(r) : lastCodeLogin;
            if (u == null) throw new Fail("2", "请先登录");
            u.openId = r.get("openId");
            return "ok";
        });
        s.on("change_password", r -> {
            User u = user(r);
            if (u.password != null && !u.password.equals(r.get("oldPassword"))) throw fail("当前密码错误");
            u.password = r.get("newPassword");
            return m();
        });
        s.on("info", r -> {
            User u = user(r);
            return m("nickname", u.nickname, "sex", u.sex, "avatars", u.avatar.isEmpty() ? null : m("full", u.avatar),
                    "citys", regionPath(u.regionId));
        });
        s.on("update", r -> {
            user(r).avatar = r.get("avatar");
            return "ok";
        });
        s.on("updateSex", r -> {
            user(r).sex = r.getInt("sex", 0);
            return "ok";
        });
        s.on("updateRegion_id", r -> {
            user(r).regionId = r.getInt("region_id", 0);
            return "ok";
        });
        s.on("setUserInfo", r -> {
            User u = user(r);
            if (!r.get("avatar").isEmpty()) {
                try {
                    u.avatar = server.store("avatar.jpg", Base64.getMimeDecoder().decode(r.get("avatar")));
                } catch (IllegalArgumentException e) {
                    throw fail("头像数据错误");
                }
            }
            if (!r.get("nickname").isEmpty()) u.nickname = r.get("nickname");
            return "ok";
        });
        s.on("uploadImage", r -> {
            User u = user(r);
            if (r.fields.containsKey("oreInfo")) return BackendMine.saveOreInfo(u, r); // 矿区维护 sends its form here
            String url = r.files.get("image");
            if (url == null) throw fail("请选择图片");
            return m("full", url, "less", url);
        });
        s.on("feedback", r -> {
            user(r).feedback.add(m("question", r.get("question"), "image", r.get("image"), "content", r.get("content"), "time", now()));
            return "ok";
        });
        s.on("service_phone", r -> "400-000-0000");
        s.on("get_version", r -> release);
    }

    /**
     * Province, city and region of a region id, named from the region list the app ships (its address
     * picker sends only the region id).
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> regionPath(int regionId) {
        if (regions == null) {
            try {
                regions = server.gson.fromJson(Files.readString(Path.of("src/main/assets/address.json")), List.class);
            } catch (Exception e) {
                regions = new ArrayList<>();
            }
        }
        for (Map<String, Object> p : regions)
            for (Map<String, Object> c : (List<Map<String, Object>>) p.get("citys"))
                for (Map<String, Object> g : (List<Map<String, Object>>) c.get("regions"))
                    if (((Number) g.get("id")).intValue() == regionId)
                        return List.of(place(p), place(c), place(g));
        return new ArrayList<>();
    }

    private static Map<String, Object> place(Map<String, Object> p) {
        return m("id", ((Number) p.get("id")).intValue(), "name", p.get("name"), "regions", List.of());
    }

    // ---------------------------------------------------------------- shop

    private static final List<Map<String, Object>> SHOP_TYPES = List.of(
            m("serviceItemName", "洗车美容", "serviceItemNumber", 1), m("serviceItemName", "汽车维修", "serviceItemNumber", 2),
            m("serviceItemName", "轮胎服务", "serviceItemNumber", 3), m("serviceItemName", "保养", "serviceItemNumber", 4));
    /** Service-type tree: parent id → children. */
    private static final Map<String, List<Map<String, Object>>> SERVICE_TYPES = Map.of(
            "0", List.of(type(1, "洗车"), type(2, "美容"), type(3, "保养")),
            "1", List.of(type(11, "普通洗车"), type(12, "精致洗车"), type(13, "内饰清洗")),
            "2", List.of(type(21, "打蜡"), type(22, "镀晶"), type(23, "封釉")),
            "3", List.of(type(31, "机油更换"), type(32, "轮胎更换")));

    private static Map<String, Object> type(int id, String name) {
        return m("serviceTypeId", id, "serviceTypeName", name);
    }

    /** Orders come from customers, which no app call creates: each new store gets a few, paid ones with a voucher code. */
    private static void seedOrders(Store st) {
        String[][] menu = {{"普通洗车", "30.00", "25.00"}, {"精致洗车", "58.00", "48.00"}, {"打蜡", "120.00", "99.00"},
                {"内饰清洗", "88.00", "78.00"}, {"机油更换", "260.00", "230.00"}, {"镀晶", "300.00", "268.00"}};
        long day = 86_400_000L, t0 = today(), sinceMidnight = now() - t0;
        long[] times = {t0 + sinceMidnight / 4, t0 + sinceMidnight / 2, t0 + sinceMidnight * 3 / 4,
                t0 - day + 36_000_000L, t0 - 3 * day + 54_000_000L, t0 - 5 * day + 40_000_000L};
        int[] states = {1, 1, 0, 1, 1, 2};
        List<String> vouchers = new ArrayList<>();
        for (int i = 0; i < menu.length; i++) {
            String voucher = states[i] == 1 ? String.format("%08d", RND.nextInt(100_000_000)) : "";
            if (!voucher.isEmpty()) vouchers.add(voucher);
            st.orders.add(0, m("orderNo", "DD" + st.id + String.format("%04d", i + 1), "serviceItemName", menu[i][0],
                    "orderPrice", menu[i][1], "preferentialPrice", menu[i][2], "state", states[i], "createTime", times[i],
                    "voucher", voucher, "redeemed", false));
        }
        st.orders.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
        System.out.println("Store " + st.id + " voucher codes (核销码): " + String.join(", ", vouchers));
    }

    private static List<Map<String, Object>> paid(Store st, boolean todayOnly) {
        long t0 = today();
        return filter(st.orders, o -> o.get("state").equals(1) && (!todayOnly || (Long) o.get("createTime") >= t0));
    }

    private static double sum(List<Map<String, Object>> list, String key) {
        return list.stream().mapToDouble(o -> Double.parseDouble((String) o.get(key))).sum();
    }

    private static Map<String, Object> moneyModel(Store st) {
        double income = sum(paid(st, false), "preferentialPrice"), out = sum(st.withdrawals, "money");
        double frozen = sum(filter(st.withdrawals, w -> w.get("processingStatus").equals(0)), "money");
        return m("balance", money(income - out + frozen), "allSum", money(income), "toDaySales", String.valueOf(paid(st, true).size()),
                "toDaySum", money(sum(paid(st, true), "preferentialPrice")), "shopCheckState", st.shop == null ? 0 : 1,
                "availableAmount", money(income - out), "frozenAmount", money(frozen), "account", st.alipayAccount,
                "alipayName", st.alipayName, "alipayAccount", st.alipayAccount);
    }

    private static Map<String, Object> records(List<Map<String, Object>> all, Req r, String... keys) {
        return m("records", page(all, r.getInt("current", 1), r.getInt("size", 20)).stream().map(x -> pick(x, keys)).collect(Collectors.toList()));
    }

    private static final String[] ORDER = {"createTime", "serviceItemName", "orderNo", "orderPrice", "preferentialPrice", "state"};
    private static final String[] ITEM = {"serviceItemId", "image", "limitedPurchaseQuantity", "marketPrice", "actualPrice", "storeId",
            "deleted", "serviceItemName", "createTime", "universalTicket", "serviceTypeId", "state", "nonUniversalTicket"};

    private static Map<String, Object> income(Map<String, Object> o) {
        return m("orderNo", o.get("orderNo"), "transactionAmount", o.get("preferentialPrice"),
                "serviceItemName", o.get("serviceItemName"), "transactionHour", o.get("createTime"));
    }

    /** Reads a service item from the "merchantCarWashItem" JSON part into a stored record. */
    private static Map<String, Object> item(Map<String, Object> it, Req r) {
        JsonObject o = obj(r, "merchantCarWashItem");
        it.put("serviceItemName", s(o, "serviceItemName"));
        it.put("marketPrice", s(o, "marketPrice"));
        it.put("actualPrice", s(o, "actualPrice"));
        it.put("limitedPurchaseQuantity", n(o, "limitedPurchaseQuantity", "请输入数量"));
        it.put("universalTicket", n(o, "universalTicket", ""));
        it.put("nonUniversalTicket", n(o, "nonUniversalTicket", ""));
        it.put("serviceTypeId", n(o, "serviceTypeId", "请选择服务类型"));
        it.put("image", file(r, "image", (String) it.getOrDefault("image", "")));
        return it;
    }

    private static void shop(BackendServer s) {
        s.on("getShopType_data", r -> SHOP_TYPES);
        s.on("getFuwu_data", r -> m("records", SERVICE_TYPES.getOrDefault(r.get("parentId"), List.of())));
        s.on("uploadShop", r -> {
            Store st = user(r).store;
            st.shop = obj(r, "shop");
            st.storePic = file(r, "storePic", st.storePic);
            st.license = file(r, "businessLicense", st.license);
            return m("full", st.storePic, "less", st.license);
        });
        s.on("shop_detail", r -> {
            Store st = user(r).store;
            if (st.shop == null) throw fail("尚未填写店铺资料");
            JsonObject shop = st.shop.deepCopy();
            shop.addProperty("storePic", st.storePic);
            shop.addProperty("businessLicense", st.license);
            SHOP_TYPES.stream().filter(t -> String.valueOf(t.get("serviceItemNumber")).equals(s(shop, "serviceitem")))
                    .findFirst().ifPresent(t -> shop.addProperty("serviceItemName", (String) t.get("serviceItemName")));
            return shop;
        });
        s.on("shop_money", r -> moneyModel(user(r).store));
        s.on("yue_money", r -> moneyModel(user(r).store));
        s.on("search_zfb", r -> moneyModel(user(r).store));
        s.on("bind_zfb", r -> {
            Store st = user(r).store;
            st.alipayName = r.get("alipayName");
            st.alipayAccount = r.get("alipayAccount");
            return m();
        });
        s.on("get_tixian_yzcode", r -> {
            sms("tixian:", user(r).phone);
            return m();
        });
        s.on("get_shopWithdraw", r -> {
            User u = user(r);
            checkCode("tixian:", u.phone, r.get("code"));
            double amount = num(r.get("money"), "请输入正确的金额");
            double available = Double.parseDouble((String) moneyModel(u.store).get("availableAmount"));
            if (amount <= 0) throw fail("请输入正确的金额");
            if (amount > available) throw fail("提现金额不能大于可用余额");
            codes.remove("tixian:" + u.phone);
            u.store.withdrawals.add(0, m("orderNumber", "TX" + now(), "money", money(amount), "withdrawMethod", r.getInt("withdrawMethod", 2),
                    "collectionAccount", u.store.alipayAccount == null ? "" : u.store.alipayAccount, "processingTime", now(),
                    "processingStatus", 0, "processingResult", ""));
            return m();
        });
        s.on("TiXian_list", r -> records(user(r).store.withdrawals, r, "orderNumber", "money", "withdrawMethod",
                "collectionAccount", "processingTime", "processingStatus", "processingResult"));
        s.on("Today_list", r -> m("records", page(paid(user(r).store, true), r.getInt("current", 1), r.getInt("size", 20))
                .stream().map(BackendApi::income).collect(Collectors.toList())));
        s.on("leiji_list", r -> m("records", page(paid(user(r).store, false), r.getInt("current", 1), r.getInt("size", 20))
                .stream().map(BackendApi::income).collect(Collectors.toList())));
        s.on("today_order", r -> records(filter(user(r).store.orders, o -> (Long) o.get("createTime") >= today()), r, ORDER));
        s.on("Order_list", r -> records(filter(user(r).store.orders, o -> o.get("state").equals(1) == r.get("payType").equals("1")), r, ORDER));
        s.on("bind_device", r -> {
            String code = r.get("code");
            Map<String, Object> o = user(r).store.orders.stream().filter(x -> code.equals(x.get("voucher"))).findFirst()
                    .orElseThrow(() -> fail("核销码无效"));
            if ((Boolean) o.get("redeemed")) throw fail("该核销码已使用");
            o.put("redeemed", true);
            return m();
        });

        s.on("fuwu_list", r -> {
            List<Map<String, Object>> all = user(r).store.items;
            int size = r.getInt("size", 20);
            return m("current", r.getInt("current", 1), "total", all.size(), "pages", (all.size() + size - 1) / Math.max(size, 1), "size", size,
                    "records", page(all, r.getInt("current", 1), size).stream().map(x -> pick(x, ITEM)).collect(Collectors.toList()));
        });
        s.on("Add_project", r -> {
            Store st = user(r).store;
            Map<String, Object> it = item(m("serviceItemId", id(), "storeId", st.id, "deleted", 0, "state", 1, "createTime", now()), r);
            st.items.add(0, it);
            return m("full", it.get("image"), "less", it.get("image"));
        });
        s.on("Edit_project", r -> {
            JsonObject o = obj(r, "merchantCarWashItem");
            Map<String, Object> it = item(find(user(r).store.items, "serviceItemId", n(o, "serviceItemId", "服务项目不存在"), "服务项目"), r);
            return m("full", it.get("image"), "less", it.get("image"));
        });
        s.on("dele_project", r -> {
            Store st = user(r).store;
            st.items.remove(find(st.items, "serviceItemId", r.getInt("serviceItemId", -1), "服务项目"));
            return m("records", List.of());
        });

        s.on("Add_quan", r -> {
            Store st = user(r).store;
            JsonObject o = obj(r, "ticket");
            Map<String, Object> t = m("ticketId", id(), "type", 3, "enable", 1, "storeId", String.valueOf(st.id), "img", file(r, "ticketImg", ""));
            for (String k : new String[]{"name", "money", "quantity", "days", "intro", "rule", "remark"}) t.put(k, s(o, k));
            st.tickets.add(0, t);
            return m("full", t.get("img"), "less", t.get("img"));
        });
        s.on("ticket_list", r -> records(user(r).store.tickets, r, "ticketId", "name", "money", "intro", "days", "rule", "type"));
        s.on("ticket_detail", r -> pick(find(user(r).store.tickets, "ticketId", r.getInt("ticketId", -1), "优惠券"),
                "img", "name", "money", "quantity", "days", "intro", "rule", "remark", "storeId", "enable"));
        s.on("ticket_open", r -> {
            Map<String, Object> t = find(user(r).store.tickets, "ticketId", r.getInt("ticketId", -1), "优惠券");
            t.put("enable", r.get("enable").equals("1") ? 1 : 0);
            return pick(t, "img", "name", "money", "quantity", "days", "intro", "rule", "remark", "storeId", "enable");
        });
        s.on("dele_ticket", r -> {
            Store st = user(r).store;
            st.tickets.remove(find(st.tickets, "ticketId", r.getInt("ticketId", -1), "优惠券"));
            return m("records", List.of());
        });
    }
}
