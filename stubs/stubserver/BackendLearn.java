/*
 * Stand-in backend, learning and personal area: content lists and details (Q&A "matter", dictionary "dict",
 * articles "text", stories "classic", course chapters "study"), collections, reading history, search
 * history, questions asked by users, FAQ, system messages, practice papers and check-ins.
 * Seed data (no app call creates it): the content itself, hot search tags, FAQ, messages and practice
 * papers; the audio of stories and courses is a short tone and the covers one small picture, both served
 * by this server.
 */
package stubserver;

import stubserver.BackendServer.Req;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static stubserver.BackendApi.*;

final class BackendLearn {

    static final class Item {
        final int id = id();
        final String kind, title, desc, author, content, course;
        final long created;
        final List<String> photos = new ArrayList<>(), replies = new ArrayList<>();
        int browse;

        Item(String kind, String title, String desc, String author, String content, String course, long created) {
            this.kind = kind;
            this.title = title;
            this.desc = desc;
            this.author = author;
            this.content = content;
            this.course = course;
            this.created = created;
        }
    }

    static final Map<String, String> KINDS = Map.of("matter", "问答", "dict", "词典", "text", "文章", "classic", "故事", "study", "课程");
    /** Q&A-style kinds; the others are "book" style (collections and history are split the same way). */
    static final Set<String> QA = Set.of("matter", "dict");
    static final List<Item> items = new ArrayList<>();
    static final List<Map<String, Object>> messages = new ArrayList<>();
    static String cover = "", audio = "";

    static final List<String> HOT = List.of("论语", "三字经", "孔融让梨", "劝学", "成语");
    static final List<Map<String, Object>> FAQ = List.of(
            m("title", "如何添加监测点？", "content", "在“监测”页点击右上角的“+”，填写监测点名称、位置、编号和海拔后保存。"),
            m("title", "如何设置传感器预警值？", "content", "在监测点的传感器列表中点击传感器，进入预警设置，填写上下限并打开预警开关后保存。"),
            m("title", "提现多久到账？", "content", "提现申请提交后由平台审核处理，处理进度可在提现记录中查看。"),
            m("title", "忘记密码怎么办？", "content", "可使用验证码登录，登录后在个人信息中修改密码。"));
    static final List<Map<String, Object>> PAPERS = List.of(
            paper("1", "1", "2019年国学常识真题", "2019", "0.6"), paper("1", "1", "2018年国学常识真题", "2018", "0.5"),
            paper("1", "2", "2019年古诗文阅读真题", "2019", "0.7"), paper("30", "adult", "国学基础巩固练习（一）", "2020", "0.4"),
            paper("30", "adult", "国学基础巩固练习（二）", "2020", "0.5")); // 巩固模考 sends the default category (Constant.adutst)

    static Map<String, Object> paper(String type, String catid, String title, String year, String difficulty) {
        return m("type", type, "catid", catid, "PaperId", String.valueOf(id()), "PaperTitle", title, "ExamYear", year,
                "DifficultyFactor", difficulty, "Score", "100", "ExamDuration", "90", "ExamUserCount", "1286", "UserCount", "");
    }

