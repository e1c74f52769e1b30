/*
 * Stand-in backend, mine area: the monitoring sites of a user's mine (oreInfoId = the user's store id),
 * their install data, wind direction and correction coefficients, the mine-area data, sensors with alarm
 * thresholds, and the fan (frequency-converter) cabinet of each device that carries a fan sensor.
 * A sensor's "sensorId" is the id of the device it is wired to, as typed when adding it; the server's own
 * id is "oreSensorId". Readings are seed data: a daily curve plus noise per sensor, one reading every
 * 10 minutes; a fan sensor reads the air volume of its cabinet. The stand-in commands no real machine.
 */
package stubserver;

import com.google.gson.JsonObject;
import stubserver.BackendServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Year;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.LinkedHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.BackendApi.*;

final class BackendMine {

    static final class Site {
        final int id = id();
        String name, site, num, remark, wind = "", coefficient = "";
        double altitude;
        long coeffTime;
        List<String> coeffs = new ArrayList<>();
        final Map<String, Object> defend = m("tunnelArea", "", "regionCoding", "", "installationLocation", "", "altitude", "",
                "wallDistance", "", "remark", "", "tempInstallImg", "", "tempEquipmentImg", "");
    }

    static final class Sensor {
        final int id = id();
        Site site;
        Type type;
        Fan fan;
        String name, device, equipment, remark;
        double up, down;
        int warningOpen = 1;
    }

    /** A fan cabinet; a new one runs at 40 Hz. */
    static final class Fan {
        final int id = id();
        final long created = now();
        boolean running = true;
        int freq = 40;
        long since = now(), runMs;
    }

    /** A sensor type: code, name, unit, typical value and swing, default alarm thresholds, decimals. */
    record Type(int code, String name, String unit, double base, double amp, double down, double up, int decimals) {
    }

    static final int FAN = 10;
    static final long SLOT = 600, DAYS_KEPT = 30;
    static final List<Type> TYPES = List.of(
            new Type(1, "温度", "℃", 22, 3, 0, 35, 1), new Type(2, "湿度", "%RH", 65, 10, 20, 95, 1),
            new Type(3, "气压", "hPa", 1005, 4, 950, 1050, 1), new Type(4, "甲烷", "%", 0.3, 0.15, 0, 1, 2),
            new Type(5, "一氧化碳", "ppm", 12, 5, 0, 24, 1), new Type(6, "粉尘", "mg/m³", 3, 1.5, 0, 10, 1),
            new Type(7, "氧气", "%", 20.6, 0.3, 19.5, 23, 1), new Type(8, "硫化氢", "ppm", 2, 1, 0, 6.6, 1),
            new Type(9, "风速", "m/s", 2.5, 1.2, 0.25, 8, 2), new Type(FAN, "风机", "", 0, 0, 0, 400, 1));
    static final Map<String, Object> WEATHER = m("text", "晴", "temp", "18℃", "rh", "45%");

    // ---------------------------------------------------------------- readings

    static long slot(long sec) {
        return sec - Math.floorMod(sec, SLOT);
    }

    static long nowSlot() {
        return slot(now() / 1000);
    }

    /** The reading of a sensor at a time (epoch seconds). */
    static double value(Sensor s, long sec) {
        double noise = new Random(s.id * 100_003L + sec / SLOT).nextDouble() * 2 - 1, v;
        if (s.fan != null) v = s.fan.running ? s.fan.freq * 5.2 + noise * 6 : 0;
        else v = s.type.base + s.type.amp * (0.8 * Math.sin(2 * Math.PI * Math.floorMod(sec, 86400) / 86400.0 + s.id) + 0.2 * noise);
        double scale = Math.pow(10, s.type.decimals);
        return Math.round(v * scale) / scale;
    }

    static String text(Sensor s, double v) {
        return String.format(Locale.ROOT, "%." + s.type.decimals + "f", v);
    }

    /** "5" alarm off, "1" outside the thresholds, "0" normal. */
    static String state(Sensor s, double v) {
        return s.warningOpen == 0 ? "5" : v > s.up || v < s.down ? "1" : "0";
    }

    static boolean alarmed(Sensor s) {
        return state(s, value(s, nowSlot())).equals("1");
    }

    static Object plain(double d) {
        return d == Math.rint(d) ? (Object) (long) d : (Object) d;
    }

