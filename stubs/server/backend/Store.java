/*
 * Loads tab-separated seed rows into in-memory maps and lists, choosing the record kind of each
 * row by its first field, and then answers every path from those collections alone. Path methods
 * take a map of request parameters, resolve ids through num, which yields -1 for a missing or
 * non-numeric value, and return either JSON text built with Json or a short status code such as
 * "0", "1" or "-1". Seeded links, records and orders, and newly created comments, replies, orders,
 * cards and uploads, take their ids from one shared counter that starts at 1000, while a new user
 * takes the highest user id plus one. A series or lesson counts as owned when its price is zero or
 * the user has a paid order for it, and the order paths reuse the user's unpaid order for the same
 * item before they create a new one.
 */
package backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Part of the stand-in for the academy backend: the in-memory state, seeded from seed.txt, and the
 * logic behind every path. Each method answers the reply text of one path.
 */
final class Store {

    static final String HOST = "http://a.academy.example";

    static final class Category { int id; String name; }
    static final class Expert { int id; String nick, trueName; int followBase; }
    static final class Series { int id, cat, expert, work; BigDecimal money; boolean recommend, cream; String date, name, msg; }
    static final class Lesson { int id, series, play; BigDecimal money; String date, name, msg; }
    static final class Banner { int cst, type, cid; }
    static final class User {
        int id; String phone, password, nick, trueName, msg, pic; BigDecimal money; boolean member, colony, star;
        String loginType, openid, sex, weixin, birth, province, market, county, address;
    }
    /** A pair of ids with a date: a follow (user, expert), a collection (user, series), a group member (leader, member), a watch (user, series). */
    static final class Link { int id, a, b; String date; Set<Integer> lessons = new LinkedHashSet<Integer>(); }
    static final class Comment { int id, lesson, uid; String date, info; }
    static final class Reply { int id, comment, ctid, uid, eid, uid2, eid2; String date, info; }
    static final class Record { int id, uid, card; String date; BigDecimal money; }
    static final class BankCard { int id, uid, type; String name, number, phone, idCard; }
    /** An order: type 1 series, 2 lesson (goods orders); 3 membership, 4 joining a group (bills). State 0 unpaid, 1 paid, 2 cancelled. */
    static final class Order { int id, uid, type, item, state; String number, date; BigDecimal money; }

    final Map<String, String> settings = new HashMap<String, String>();
    final Map<Integer, Category> categories = new LinkedHashMap<Integer, Category>();
    final Map<Integer, Expert> experts = new LinkedHashMap<Integer, Expert>();
    final Map<Integer, Series> series = new LinkedHashMap<Integer, Series>();
    final Map<Integer, Lesson> lessons = new LinkedHashMap<Integer, Lesson>();
    final List<Banner> banners = new ArrayList<Banner>();
    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final List<Link> follows = new ArrayList<Link>();
    final List<Link> collects = new ArrayList<Link>();
    final List<Link> groups = new ArrayList<Link>();
    final List<Link> history = new ArrayList<Link>();
    final List<Comment> comments = new ArrayList<Comment>();
    final List<Reply> replies = new ArrayList<Reply>();
    final List<Record> charges = new ArrayList<Record>();
    final List<Record> extracts = new ArrayList<Record>();
    final Map<Integer, String> cardTypes = new LinkedHashMap<Integer, String>();
    final List<BankCard> bankCards = new ArrayList<BankCard>();
    final Map<String, Integer> activations = new LinkedHashMap<String, Integer>();
    final List<Order> orders = new ArrayList<Order>();
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

    private int nextId = 1000;
    private int orderSeq;
    private final Random random = new Random();

    // ---------------------------------------------------------------- seed