    /** Content, messages and the served media, made once when the server starts. */
    static void seed() {
        cover = server.store("cover.png", png());
        audio = server.store("lesson.wav", wav());
        long t = now() / 1000 - 30 * 86400;
        String[][] seed = {
                {"matter", "“学而时习之”的“习”是什么意思？", "论语", "“习”本义是小鸟反复练习飞翔，这里指按时温习、实践所学的内容。"},
                {"matter", "《三字经》适合几岁的孩子读？", "三字经", "一般四到六岁即可开始诵读，先熟读成诵，再逐步讲解字义。"},
                {"matter", "每天学习国学多长时间合适？", "学习方法", "建议每天二十到三十分钟，贵在坚持，可配合打卡记录。"},
                {"dict", "温故知新", "成语", "温习旧的知识，从而得到新的理解和体会。出自《论语·为政》。"},
                {"dict", "孜孜不倦", "成语", "形容勤勉努力，不知疲倦。出自《尚书·君陈》。"},
                {"dict", "锲而不舍", "成语", "雕刻一件东西，一直刻下去不放手。比喻有恒心，有毅力。出自《荀子·劝学》。"},
                {"text", "《劝学》导读", "荀子", "君子曰：学不可以已。青，取之于蓝，而青于蓝；冰，水为之，而寒于水。"},
                {"text", "《弟子规》总叙", "李毓秀", "弟子规，圣人训。首孝悌，次谨信。泛爱众，而亲仁。有余力，则学文。"},
                {"classic", "孔融让梨", "《后汉书》", "孔融四岁时，与兄弟一起吃梨，他总是拿最小的。大人问他，他说：“我年纪小，应该吃小的。”"},
                {"classic", "凿壁偷光", "《西京杂记》", "匡衡勤学而无烛，邻舍有烛而不逮，衡乃穿壁引其光，以书映光而读之。"},
                {"classic", "程门立雪", "《宋史》", "杨时拜见程颐，程颐正闭目养神，杨时与游酢侍立不去。程颐醒来，门外雪已深一尺。"},
                {"study", "学而篇 第一", "论语选读", "学而时习之，不亦说乎？有朋自远方来，不亦乐乎？人不知而不愠，不亦君子乎？"},
                {"study", "为政篇 第二", "论语选读", "为政以德，譬如北辰，居其所而众星共之。"},
                {"study", "里仁篇 第四", "论语选读", "见贤思齐焉，见不贤而内自省也。"},
                {"study", "人之初 性本善", "三字经", "人之初，性本善。性相近，习相远。"},
                {"study", "昔孟母 择邻处", "三字经", "昔孟母，择邻处。子不学，断机杼。"}};
        for (String[] x : seed) {
            boolean study = x[0].equals("study");
            Item it = new Item(x[0], x[1], study ? x[2] + " · " + x[1] : x[3].substring(0, Math.min(20, x[3].length())),
                    study ? "国学讲堂" : x[2], x[3], study ? x[2] : "", t += 3600);
            if (x[0].equals("matter")) it.replies.add(x[3]);
            items.add(0, it);
        }
        String[][] notes = {
                {"系统升级通知", "为提升服务质量，平台将于近期进行系统升级，升级期间部分功能可能短暂不可用。"},
                {"安全生产月活动", "请各矿区加强通风与瓦斯监测，及时处理传感器告警。"},
                {"风机远程控制上线", "变频柜状态可在监测点页面查看，有权限的用户经短信验证后可远程启停风机、调整频率。"}};
        for (String[] n : notes)
            messages.add(0, m("id", id(), "title", n[0], "content", n[1], "create_time", String.valueOf(t += 86400), "browse", 0,
                    "covers", m("full", "")));
    }