    /** One sensor as the sensor beans read it (their field names overlap). */
    static Map<String, Object> row(Sensor s) {
        long at = nowSlot();
        double v = value(s, at);
        return m("oreSensorId", s.id, "oreSiteId", s.site.id, "oreSiteName", s.site.name, "oreSiteSite", s.site.site,
                "oreSiteNum", s.site.num, "tunnelArea", s.site.defend.get("tunnelArea"), "sensorName", s.name, "remark", s.remark,
                "sensorId", s.device, "equipmentId", s.equipment, "equipmentName", "设备 " + s.device, "sensorType", s.type.code,
                "sensorUnit", s.type.unit, "thresholdUp", plain(s.up), "thresholdDown", plain(s.down), "warningOpen", s.warningOpen,
                "oreSensorAlarmPush", s.warningOpen, "state", state(s, v), "showState", 1, "sitePower", 0, "newestData", text(s, v),
                "newestDataText", text(s, v) + s.type.unit, "oldNewestData", Math.round(value(s, at - SLOT)), "updateDate", at);
    }

    /** A row for the beans that read thresholds as ints, with the mine's counts. */
    static Map<String, Object> summaryRow(Sensor s, User u, List<Sensor> group) {
        Map<String, Object> row = row(s);
        row.put("thresholdUp", Math.round(s.up));
        row.put("thresholdDown", Math.round(s.down));
        row.putAll(m("count", group.size(), "siteCount", u.store.sites.size(), "sensorCount", u.store.sensors.size(),
                "sensorTypeCount", u.store.sensors.stream().map(x -> x.type).distinct().count(),
                "normalWarning", group.stream().filter(x -> !alarmed(x)).count(),
                "firstLevelWarning", group.stream().filter(BackendMine::alarmed).count(), "secondaryWarning", 0));
        return row;
    }

    // ---------------------------------------------------------------- lookups

    static Site site(User u, String id) {
        return u.store.sites.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElseThrow(() -> fail("监测点不存在"));
    }

    static Sensor sensor(User u, String id) {
        return u.store.sensors.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElseThrow(() -> fail("传感器不存在"));
    }

    /** Device filter: empty or "suoyou" (all) matches every sensor. */
    static boolean onDevice(Sensor s, String device) {
        return device.isEmpty() || device.equals("suoyou") || s.device.equals(device);
    }

    static List<Map<String, Object>> rows(User u, Predicate<Sensor> which) {
        return filter(u.store.sensors, which).stream().map(BackendMine::row).collect(Collectors.toList());
    }