    Store(File seed) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(seed), "UTF-8"));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                seedRow(line.split("\t", -1));
            }
        } finally {
            in.close();
        }
    }

    private void seedRow(String[] f) {
        String kind = f[0];
        if (kind.equals("setting")) {
            settings.put(f[1], f[2]);
        } else if (kind.equals("category")) {
            Category c = new Category();
            c.id = i(f[1]);
            c.name = f[2];
            categories.put(c.id, c);
        } else if (kind.equals("expert")) {
            Expert e = new Expert();
            e.id = i(f[1]);
            e.nick = f[2];
            e.trueName = f[3];
            e.followBase = i(f[4]);
            experts.put(e.id, e);
        } else if (kind.equals("series")) {
            Series s = new Series();
            s.id = i(f[1]);
            s.cat = i(f[2]);
            s.expert = i(f[3]);
            s.work = i(f[4]);
            s.money = money(f[5]);
            s.recommend = f[6].equals("1");
            s.cream = f[7].equals("1");
            s.date = f[8];
            s.name = f[9];
            s.msg = f[10];
            series.put(s.id, s);
        } else if (kind.equals("lesson")) {
            Lesson l = new Lesson();
            l.id = i(f[1]);
            l.series = i(f[2]);
            l.money = money(f[3]);
            l.play = i(f[4]);
            l.date = f[5];
            l.name = f[6];
            l.msg = f[7];
            lessons.put(l.id, l);
        } else if (kind.equals("banner")) {
            Banner b = new Banner();
            b.cst = i(f[1]);
            b.type = i(f[2]);
            b.cid = i(f[3]);
            banners.add(b);
        } else if (kind.equals("user")) {
            User u = new User();
            u.id = i(f[1]);
            u.phone = f[2];
            u.password = f[3];
            u.nick = f[4];
            u.trueName = f[5];
            u.money = money(f[6]);
            u.member = f[7].equals("1");
            u.colony = f[8].equals("1");
            u.star = f[9].equals("1");
            u.msg = f[10];
            u.pic = img("user" + u.id);
            users.put(u.id, u);
        } else if (kind.equals("group")) {
            groups.add(link(i(f[1]), i(f[2]), f[3]));
        } else if (kind.equals("follow")) {
            follows.add(link(i(f[1]), i(f[2]), f[3]));
        } else if (kind.equals("collect")) {
            collects.add(link(i(f[1]), i(f[2]), f[3]));
        } else if (kind.equals("history")) {
            Link h = link(i(f[1]), i(f[2]), f[3]);
            for (String id : f[4].split(",")) {
                if (!id.isEmpty()) {
                    h.lessons.add(i(id));
                }
            }
            history.add(h);
        } else if (kind.equals("comment")) {
            Comment c = new Comment();
            c.id = i(f[1]);
            c.lesson = i(f[2]);
            c.uid = i(f[3]);
            c.date = f[4];
            c.info = f[5];
            comments.add(c);
        } else if (kind.equals("reply")) {
            Reply r = new Reply();
            r.id = i(f[1]);
            r.comment = i(f[2]);
            r.ctid = i(f[3]);
            r.uid = i(f[4]);
            r.eid = i(f[5]);
            r.uid2 = i(f[6]);
            r.eid2 = i(f[7]);
            r.date = f[8];
            r.info = f[9];
            replies.add(r);
        } else if (kind.equals("charge") || kind.equals("extract")) {
            Record r = new Record();
            r.id = ++nextId;
            r.uid = i(f[1]);
            r.date = f[2];
            r.money = money(f[3]);
            r.card = f.length > 4 ? i(f[4]) : 0;
            (kind.equals("charge") ? charges : extracts).add(r);
        } else if (kind.equals("cardtype")) {
            cardTypes.put(i(f[1]), f[2]);
        } else if (kind.equals("bankcard")) {
            BankCard c = new BankCard();
            c.id = i(f[1]);
            c.uid = i(f[2]);
            c.type = i(f[3]);
            c.name = f[4];
            c.number = f[5];
            c.phone = f[6];
            c.idCard = f[7];
            bankCards.add(c);
        } else if (kind.equals("activation")) {
            activations.put(f[1], i(f[2]));
        } else if (kind.equals("order") || kind.equals("bill")) {
            Order o = new Order();
            o.id = ++nextId;
            o.number = f[1];
            o.uid = i(f[2]);
            String type = f[3];
            o.type = type.equals("member") ? 3 : type.equals("group") ? 4 : i(type);
            o.item = i(f[4]);
            o.money = money(f[5]);
            o.state = i(f[6]);
            o.date = f[7];
            orders.add(o);
        } else {
            throw new IllegalArgumentException("unknown seed row: " + kind);
        }
    }

    private Link link(int a, int b, String date) {
        Link l = new Link();
        l.id = ++nextId;
        l.a = a;
        l.b = b;
        l.date = date;
        return l;
    }

    // ---------------------------------------------------------------- helpers

    static String img(String name) {
        return HOST + "/img/" + name + ".png";
    }

    static int i(String s) {
        return Integer.parseInt(s.trim());
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s.trim()).setScale(1, RoundingMode.HALF_UP);
    }

    /** Money with one decimal, e.g. "9.9", "100.0". */
    static String fmt(BigDecimal m) {
        return m.setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    static String yn(boolean b) {
        return b ? "1" : "0";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String newOrderNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq);
    }

    /** An id parameter, or -1 when missing or not a number (a missing login arrives as "null"). */
    static int num(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) {
            return -1;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    User user(Map<String, String> p, String key) {
        return users.get(num(p, key));
    }

    static <T> List<T> page(List<T> all, Map<String, String> p, int defaultLine) {
        int no = num(p, "pageNo");
        int line = num(p, "showLine");
        if (no < 1) {
            no = 1;
        }
        if (line < 1) {
            line = defaultLine;
        }
        int from = (no - 1) * line;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + line)));
    }

    static Map<String, Object> listReply(List<Object> items) {
        return Json.obj("list", items);
    }

    static <T> List<T> newestFirst(List<T> l) {
        List<T> r = new ArrayList<T>(l);
        Collections.reverse(r);
        return r;
    }

    private Link find(List<Link> links, int a, int b) {
        for (Link l : links) {
            if (l.a == a && l.b == b) {
                return l;
            }
        }
        return null;
    }

    private int count(List<Link> links, int a, int b) {
        int n = 0;
        for (Link l : links) {
            if ((a < 0 || l.a == a) && (b < 0 || l.b == b)) {
                n++;
            }
        }
        return n;
    }

    int playNumber(Series s) {
        int n = 0;
        for (Lesson l : lessons.values()) {
            if (l.series == s.id) {
                n += l.play;
            }
        }
        return n;
    }

    List<Lesson> lessonsOf(Series s) {
        List<Lesson> r = new ArrayList<Lesson>();
        for (Lesson l : lessons.values()) {
            if (l.series == s.id) {
                r.add(l);
            }
        }
        return r;
    }

    String mediaPath(Lesson l) {
        return HOST + "/media/" + l.id + (series.get(l.series).work == 1 ? ".mp4" : ".mp3");
    }

    private Order paidOrder(User u, int type, int item) {
        if (u == null) {
            return null;
        }
        for (Order o : orders) {
            if (o.uid == u.id && o.type == type && o.item == item && o.state == 1) {
                return o;
            }
        }
        return null;
    }

    /** Owned: free, or a paid order for it (for a lesson, also for its series). */
    boolean owns(User u, Series s) {
        return s.money.signum() == 0 || paidOrder(u, 1, s.id) != null;
    }

    boolean owns(User u, Lesson l) {
        return l.money.signum() == 0 || paidOrder(u, 2, l.id) != null || owns(u, series.get(l.series));
    }

    boolean follows(User u, int expert) {
        return u != null && find(follows, u.id, expert) != null;
    }

    int followNum(Expert e) {
        return e.followBase + count(follows, -1, e.id);
    }

    String memberName(User u) {
        return u.member ? settings.get("member_name") : "普通会员";
    }

    String displayName(User u) {
        return u.trueName.isEmpty() ? u.nick : u.trueName;
    }

    // ---------------------------------------------------------------- catalogue

    String queryCoursesSeriesType(Map<String, String> p) {
        List<Object> l = Json.list();
        for (Category c : categories.values()) {
            l.add(Json.obj("id", "" + c.id, "name", c.name));
        }
        return Json.write(l);
    }

    String getBanner(Map<String, String> p) {
        int cst = num(p, "cst_id");
        if (cst < 0) {
            cst = 0;
        }
        List<Object> l = Json.list();
        int n = 0;
        for (Banner b : banners) {
            if (b.cst != cst) {
                continue;
            }
            int work = 1;
            if (b.type == 2 && series.containsKey(b.cid)) {
                work = series.get(b.cid).work;
            } else if (b.type == 3 && lessons.containsKey(b.cid)) {
                work = series.get(lessons.get(b.cid).series).work;
            }
            l.add(Json.obj("pic", img("banner" + cst + "_" + (++n)), "c_id", "" + b.cid,
                    "c_type", "" + b.type, "work", "" + work));
        }
        return Json.write(l);
    }

    String queryAccountSublevelGroup(Map<String, String> p) {
        List<Object> l = Json.list();
        for (User u : users.values()) {
            if (u.colony && u.star) {
                l.add(Json.obj("pic", u.pic, "true_name", displayName(u), "uid", "" + u.id, "msg", u.msg));
            }
        }
        int line = num(p, "showLine");
        return Json.write(line > 0 && line < l.size() ? l.subList(0, line) : l);
    }

    Map<String, Object> seriesItem(Series s, User u) {
        return Json.obj("pic", img("series" + s.id), "yn_buy", yn(owns(u, s)), "work", "" + s.work,
                "name", s.name, "nick_name", experts.get(s.expert).nick, "ct_name", categories.get(s.cat).name,
                "id", "" + s.id, "expertid", "" + s.expert, "add_datetime", s.date,
                "play_number", "" + playNumber(s), "money", fmt(s.money));
    }

    private String seriesList(List<Series> found, Map<String, String> p) {
        User u = user(p, "uid");
        List<Object> l = Json.list();
        for (Series s : page(found, p, 10)) {
            l.add(seriesItem(s, u));
        }
        return Json.write(listReply(l));
    }

    String queryCoursesSeries(Map<String, String> p) {
        int type = num(p, "type");
        boolean recommend = "1".equals(p.get("recommend"));
        boolean cream = "1".equals(p.get("cream"));
        List<Series> found = new ArrayList<Series>();
        for (Series s : series.values()) {
            if ((type <= 0 || s.cat == type) && (!recommend || s.recommend) && (!cream || s.cream)) {
                found.add(s);
            }
        }
        return seriesList(found, p);
    }

    String queryCoursesSeriesFm(Map<String, String> p) {
        List<Series> found = new ArrayList<Series>();
        for (Series s : series.values()) {
            if (s.work == 0) {
                found.add(s);
            }
        }
        return seriesList(found, p);
    }

    String queryNameLikeCoursesSeries(Map<String, String> p) {
        String word = str(p, "name");
        List<Series> found = new ArrayList<Series>();
        for (Series s : series.values()) {
            if (s.name.contains(word)) {
                found.add(s);
            }
        }
        return seriesList(found, p);
    }

    String queryNick_nameLikeExpert(Map<String, String> p) {
        String word = str(p, "nick_name");
        List<Expert> found = new ArrayList<Expert>();
        for (Expert e : experts.values()) {
            if (e.nick.contains(word) || e.trueName.contains(word)) {
                found.add(e);
            }
        }
        List<Object> l = Json.list();
        for (Expert e : page(found, p, 10)) {
            l.add(Json.obj("pic", img("expert" + e.id), "nick_name", e.nick, "expertid", "" + e.id));
        }
        return Json.write(listReply(l));
    }

    Map<String, Object> lessonItem(Lesson l) {
        return Json.obj("id", "" + l.id, "pic", img("lesson" + l.id), "name", l.name, "add_datetime", l.date,
                "play_number", "" + l.play, "money", fmt(l.money));
    }

    String queryIdCoursesSeries(Map<String, String> p) {
        Series s = series.get(num(p, "id"));
        if (s == null) {
            return "{}";
        }
        User u = user(p, "uid");
        Expert e = experts.get(s.expert);
        List<Object> c = Json.list();
        for (Lesson l : lessonsOf(s)) {
            c.add(lessonItem(l));
        }
        return Json.write(Json.obj("pic", img("series" + s.id), "name", s.name, "simple_msg", s.msg,
                "money", fmt(s.money), "yn_collect", yn(u != null && find(collects, u.id, s.id) != null),
                "yn_buy", yn(owns(u, s)), "yn_vip", yn(u != null && u.member),
                "e", Json.obj("pic", img("expert" + e.id), "true_name", e.trueName, "expertid", "" + e.id,
                        "follow_num", "" + followNum(e), "yn_follow", yn(follows(u, e.id))),
                "c", c));
    }

    String queryIdCourses(Map<String, String> p) {
        Lesson l = lessons.get(num(p, "id"));
        if (l == null) {
            return "{}";
        }
        User u = user(p, "uid");
        Series s = series.get(l.series);
        Expert e = experts.get(s.expert);
        boolean view = owns(u, l) || (u != null && u.member);
        if (u != null) {
            Link h = find(history, u.id, s.id);
            if (h == null) {
                h = link(u.id, s.id, now());
            } else {
                history.remove(h);
                h.date = now();
            }
            history.add(h);
            if (view) {
                h.lessons.add(l.id);
            }
        }
        int commentNum = 0;
        for (Comment c : comments) {
            if (c.lesson == l.id) {
                commentNum++;
            }
        }
        List<Object> list = Json.list();
        for (Lesson x : lessonsOf(s)) {
            list.add(lessonItem(x));
        }
        return Json.write(Json.obj("yn_view", view ? 1 : 0, "yn_buy", owns(u, l) ? 1 : 0,
                "comment_num", "" + commentNum,
                "cs", Json.obj("name", l.name, "true_path", mediaPath(l), "pic", img("lesson" + l.id),
                        "msg", l.msg, "money", fmt(l.money), "play_number", "" + l.play),
                "exp", Json.obj("pic", img("expert" + e.id), "nick_name", e.nick, "follow_num", "" + followNum(e),
                        "expertid", "" + e.id, "yn_follow", yn(follows(u, e.id))),
                "cs_list", list));
    }

    String queryExpertidExpert(Map<String, String> p) {
        Expert e = experts.get(num(p, "expertid"));
        if (e == null) {
            return "{}";
        }
        User u = user(p, "uid");
        return Json.write(Json.obj("pic", img("expert" + e.id), "true_name", e.trueName,
                "follow_num", "" + followNum(e), "expertid", "" + e.id, "yn_follow", yn(follows(u, e.id)),
                "msg", img("intro" + e.id)));
    }

    String queryExpertidCoursesSeries(Map<String, String> p) {
        int expert = num(p, "expertid");
        List<Lesson> found = new ArrayList<Lesson>();
        for (Lesson l : lessons.values()) {
            if (series.get(l.series).expert == expert) {
                found.add(l);
            }
        }
        List<Object> list = Json.list();
        for (Lesson l : page(found, p, 10)) {
            Map<String, Object> item = lessonItem(l);
            item.put("work", "" + series.get(l.series).work);
            list.add(item);
        }
        return Json.write(listReply(list));
    }

    // ---------------------------------------------------------------- engagement

    String insertCoursesCollect(Map<String, String> p) {
        User u = user(p, "uid");
        Series s = series.get(num(p, "cid"));
        if (u == null || s == null || str(p, "type").isEmpty()) {
            return "-1";
        }
        if (find(collects, u.id, s.id) != null) {
            return "0";
        }
        collects.add(link(u.id, s.id, now()));
        return "1";
    }

    String deleteCoursesCollect(Map<String, String> p) {
        User u = user(p, "uid");
        Series s = series.get(num(p, "cid"));
        if (u == null || s == null || str(p, "type").isEmpty()) {
            return "-1";
        }
        return collects.remove(find(collects, u.id, s.id)) ? "1" : "0";
    }

    String insertAccountFollow(Map<String, String> p) {
        int uid = num(p, "uid");
        int eid = num(p, "eid");
        if (uid < 0 || eid < 0) {
            return "-1";
        }
        if (!users.containsKey(uid) || !experts.containsKey(eid)) {
            return "0";
        }
        if (find(follows, uid, eid) != null) {
            return "-2";
        }
        follows.add(link(uid, eid, now()));
        return "1";
    }

    String deleteAccountFollow(Map<String, String> p) {
        int uid = num(p, "uid");
        int eid = num(p, "eid");
        if (uid < 0 || eid < 0) {
            return "-1";
        }
        return follows.remove(find(follows, uid, eid)) ? "1" : "0";
    }

    String accountfollow(Map<String, String> p) {
        User u = user(p, "uid");
        int eid = num(p, "expertid");
        String work = str(p, "work");
        if (u == null || !experts.containsKey(eid)) {
            return "0";
        }
        Link f = find(follows, u.id, eid);
        if (work.equals("0")) {
            if (f == null) {
                follows.add(link(u.id, eid, now()));
            }
            return "1";
        }
        if (work.equals("1")) {
            follows.remove(f);
            return "1";
        }
        return "0";
    }

    String insertCoursesCommentOne(Map<String, String> p) {
        User u = user(p, "uid");
        Lesson l = lessons.get(num(p, "cid"));
        if (u == null || l == null) {
            return "-1";
        }
        String info = str(p, "info");
        if (info.isEmpty()) {
            return "0";
        }
        Comment c = new Comment();
        c.id = ++nextId;
        c.lesson = l.id;
        c.uid = u.id;
        c.date = now();
        c.info = info;
        comments.add(c);
        return "1";
    }

    private Map<String, Object> person(int uid, int eid) {
        User u = users.get(uid);
        Expert e = experts.get(eid);
        return Json.obj("expertid", "" + (e == null ? 0 : e.id), "uid", "" + (u == null ? 0 : u.id),
                "unick_name", u == null ? "" : u.nick, "enick_name", e == null ? "" : e.nick);
    }

    String queryCoursesCommentOne(Map<String, String> p) {
        int lesson = num(p, "cid");
        List<Comment> found = new ArrayList<Comment>();
        for (Comment c : comments) {
            if (c.lesson == lesson) {
                found.add(c);
            }
        }
        List<Object> list = Json.list();
        for (Comment c : page(newestFirst(found), p, 10)) {
            User u = users.get(c.uid);
            List<Object> rs = Json.list();
            for (Reply r : replies) {
                if (r.comment == c.id) {
                    rs.add(Json.obj("id", "" + r.id, "coid", "" + r.comment, "info", r.info, "add_datetime", r.date,
                            "ct1", person(r.uid, r.eid), "ct2", person(r.uid2, r.eid2)));
                }
            }
            list.add(Json.obj("id", "" + c.id, "cid", "" + c.lesson, "uid", "" + c.uid,
                    "upic", u == null ? img("user0") : u.pic, "unick_name", u == null ? "" : u.nick,
                    "add_datetime", c.date, "info", c.info, "list", rs));
        }
        return Json.write(listReply(list));
    }

    String insertCoursesCommentTwoc(Map<String, String> p) {
        User u = user(p, "uid");
        Comment target = null;
        int coid = num(p, "coid");
        for (Comment c : comments) {
            if (c.id == coid) {
                target = c;
            }
        }
        String info = str(p, "info");
        if (u == null || target == null || info.isEmpty()) {
            return "0";
        }
        Reply r = new Reply();
        r.id = ++nextId;
        r.comment = target.id;
        r.ctid = Math.max(0, num(p, "ctid"));
        r.uid = u.id;
        r.uid2 = Math.max(0, num(p, "uid2"));
        r.eid2 = Math.max(0, num(p, "eid2"));
        if (r.uid2 == 0 && r.eid2 == 0) {
            r.uid2 = target.uid;
        }
        r.date = now();
        r.info = info;
        replies.add(r);
        return "1";
    }

    String queryAccountWatchHistory(Map<String, String> p) {
        User u = user(p, "uid");
        List<Link> found = new ArrayList<Link>();
        for (Link h : history) {
            if (u != null && h.a == u.id) {
                found.add(h);
            }
        }
        List<Object> list = Json.list();
        for (Link h : page(newestFirst(found), p, 10)) {
            Series s = series.get(h.b);
            int total = lessonsOf(s).size();
            list.add(Json.obj("pic", img("series" + s.id), "id", "" + s.id, "name", s.name, "work", "" + s.work,
                    "study_scale", (total == 0 ? 0 : h.lessons.size() * 100 / total) + "%",
                    "add_datetime", s.date, "awh_add_datetime", h.date));
        }
        return Json.write(listReply(list));
    }

    String queryUidCoursesCollect(Map<String, String> p) {
        User u = user(p, "uid");
        List<Link> found = new ArrayList<Link>();
        for (Link c : collects) {
            if (u != null && c.a == u.id) {
                found.add(c);
            }
        }
        List<Object> list = Json.list();
        for (Link c : page(newestFirst(found), p, 10)) {
            Series s = series.get(c.b);
            list.add(Json.obj("pic", img("series" + s.id), "name", s.name, "nick_name", experts.get(s.expert).nick,
                    "play_number", "" + playNumber(s), "id", "" + s.id));
        }
        return Json.write(listReply(list));
    }

    String queryAccountFollow(Map<String, String> p) {
        User u = user(p, "uid");
        List<Link> found = new ArrayList<Link>();
        for (Link f : follows) {
            if (u != null && f.a == u.id) {
                found.add(f);
            }
        }
        List<Object> list = Json.list();
        for (Link f : page(newestFirst(found), p, 10)) {
            Expert e = experts.get(f.b);
            list.add(Json.obj("ePic", img("expert" + e.id), "eNickName", e.nick, "add_datetime", f.date,
                    "expert_id", "" + e.id, "id", "" + f.id));
        }
        return Json.write(listReply(list));
    }

    // ---------------------------------------------------------------- orders, membership, groups

    /** The user's unpaid order for the item, reused, or a new one. */
    private Order unpaidOrder(User u, int type, int item, BigDecimal money) {
        for (Order o : orders) {
            if (o.uid == u.id && o.type == type && o.item == item && o.state == 0) {
                return o;
            }
        }
        Order o = new Order();
        o.id = ++nextId;
        o.number = newOrderNumber();
        o.uid = u.id;
        o.type = type;
        o.item = item;
        o.money = money;
        o.state = 0;
        o.date = now();
        orders.add(o);
        return o;
    }

    private static String orderReply(Order o) {
        return o == null ? Json.write(Json.obj("ordernumber", "", "money", "0.0"))
                : Json.write(Json.obj("ordernumber", o.number, "money", fmt(o.money)));
    }

    String insertGoodsOrder(Map<String, String> p) {
        User u = user(p, "uid");
        int type = num(p, "type");
        int id = num(p, "id");
        if (u == null) {
            return orderReply(null);
        }
        if (type == 1 && series.containsKey(id)) {
            Series s = series.get(id);
            if (owns(u, s) || u.member) {
                return orderReply(paidOrder(u, 1, id));
            }
            return orderReply(unpaidOrder(u, 1, id, s.money));
        }
        if (type == 2 && lessons.containsKey(id)) {
            Lesson l = lessons.get(id);
            if (owns(u, l) || u.member) {
                return orderReply(paidOrder(u, 2, id));
            }
            return orderReply(unpaidOrder(u, 2, id, l.money));
        }
        return orderReply(null);
    }

    String insertBill(Map<String, String> p) {
        User u = user(p, "uid");
        if (u == null || u.member) {
            return orderReply(null);
        }
        return orderReply(unpaidOrder(u, 3, 0, money(settings.get("member_price"))));
    }

    private Map<String, Object> billItem(Order o) {
        User leader = users.get(o.item);
        boolean member = o.type == 3 || leader == null;
        return Json.obj("ordernumber", o.number,
                "mpic", member ? settings.get("member_pic") : leader.pic,
                "mname", member ? settings.get("member_name") : displayName(leader) + "的学习团",
                "money", fmt(o.money), "id", "" + o.id, "state", "" + o.state, "add_datetime", o.date);
    }

    String queryBill(Map<String, String> p) {
        User u = user(p, "uid");
        List<Object> all = Json.list();
        List<Object> unpaid = Json.list();
        List<Object> paid = Json.list();
        for (Order o : newestFirst(orders)) {
            if (u == null || o.uid != u.id || o.type < 3 || o.state == 2) {
                continue;
            }
            all.add(billItem(o));
            (o.state == 0 ? unpaid : paid).add(billItem(o));
        }
        return Json.write(Json.obj("allBill", all, "noMoneyBill", unpaid, "moneyBill", paid));
    }

    private String cancel(Map<String, String> p, boolean bills) {
        User u = user(p, "uid");
        String number = str(p, "ordernumber");
        for (Order o : orders) {
            if (u != null && o.uid == u.id && o.number.equals(number) && (o.type >= 3) == bills) {
                if (o.state != 0) {
                    return "0";
                }
                o.state = 2;
                return "1";
            }
        }
        return "0";
    }

    String cancelBill(Map<String, String> p) {
        return cancel(p, true);
    }

    String cancelGoodsOrder(Map<String, String> p) {
        return cancel(p, false);
    }

    String getOrderByType(Map<String, String> p) {
        User u = user(p, "uid");
        List<Object> list = Json.list();
        for (Order o : newestFirst(orders)) {
            if (u == null || o.uid != u.id || o.type > 2) {
                continue;
            }
            Series s = o.type == 1 ? series.get(o.item) : series.get(lessons.get(o.item).series);
            String name = o.type == 1 ? s.name : lessons.get(o.item).name;
            String pic = o.type == 1 ? img("series" + s.id) : img("lesson" + o.item);
            // cos_type: 1 video, 0 FM; work: 1 a single lesson, 0 a whole series (as the orders screen labels them)
            list.add(Json.obj("id", "" + o.id, "ordernumber", o.number, "cPic", pic, "cos_type", "" + s.work,
                    "work", o.type == 2 ? "1" : "0", "cName", name, "money", fmt(o.money),
                    "cExpertName", experts.get(s.expert).nick, "c_id", "" + o.item, "state", "" + o.state));
        }
        return Json.write(Json.obj("courseOrder", list));
    }

    private List<Integer> membersOf(int leader) {
        List<Integer> r = new ArrayList<Integer>();
        for (Link g : groups) {
            if (g.a == leader) {
                r.add(g.b);
            }
        }
        return r;
    }

    String queryAccountYnMemberYnColony(Map<String, String> p) {
        User viewer = user(p, "uid");
        List<User> leaders = new ArrayList<User>();
        for (User u : users.values()) {
            if (u.colony) {
                leaders.add(u);
            }
        }
        List<Object> list = Json.list();
        for (User u : page(leaders, p, 10)) {
            list.add(Json.obj("pic", u.pic, "true_name", displayName(u), "msg", u.msg,
                    "yn_sublevel", yn(viewer != null && find(groups, u.id, viewer.id) != null), "uid", "" + u.id));
        }
        return Json.write(listReply(list));
    }

    String queryUidAccounts(Map<String, String> p) {
        User leader = user(p, "uid_p");
        User viewer = user(p, "uid");
        if (leader == null) {
            return "{}";
        }
        return Json.write(Json.obj("pic", leader.pic, "true_name", displayName(leader),
                "msg", leader.msg.isEmpty() ? null : leader.msg,
                "yn_member", yn(viewer != null && viewer.member),
                "yn_sublevel", yn(viewer != null && find(groups, leader.id, viewer.id) != null),
                "sublevel_num", "" + membersOf(leader.id).size()));
    }

    private String memberRows(int leader, Map<String, String> p, int defaultLine) {
        List<Object> list = Json.list();
        List<Integer> members = page(membersOf(leader), p, defaultLine);
        for (int i = 0; i < members.size(); i += 5) {
            Map<String, Object> row = Json.obj();
            for (int k = 0; k < 5; k++) {
                User m = i + k < members.size() ? users.get(members.get(i + k)) : null;
                row.put("account" + (k + 1), m == null ? null
                        : Json.obj("pic", m.pic, "uid", "" + m.id, "nick_name", m.nick));
            }
            list.add(row);
        }
        return Json.write(listReply(list));
    }

    String queryUidpAccountSublevel(Map<String, String> p) {
        return memberRows(num(p, "uid_p"), p, 20);
    }

    String queryUidpAccountSublevels(Map<String, String> p) {
        return memberRows(num(p, "uid"), p, 20);
    }

    String insertAccountSublevels(Map<String, String> p) {
        User leader = user(p, "uid_p");
        User u = user(p, "uid_s");
        if (leader == null || u == null || !leader.colony || leader == u) {
            return Json.write(Json.obj("state", "0", "money", "0.0", "ordernumber", ""));
        }
        if (find(groups, leader.id, u.id) != null) {
            return Json.write(Json.obj("state", "2", "money", "0.0", "ordernumber", ""));
        }
        Order o = unpaidOrder(u, 4, leader.id, money(settings.get("group_price")));
        return Json.write(Json.obj("state", "1", "money", fmt(o.money), "ordernumber", o.number));
    }

    String queryUidAccount(Map<String, String> p) {
        User u = user(p, "uid");
        if (u == null) {
            return "{}";
        }
        return Json.write(Json.obj("pic", u.pic, "nick_name", u.nick, "mname", memberName(u),
                "msg", u.msg.isEmpty() ? null : u.msg, "yn_member", yn(u.member), "yn_colony", yn(u.colony),
                "spread_number", "" + membersOf(u.id).size()));
    }

    String queryUidsAccountSublevel(Map<String, String> p) {
        User u = user(p, "uid");
        List<User> joined = new ArrayList<User>();
        for (Link g : groups) {
            if (u != null && g.b == u.id && users.containsKey(g.a)) {
                joined.add(users.get(g.a));
            }
        }
        List<Object> list = Json.list();
        for (User l : page(joined, p, 10)) {
            list.add(Json.obj("pic", l.pic, "uid", "" + l.id, "nick_name", l.nick, "msg", l.msg));
        }
        return Json.write(listReply(list));
    }

    String updateAccountYncolony(Map<String, String> p) {
        User u = user(p, "uid");
        if (u == null || u.colony) {
            return Json.write(Json.obj("id", "0", "ordernumber", ""));
        }
        if (!u.member) {
            Order bill = unpaidOrder(u, 3, 0, money(settings.get("member_price")));
            return Json.write(Json.obj("id", "" + bill.id, "ordernumber", bill.number));
        }
        u.colony = true;
        if (!str(p, "true_name").isEmpty()) {
            u.trueName = str(p, "true_name");
        }
        if (!str(p, "msg").isEmpty()) {
            u.msg = str(p, "msg");
        }
        if (!str(p, "phone").isEmpty() && u.phone.isEmpty()) {
            u.phone = str(p, "phone");
        }
        return Json.write(Json.obj("id", "" + u.id, "ordernumber", ""));
    }

    // ---------------------------------------------------------------- account

    private User phoneUser(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.phone) && u.loginType == null) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String nick) {
        User u = new User();
        int max = 0;
        for (int id : users.keySet()) {
            max = Math.max(max, id);
        }
        u.id = max + 1;
        u.phone = "";
        u.password = "";
        u.nick = nick;
        u.trueName = "";
        u.msg = "";
        u.pic = img("user" + u.id);
        u.money = money("0");
        users.put(u.id, u);
        return u;
    }

    String login(Map<String, String> p) {
        User u = phoneUser(str(p, "name"));
        return u != null && !u.password.isEmpty() && u.password.equals(str(p, "password")) ? "" + u.id : "0";
    }

    String otherLogin(Map<String, String> p) {
        String type = str(p, "type");
        String openid = str(p, "openid");
        if (type.isEmpty() || openid.isEmpty() || openid.equals("null")) {
            return "0";
        }
        for (User u : users.values()) {
            if (type.equals(u.loginType) && openid.equals(u.openid)) {
                return "" + u.id;
            }
        }
        String nick = str(p, "nickname");
        User u = newUser(nick.isEmpty() || nick.equals("null") ? type + "用户" : nick);
        u.loginType = type;
        u.openid = openid;
        u.sex = str(p, "sex");
        String pic = str(p, "pic");
        if (pic.startsWith("http")) {
            u.pic = pic;
        }
        return "" + u.id;
    }

    String sendSMSCode(Map<String, String> p) {
        String phone = str(p, "name");
        if (phone.isEmpty() || phone.equals("null")) {
            return "1";
        }
        if (!phone.matches("1\\d{10}")) {
            return "0";
        }
        if (phoneUser(phone) != null) {
            return "2";
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[SMS stand-in] code for " + phone + ": " + code);
        return "3";
    }

    String register(Map<String, String> p) {
        String phone = str(p, "name");
        String password = str(p, "password");
        String code = str(p, "rand");
        if (phone.isEmpty() || password.isEmpty() || code.isEmpty()) {
            return "202";
        }
        if (phoneUser(phone) != null) {
            return "205";
        }
        if (!code.equals(smsCodes.get(phone))) {
            return "203";
        }
        User u = newUser("学员" + phone.substring(Math.max(0, phone.length() - 4)));
        u.phone = phone;
        u.password = password;
        return "1";
    }

    String checkAccountMember(Map<String, String> p) {
        return phoneUser(str(p, "name")) != null ? "1" : "0";
    }

    String queryMine(Map<String, String> p) {
        User u = user(p, "uid");
        if (u == null) {
            return "{}";
        }
        return Json.write(Json.obj("pic", u.pic, "nick_name", u.nick, "mname", memberName(u),
                "spread_number", "" + membersOf(u.id).size(), "accountFollow", "" + count(follows, u.id, -1),
                "coursesCollect", "" + count(collects, u.id, -1), "yn_news_info", "0", "yn_member", yn(u.member)));
    }

    /** Stores an uploaded picture; the user's pic then points at it. */
    String updateAccountPic(Map<String, String> p, String fileName, byte[] file) {
        User u = user(p, "uid");
        if (u == null || file == null || file.length == 0) {
            return Json.write(Json.obj("status", "0"));
        }
        String ext = fileName != null && fileName.toLowerCase().endsWith(".jpg") ? ".jpg" : ".png";
        String name = "avatar" + u.id + "_" + (++nextId) + ext;
        uploads.put(name, file);
        u.pic = HOST + "/upload/" + name;
        return Json.write(Json.obj("status", "1"));
    }

    String updateAccountInfo(Map<String, String> p) {
        User u = user(p, "uid");
        if (u == null) {
            return "0";
        }
        if (!str(p, "nick_name").isEmpty()) {
            u.nick = str(p, "nick_name");
        }
        u.weixin = str(p, "weixin");
        u.birth = str(p, "birth_datetime");
        u.province = str(p, "province");
        u.market = str(p, "market");
        u.county = str(p, "county");
        u.address = str(p, "address");
        if (u.loginType != null && !str(p, "phone").isEmpty()) {
            u.phone = str(p, "phone");
        }
        return "1";
    }

    // ---------------------------------------------------------------- wallet

    String queryAccountById(Map<String, String> p) {
        User u = user(p, "uid");
        return Json.write(Json.obj("money", u == null ? "0.0" : fmt(u.money)));
    }

    private String records(List<Record> all, Map<String, String> p) {
        User u = user(p, "uid");
        List<Record> found = new ArrayList<Record>();
        for (Record r : all) {
            if (u != null && r.uid == u.id) {
                found.add(r);
            }
        }
        List<Object> list = Json.list();
        for (Record r : page(newestFirst(found), p, 10)) {
            list.add(Json.obj("id", "" + r.id, "add_datetime", r.date, "money", fmt(r.money)));
        }
        return Json.write(listReply(list));
    }

    String queryUidAccountChargeMoney(Map<String, String> p) {
        return records(charges, p);
    }

    String queryUidAccountExtractMoney(Map<String, String> p) {
        return records(extracts, p);
    }

    private BankCard card(User u, int id) {
        for (BankCard c : bankCards) {
            if (u != null && c.uid == u.id && c.id == id) {
                return c;
            }
        }
        return null;
    }

    String insertAccountExtractMoney(Map<String, String> p) {
        User u = user(p, "uid");
        if (u == null) {
            return "202";
        }
        BigDecimal amount;
        try {
            amount = money(str(p, "money"));
        } catch (NumberFormatException e) {
            return "0";
        }
        BankCard c = card(u, num(p, "mcid"));
        if (amount.signum() <= 0 || c == null) {
            return "0";
        }
        if (amount.compareTo(u.money) > 0) {
            return "500";
        }
        u.money = u.money.subtract(amount);
        Record r = new Record();
        r.id = ++nextId;
        r.uid = u.id;
        r.card = c.id;
        r.date = now();
        r.money = amount;
        extracts.add(r);
        return "1";
    }

    String queryMyCreditCardUid(Map<String, String> p) {
        User u = user(p, "uid");
        List<Object> list = Json.list();
        for (BankCard c : bankCards) {
            if (u != null && c.uid == u.id) {
                list.add(Json.obj("cname", cardTypes.get(c.type), "cpic", img("bank" + c.type),
                        "credit_num", c.number, "id", "" + c.id));
            }
        }
        return Json.write(list);
    }

    String insertMyCreditCard(Map<String, String> p) {
        User u = user(p, "uid");
        int type = num(p, "ctid");
        String number = str(p, "credit_num");
        if (u == null || !cardTypes.containsKey(type) || number.isEmpty() || str(p, "true_name").isEmpty()) {
            return "0";
        }
        for (BankCard c : bankCards) {
            if (c.uid == u.id && c.number.equals(number)) {
                return "0";
            }
        }
        BankCard c = new BankCard();
        c.id = ++nextId;
        c.uid = u.id;
        c.type = type;
        c.name = str(p, "true_name");
        c.number = number;
        c.phone = str(p, "phone");
        c.idCard = str(p, "id_card");
        bankCards.add(c);
        return "1";
    }

    String deleteMyCreditCard(Map<String, String> p) {
        User u = user(p, "uid");
        return bankCards.remove(card(u, num(p, "id"))) ? "1" : "0";
    }

    String memberNumber(Map<String, String> p) {
        User u = user(p, "uid");
        if (u == null) {
            return "0";
        }
        Integer usedBy = activations.get(str(p, "card_number"));
        if (usedBy == null) {
            return "404";
        }
        if (usedBy != 0) {
            return "2";
        }
        activations.put(str(p, "card_number"), u.id);
        u.member = true;
        return "1";
    }
}