    /** A 64×64 picture for covers and the share QR slot. */
    static byte[] png() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xBE9F67));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillRect(16, 16, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** One second of a 440 Hz tone, 8 kHz 8-bit mono WAV. */
    static byte[] wav() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(n).putInt(n).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / n)));
        return b.array();
    }

    // ---------------------------------------------------------------- views

    static Map<String, Object> media(String url) {
        return m("full", url, "less", url);
    }

    static boolean hasAudio(Item it) {
        return it.kind.equals("classic") || it.kind.equals("study");
    }

    static Map<String, Object> types(Item it) {
        return m("key", it.kind, "value", KINDS.get(it.kind));
    }

    static Map<String, Object> listBean(Item it) {
        return m("id", it.id, "title", it.title, "desc", it.desc, "author", it.author, "browse", it.browse,
                "covers", media(it.photos.isEmpty() ? cover : it.photos.get(0)), "types", types(it),
                "use_audio", hasAudio(it) ? media(audio) : null);
    }

    static Item item(int id, String... kinds) {
        return items.stream().filter(x -> x.id == id && Arrays.asList(kinds).contains(x.kind)).findFirst()
                .orElseThrow(() -> fail("内容不存在"));
    }

    /** A detail read: counts the view and puts the item at the top of the reader's history. */
    static Item read(Req r, int id, String... kinds) {
        Item it = item(id, kinds);
        it.browse++;
        User u = optUser(r);
        if (u != null) {
            u.history.removeIf(h -> h.get("rid").equals(it.id));
            u.history.add(0, m("rid", it.id, "time", now()));
        }
        return it;
    }

    static Map<String, Object> detail(Req r, Item it) {
        User u = optUser(r);
        boolean fond = u != null && u.collects.stream().anyMatch(c -> c.get("rid").equals(it.id));
        return m("id", it.id, "title", it.title, "desc", it.desc, "content", it.content, "create_time", it.created, "browse", it.browse,
                "is_fond", fond ? 1 : 0, "covers", media(it.photos.isEmpty() ? cover : it.photos.get(0)), "types", types(it),
                "use_audio", media(hasAudio(it) ? audio : ""));
    }

    /** Reading history split into today and before, of Q&A kinds or of book kinds. */
    static Map<String, Object> history(User u, Req r, boolean qa) {
        List<Map<String, Object>> today = new ArrayList<>(), before = new ArrayList<>();
        for (Map<String, Object> h : u.history) {
            Item it = items.stream().filter(x -> x.id == (Integer) h.get("rid")).findFirst().orElse(null);
            if (it == null || QA.contains(it.kind) != qa) continue;
            ((Long) h.get("time") >= today() ? today : before).add(m("rinfo", m("id", it.id, "title", it.title, "types", types(it))));
        }
        int p = r.getInt("page", 1), size = r.getInt("prePage", 20);
        return m("today", page(today, p, size), "before", m("data", page(before, p, size)));
    }

    static <T> Map<String, Object> pages(List<T> all, int p, int size) {
        return m("current_page", Math.max(p, 1), "last_page", Math.max(1, (all.size() + size - 1) / Math.max(size, 1)), "data", page(all, p, size));
    }

    static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw fail("时间格式错误");
        }
    }

    /** Days in a row, up to today, with at least one check-in. */
    static int streak(User u) {
        Set<LocalDate> days = u.clocks.stream().map(c -> java.time.Instant.ofEpochSecond((Long) c.get("startTime"))
                .atZone(ZoneId.systemDefault()).toLocalDate()).collect(Collectors.toSet());
        int n = 0;
        for (LocalDate d = LocalDate.now(); days.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    // ---------------------------------------------------------------- routes

    static void register(BackendServer s) {
        seed();
        Map<String, String> lists = Map.of("askList", "matter", "dictList", "dict", "textList", "text", "classicList", "classic", "studyList", "study");
        lists.forEach((path, kind) -> s.on(path, r -> {
            String q = r.get("searchText").trim();
            User u = optUser(r);
            if (u != null && !q.isEmpty()) {
                u.searches.remove(q);
                u.searches.add(0, q);
                if (u.searches.size() > 10) u.searches.remove(10);
            }
            List<Item> all = filter(items, x -> x.kind.equals(kind) && (x.title + x.desc + x.author + x.content).contains(q));
            return m("data", page(all, r.getInt("page", 1), r.getInt("prePage", 20)).stream().map(BackendLearn::listBean).collect(Collectors.toList()));
        }));
        s.on("searchRecord", r -> m("record", new ArrayList<>(user(r).searches), "hot", HOT));
        s.on("matterDetail", r -> detail(r, read(r, r.getInt("id", -1), "matter")));
        s.on("dictDetail", r -> detail(r, read(r, r.getInt("id", -1), "dict")));
        s.on("textDetail", r -> detail(r, read(r, r.getInt("id", -1), "text")));
        s.on("classicDetail", r -> detail(r, read(r, r.getInt("id", -1), "classic")));
        s.on("studyArticleDetail", r -> {
            Item it = read(r, r.getInt("id", -1), "study", "classic"); // the player opens stories too
            return m("detail", m("title", it.title, "chapter", it.course, "content", it.content, "use_audio", media(audio)),
                    "list", filter(items, x -> x.kind.equals(it.kind) && x.course.equals(it.course)).stream()
                            .sorted((a, b) -> Integer.compare(a.id, b.id))
                            .map(x -> m("id", x.id, "title", x.title, "use_audio", media(audio))).collect(Collectors.toList()));
        });
        s.on("ask_list_detail", r -> {
            Item it = item(r.getInt("mat_id", -1), "matter");
            return m("title", it.title, "create_time", String.valueOf(it.created),
                    "photos", it.photos.stream().map(p -> m("full", p)).collect(Collectors.toList()),
                    "contents", it.replies.stream().map(c -> m("content", c, "create_time", String.valueOf(it.created + 3600), "photos", List.of()))
                            .collect(Collectors.toList()));
        });
        s.on("matter_add", r -> {
            User u = user(r);
            if (r.get("question").isBlank()) throw fail("请输入问题");
            Item it = new Item("matter", r.get("question"), r.get("content"), u.nickname, r.get("content"), "", now() / 1000);
            if (!r.get("image").isEmpty()) it.photos.add(r.get("image"));
            items.add(0, it);
            return "ok";
        });

        s.on("addCollect", r -> {
            User u = user(r);
            Item it = items.stream().filter(x -> x.id == r.getInt("id", -1)).findFirst().orElseThrow(() -> fail("内容不存在"));
            if (u.collects.stream().noneMatch(c -> c.get("rid").equals(it.id))) u.collects.add(0, m("id", id(), "rid", it.id));
            return "ok";
        });
        s.on("cancelCollect", r -> {
            user(r).collects.removeIf(c -> c.get("rid").equals(r.getInt("id", -1)));
            return "ok";
        });
        s.on("fond", r -> {
            boolean qa = r.get("type").equals("matter");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : user(r).collects)
                items.stream().filter(x -> x.id == (Integer) c.get("rid") && QA.contains(x.kind) == qa).findFirst().ifPresent(it ->
                        all.add(m("id", c.get("id"), "rid", it.id, "type", m("tag", it.kind), "rinfo", m("title", it.title))));
            return pages(all, r.getInt("pageNo", 1), r.getInt("prePage", 20));
        });
        s.on("fond_del", r -> {
            List<String> ids = Arrays.asList(r.get("ids").split(","));
            user(r).collects.removeIf(c -> ids.contains(String.valueOf(c.get("id"))));
            return "ok";
        });
        s.on("play_book", r -> history(user(r), r, false));
        s.on("play_matter", r -> history(user(r), r, true));
        s.on("play_dels", r -> {
            boolean qa = r.getInt("type", 0) == 1;
            user(r).history.removeIf(h -> items.stream().anyMatch(x -> x.id == (Integer) h.get("rid") && QA.contains(x.kind) == qa));
            return "ok";
        });

        s.on("clock_add", r -> {
            User u = user(r);
            long start = seconds(r.get("start_time")), end = seconds(r.get("end_time")), d = Math.max(0, end - start);
            Map<String, Object> c = m("id", id(), "startTime", start, "endTime", end,
                    "duration", String.format("%02d:%02d:%02d", d / 3600, d / 60 % 60, d % 60), "type", r.getInt("type", 0));
            u.clocks.add(0, c);
            return m("clock", c, "clock_number", streak(u));
        });
        s.on("clock", r -> pages(user(r).clocks, r.getInt("pageNo", 1), r.getInt("prePage", 20)));
        s.on("clock_share", r -> {
            User u = user(r);
            Map<String, Object> c = find(u.clocks, "id", r.getInt("id", -1), "打卡记录");
            long start = (Long) c.get("startTime") * 1000, end = (Long) c.get("endTime") * 1000;
            return m("startTimeHour", fmt(start, "HH:mm"), "endTimeHour", fmt(end, "HH:mm"), "durationHour", String.valueOf((end - start) / 60_000),
                    "currentMonth", fmt(start, "M月"), "currentDay", fmt(start, "d日"), "downQrcode", m("image", m("full", cover)),
                    "shareText", m("one", "已连续坚持" + streak(u) + "天", "two", "学而时习之，不亦说乎", "three", "扫码下载，一起学习"));
        });
        s.on("clock_del", r -> {
            User u = user(r);
            u.clocks.remove(find(u.clocks, "id", r.getInt("id", -1), "打卡记录"));
            return "ok";
        });
        s.on("clock_dels", r -> {
            user(r).clocks.clear();
            return "ok";
        });

        s.on("question", r -> m("data", page(FAQ, r.getInt("page", 1), r.getInt("prePage", 20))));
        s.on("get_Message_List", r -> pages(messages.stream().map(x -> pick(x, "id", "title", "create_time")).collect(Collectors.toList()),
                r.getInt("pageNo", 1), r.getInt("prePage", 20)));
        s.on("getMessageDetail", r -> {
            Map<String, Object> msg = find(messages, "id", r.getInt("notice_id", -1), "消息");
            msg.put("browse", (Integer) msg.get("browse") + 1);
            return pick(msg, "title", "content", "create_time", "browse", "covers");
        });
        s.on("get_true_quewtion", r -> page(filter(PAPERS, p -> p.get("type").equals(r.get("type"))
                        && (r.get("catid").isEmpty() || p.get("catid").equals(r.get("catid")))), r.getInt("page", 1), 10).stream()
                .map(p -> pick(p, "PaperId", "PaperTitle", "ExamYear", "DifficultyFactor", "Score", "ExamDuration", "ExamUserCount", "UserCount"))
                .collect(Collectors.toList()));
    }
}