    /** The devices (one per site and device id) that the chosen sensors are wired to. */
    static List<Map<String, Object>> devices(User u, Predicate<Sensor> which) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Sensor s : filter(u.store.sensors, which))
            out.putIfAbsent(s.site.id + "/" + s.device, m("oreSiteId", String.valueOf(s.site.id), "oreInfoId", String.valueOf(u.store.id),
                    "oreSiteName", s.site.name, "equipmentId", s.equipment, "equipmentName", "设备 " + s.device, "sensorId", s.device));
        return new ArrayList<>(out.values());
    }

    static Sensor fanSensor(User u, String device) {
        return u.store.sensors.stream().filter(s -> s.fan != null && s.device.equals(device)).findFirst()
                .orElseThrow(() -> fail("该设备未接入变频柜"));
    }

    static void fill(Site st, JsonObject o) {
        st.name = s(o, "name");
        st.site = s(o, "site");
        st.num = s(o, "num");
        st.remark = s(o, "remark");
        st.altitude = num(s(o, "altitude"), "海拔须为数字");
    }

    /** 矿区维护: the mine-area form and its drawing, sent through uploadImage. */
    static Map<String, Object> saveOreInfo(User u, Req r) {
        JsonObject o = obj(r, "oreInfo");
        for (String k : new String[]{"name", "address", "altitude", "longitude", "latitude"}) u.store.oreInfo.put(k, s(o, k));
        u.store.oreInfo.put("img", file(r, "img", (String) u.store.oreInfo.get("img")));
        return m("full", u.store.oreInfo.get("img"), "less", u.store.oreInfo.get("img"));
    }

    /** Max, min and average per month (showType 0), day (1) or hour (2) of the chosen period, up to now. */
    static Map<String, Object> curve(Sensor s, int showType, String time) {
        LocalDateTime from;
        ChronoUnit unit;
        int count;
        long step;
        String label;
        try {
            if (showType == 0) {
                from = Year.parse(time.substring(0, 4)).atDay(1).atStartOfDay();
                unit = ChronoUnit.MONTHS; count = 12; step = 21_600; label = "MM月";
            } else if (showType == 1) {
                YearMonth ym = YearMonth.parse(time.substring(0, 7));
                from = ym.atDay(1).atStartOfDay();
                unit = ChronoUnit.DAYS; count = ym.lengthOfMonth(); step = 3_600; label = "dd日";
            } else {
                from = LocalDate.parse(time.substring(0, 10)).atStartOfDay();
                unit = ChronoUnit.HOURS; count = 24; step = SLOT; label = "HH:00";
            }
        } catch (RuntimeException e) {
            throw fail("查询时间格式错误");
        }
        List<Map<String, Object>> max = new ArrayList<>(), min = new ArrayList<>(), avg = new ArrayList<>();
        ZoneId zone = ZoneId.systemDefault();
        long nowSec = now() / 1000, oldest = nowSlot() - DAYS_KEPT * 86400;
        for (int i = 0; i < count; i++) {
            LocalDateTime start = from.plus(i, unit);
            long a = Math.max(start.atZone(zone).toEpochSecond(), oldest), b = Math.min(from.plus(i + 1, unit).atZone(zone).toEpochSecond(), nowSec);
            if (a >= b) continue;
            double hi = -Double.MAX_VALUE, lo = Double.MAX_VALUE, sum = 0;
            int n = 0;
            for (long t = slot(a); t < b; t += step, n++) {
                double v = value(s, slot(t));
                hi = Math.max(hi, v);
                lo = Math.min(lo, v);
                sum += v;
            }
            String node = start.format(DateTimeFormatter.ofPattern(label));
            max.add(m("timeNodes", node, "curveData", hi));
            min.add(m("timeNodes", node, "curveData", lo));
            avg.add(m("timeNodes", node, "curveData", Double.parseDouble(text(s, sum / n))));
        }
        return m("max", max, "min", min, "avg", avg);
    }

    // ---------------------------------------------------------------- routes

    static void register(BackendServer s) {
        s.on("addOreSite", r -> {
            Site st = new Site();
            fill(st, obj(r, "oreSite"));
            user(r).store.sites.add(st);
            return m();
        });
        s.on("updateOreSite", r -> {
            JsonObject o = obj(r, "oreSite");
            fill(site(user(r), s(o, "oreSiteId")), o);
            return m();
        });
        s.on("getOre_data", r -> {
            User u = user(r);
            Site st = site(u, r.get("oreSiteId"));
            return m("oreSiteId", String.valueOf(st.id), "oreInfoId", String.valueOf(u.store.id), "name", st.name, "site", st.site,
                    "num", st.num, "altitude", st.altitude, "remark", st.remark);
        });
        s.on("OreSite_list", r -> siteList(user(r).store.sites, r));
        s.on("search_OreSite_list", r -> {
            String key = r.get("searchKey").trim();
            return siteList(filter(user(r).store.sites, x -> (x.name + "\n" + x.num + "\n" + x.site).contains(key)), r);
        });
        s.on("getOreDefend_data", r -> site(user(r), r.get("oreSiteId")).defend);
        s.on("uploadDataDenfend", r -> {
            JsonObject o = obj(r, "oreSite");
            Map<String, Object> d = site(user(r), s(o, "oreSiteId")).defend;
            for (String k : new String[]{"tunnelArea", "regionCoding", "installationLocation", "altitude", "wallDistance", "remark"}) d.put(k, s(o, k));
            d.put("tempEquipmentImg", file(r, "equipmentImg", (String) d.get("tempEquipmentImg")));
            d.put("tempInstallImg", file(r, "installImg", (String) d.get("tempInstallImg")));
            return m("full", d.get("tempEquipmentImg"), "less", d.get("tempInstallImg"));
        });
        s.on("getDefend_data", r -> m("result", user(r).store.oreInfo));
        s.on("get_fx__data", r -> m("extent", site(user(r), r.get("oreSiteId")).wind));
        s.on("submit_WindDegree", r -> {
            site(user(r), r.get("oreSiteId")).wind = r.get("windDegree");
            return m();
        });
        s.on("coefficient_data", r -> {
            Site st = site(user(r), r.get("oreSiteId"));
            return m("data", st.coefficient, "updateDate", (int) (st.coeffTime / 1000), "oreSiteId", st.id, "sensorType", "9",
                    "collectDataList", st.coeffs);
        });
        s.on("submit_coefficient_data", r -> {
            Site st = site(user(r), r.get("oreSiteId"));
            List<String> values = Arrays.asList(r.get("values").split(","));
            if (values.size() != r.getInt("count", 9)) throw fail("请填写" + r.getInt("count", 9) + "个系数");
            st.coeffs = values;
            st.coefficient = r.get("coefficient");
            st.coeffTime = now();
            return m();
        });

        s.on("add_sensor", r -> {
            User u = user(r);
            Site st = site(u, r.get("oreSiteId"));
            String typed = r.get("sensorType").trim();
            Type type = TYPES.stream().filter(t -> typed.equals(String.valueOf(t.code)) || typed.equals(t.name)).findFirst()
                    .orElseThrow(() -> fail("传感器类型不存在，可填: " + TYPES.stream().map(t -> t.code + t.name).collect(Collectors.joining(" "))));
            if (r.get("sensorId").isBlank()) throw fail("请输入设备ID");
            Sensor x = new Sensor();
            x.site = st;
            x.type = type;
            x.name = r.get("sensorName");
            x.device = r.get("sensorId").trim();
            x.equipment = r.get("equipmentId").isEmpty() ? x.device : r.get("equipmentId");
            x.remark = r.get("remark");
            x.up = type.up;
            x.down = type.down;
            if (type.code == FAN) x.fan = u.store.fans.computeIfAbsent(x.device, d -> new Fan());
            u.store.sensors.add(x);
            return m();
        });
        s.on("dele_device", r -> {
            User u = user(r);
            Sensor x = sensor(u, r.get("oreSensorId"));
            u.store.sensors.remove(x);
            if (x.fan != null && u.store.sensors.stream().noneMatch(o -> o.fan == x.fan)) u.store.fans.remove(x.device);
            return m();
        });
        s.on("getSensor_data", r -> {
            Sensor x = sensor(user(r), r.get("sensorId"));
            double v = value(x, nowSlot());
            return m("newestData", text(x, v), "sensorId", x.device, "state", state(x, v), "equipmentId", x.equipment,
                    "sensorName", x.name, "thresholdUp", x.up, "thresholdDown", x.down, "warningOpen", x.warningOpen);
        });
        s.on("save_sensor_data", r -> {
            Sensor x = sensor(user(r), r.get("sensorId"));
            x.up = num(r.get("thresholdUp"), "上限预警值须为数字");
            x.down = num(r.get("thresholdDown"), "下限预警值须为数字");
            x.warningOpen = r.getInt("warningOpen", 1);
            return m();
        });

        s.on("device_list", r -> {
            User u = user(r);
            List<Map<String, Object>> types = TYPES.stream().filter(t -> u.store.sensors.stream().anyMatch(x -> x.type == t))
                    .map(t -> m("name", t.name, "count", String.valueOf(u.store.sensors.stream().filter(x -> x.type == t).count()),
                            "sensorType", String.valueOf(t.code))).collect(Collectors.toList());
            return m("result", m("sensorCount", String.valueOf(u.store.sensors.size()), "siteCount", String.valueOf(u.store.sites.size()),
                    "rows", types, "tbWeather", WEATHER));
        });
        s.on("get_toast", r -> {
            long n = user(r).store.sensors.stream().filter(BackendMine::alarmed).count();
            return m("show", n > 0 ? 1 : 0, "title", n > 0 ? "当前有" + n + "个传感器告警，请及时处理" : "");
        });
        s.on("findOreSensorsBySiteId", r -> {
            User u = user(r);
            Site st = site(u, r.get("oreSiteId"));
            List<Map<String, Object>> all = rows(u, x -> x.site == st && onDevice(x, r.get("sensorId")));
            double air = filter(u.store.sensors, x -> x.site == st && x.fan != null).stream().mapToDouble(x -> value(x, nowSlot())).sum();
            return m("total", all.size(), "airFlaw", String.format(Locale.ROOT, "%.1fm³/min", air),
                    "rows", page(all, r.getInt("pageNo", 1), r.getInt("prePage", 20)));
        });
        s.on("All_Device_list", r -> {
            User u = user(r);
            Site st = site(u, r.get("oreSiteId"));
            return devices(u, x -> x.site == st);
        });
        s.on("AllSite_list", r -> devices(user(r), x -> true));
        s.on("findAllSensors", r -> rows(user(r), x -> String.valueOf(x.site.id).equals(r.get("oreSiteId")) && onDevice(x, r.get("sensorId"))));
        s.on("sensor_type_list", r -> {
            User u = user(r);
            List<Sensor> group = filter(u.store.sensors, x -> String.valueOf(x.type.code).equals(r.get("sensorType")));
            return group.stream().map(x -> summaryRow(x, u, group)).collect(Collectors.toList());
        });
        s.on("WaringDevice_list", r -> {
            User u = user(r);
            List<Sensor> group = filter(u.store.sensors, BackendMine::alarmed);
            return group.stream().map(x -> summaryRow(x, u, group)).collect(Collectors.toList());
        });
        s.on("history_data", r -> {
            User u = user(r);
            List<Sensor> of = filter(u.store.sensors, x -> onDevice(x, r.get("sensorId"))
                    && (r.get("sensorType").isEmpty() || String.valueOf(x.type.code).equals(r.get("sensorType"))));
            List<Map<String, Object>> rows = new ArrayList<>();
            int size = r.getInt("prePage", 20), from = (Math.max(r.getInt("pageNo", 1), 1) - 1) * size;
            long kept = of.size() * DAYS_KEPT * 86400 / SLOT;
            for (long i = from; i < Math.min(from + size, kept); i++) { // newest first, the sensors' readings interleaved
                Sensor x = of.get((int) (i % of.size()));
                long at = nowSlot() - i / of.size() * SLOT;
                double v = value(x, at);
                rows.add(m("updateDate", String.valueOf(at), "data", text(x, v) + x.type.unit, "showState", 1, "state", state(x, v),
                        "sensorType", String.valueOf(x.type.code)));
            }
            return m("rows", rows);
        });
        s.on("get_CurveInformation_data", r -> {
            User u = user(r);
            return u.store.sensors.stream().filter(x -> x.device.equals(r.get("sensorId")) && String.valueOf(x.type.code).equals(r.get("sensorType")))
                    .findFirst().map(x -> curve(x, r.getInt("showType", 2), r.get("searchTime")))
                    .orElse(m("max", List.of(), "min", List.of(), "avg", List.of()));
        });

        s.on("getFengJi_status", r -> {
            Sensor x = fanSensor(user(r), r.get("sensorId"));
            Fan f = x.fan;
            int hz = f.running ? f.freq : 0;
            long runMs = f.runMs + (f.running ? now() - f.since : 0);
            return m("frequencyConverterId", f.id, "frequencyConverterNumber", "BP-" + x.device, "frequencyConverterName", x.name + "变频柜",
                    "installSite", x.site.site, "runningSpeed", String.valueOf(hz * 29), "inverterFault", "无",
                    "creationTime", fmt(f.created, "yyyy-MM-dd HH:mm:ss"), "runFrequency", String.valueOf(hz), "busVoltage", "540",
                    "outputCurrent", String.format(Locale.ROOT, "%.1f", hz * 1.1), "outputPower", String.format(Locale.ROOT, "%.1f", hz * 0.6),
                    "outputTorque", String.valueOf(hz * 2), "internalTemperature", String.valueOf(25 + hz / 3),
                    "queryTime", fmt(now(), "yyyy-MM-dd HH:mm:ss"), "outputVoltage", String.valueOf(hz * 380 / 50), "hostId", x.device,
                    "setFrequency", String.valueOf(f.freq), "status", f.running ? 1 : 0,
                    "operationHours", String.format(Locale.ROOT, "%.1f", runMs / 3_600_000.0), "oreSiteId", x.site.id, "remark", x.remark,
                    "oreSite", m("oreSiteId", x.site.id, "name", x.site.name, "site", x.site.site, "num", x.site.num,
                            "altitude", Math.round(x.site.altitude), "remark", x.site.remark, "oreSiteStatus", 1),
                    "operatingStatus", f.running ? 1 : 3);
        });
        s.on("get_FengJi_yzcode", r -> {
            sms("fengji:", user(r).phone);
            return m();
        });
        s.on("get_FengJi_yz", r -> {
            User u = user(r);
            checkCode("fengji:", u.phone, r.get("code"));
            codes.remove("fengji:" + u.phone);
            u.fanVerified = true;
            return m();
        });
        s.on("Control_FengJi_status", r -> {
            User u = user(r);
            Fan f = fanSensor(u, r.get("sensorId")).fan;
            if (!u.fanVerified) throw fail("请先完成短信验证");
            switch (r.get("action")) {
                case "start" -> {
                    if (!f.running) f.since = now();
                    f.running = true;
                }
                case "stop" -> {
                    if (f.running) f.runMs += now() - f.since;
                    f.running = false;
                }
                case "frequencyModification" -> f.freq = (int) num(r.get("value"), "频率须为数字");
                default -> throw fail("未知操作");
            }
            u.fanVerified = false;
            System.out.println("Fan cabinet " + r.get("sensorId") + ": " + r.get("action") + (f.running ? " (running at " + f.freq + " Hz)" : " (stopped)"));
            return m();
        });
    }

    static Map<String, Object> siteList(List<Site> sites, Req r) {
        return m("rows", page(sites, r.getInt("pageNo", 1), r.getInt("prePage", 20)).stream()
                .map(x -> m("oreSiteId", String.valueOf(x.id), "name", x.name, "num", x.num, "site", x.site)).collect(Collectors.toList()));
    }
}
