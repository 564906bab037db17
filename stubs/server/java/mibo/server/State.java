package mibo.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * The stand-in server's data, in memory: accounts, codes, follows, blocks, lives, the gift
 * catalogue, balances, gifts given, bills, orders and stored files. The seed holds only what the
 * app can't create itself: the gift catalogue, the price and exchange tables, the current release,
 * banners, and three anchors (phones 13900000001-3, password 123456) with two lives and a trailer.
 * JSON keys are the field names of the app's beans.
 */
class State {
    static final String SEED_PASSWORD = "123456";

    static class User {
        String id;
        String phone = "";
        String password = "";
        /** A third-party sign-in: user_type and its open id ("" for a phone account). */
        String third = "";
        String nick_name;
        String avatar = "";
        String sex = "0";
        String level = "0";
        String vip_level = "0";
        String signature = "";
        String address = "";
        String im_id;
        String im_pwd;
        String is_anchor = "0";
        long coin_num;
        long diamond_num;
        long send_num;
        long receive_num;
        boolean first_charge_package;
        boolean stay_package;
        boolean encourage_package;
    }

    static class Live {
        String id;
        String anchor_id;
        String live_name;
        String cover_url;
        String chatroom_id;
        String start_time;
        String time_length;
        String location;
        /** "1" upcoming (a trailer), "2" live, "3" ended. */
        String status;
        /** "0" with an anchor, "1" without. */
        String type = "0";
        /** "0" no game, "1" 拼三张, "2" 斗牛牛. */
        String gid = "0";
        String ticket_price = "0";
        String invite_code;
        String create_time;
        long receipt_diamond;
        long see_num;
        final Set<String> viewers = new TreeSet<>();
        final Set<String> paid = new TreeSet<>();
    }

    /** The catalogue entry, as the app's greenDAO Gift reads it. */
    static class Gift {
        String id;
        String name;
        String price;
        String thumb_url;
        String effect_url;
        /** "1" can be sent in a combo. */
        String combo;
        /** "1" priced in diamonds, else in coins (GiftPanelAdapter). */
        String type;
        String local_target;
    }

    static class GiftRecord {
        String from;
        String to;
        String live_id;
        String gift_id;
        long num;
        long total;
        final long time = System.currentTimeMillis();
    }

    static class Bill {
        String user_id;
        /** "1" recharge, "2" spending (Expense.RechargeLog). */
        String mold;
        String log;
        String create_time;
    }

    static class Order {
        String order_no;
        String user_id;
        String type;
        long money;
        String operation_id;
        String operation_value;
        boolean paid;
    }

    final String root;
    final String host;
    final Random random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    /** "code_type:phone" to the code last texted. */
    final Map<String, String> codes = new HashMap<>();
    /** "code_type:phone" whose code was entered right and not yet used. */
    final Set<String> verified = new TreeSet<>();
    /** Phone to the last text message sent to it. */
    final Map<String, String> sms = new HashMap<>();
    /** Follow edges {from, to}, oldest first. */
    final List<String[]> follows = new ArrayList<>();
    /** Block edges {from, to}, oldest first. */
    final List<String[]> blocks = new ArrayList<>();
    final Map<String, Live> lives = new LinkedHashMap<>();
    final Map<String, Gift> gifts = new LinkedHashMap<>();
    final List<GiftRecord> giftRecords = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    /** Pay.GetRechargeItemList (diamonds; price in yuan, extra_num bonus coins). */
    final List<Map<String, Object>> prices = new ArrayList<>();
    /** Pay.GetRechargeCoinItemList; ids apart from the diamond packs'. */
    final List<Map<String, Object>> coinPacks = new ArrayList<>();
    /** Pay.GetExchange2CoinItemList. */
    final List<Map<String, Object>> exchanges = new ArrayList<>();
    /** What an order of operation_id 2 buys (VipDialog "6", GiftEncourDialog "3"): VIP opened. */
    final List<Map<String, Object>> vipPacks = new ArrayList<>();
    /** Gift.SendPackage: package id to the coins it gives, once for each user. */
    final Map<String, Long> packages = new HashMap<>();
    /** Vip.GainVipPackage: "user_id:package_id" to the day it was last taken. */
    final Map<String, String> vipTaken = new HashMap<>();
    /** Note.AboutCoin: how coins are earned, in the HTML the balance screen shows. */
    String aboutCoin;
    /** The current release (App.GetNewVersion). */
    final Map<String, Object> release = new LinkedHashMap<>();
    /** The start screen's ad and the pull-to-refresh images: none configured. */
    Object ad;
    Object loadingImages;
    final Map<String, byte[]> files = new HashMap<>();
    /** App.SendFeedback: {user_id, type (rating 1-3), content}, oldest first. */
    final List<String[]> feedback = new ArrayList<>();
    /** WeChat codes already exchanged, and the tokens given for them (token to open id). */
    final Set<String> wxCodes = new TreeSet<>();
    final Map<String, String> wxTokens = new HashMap<>();
    /** Applications to become an anchor, by user id, awaiting review. */
    final Map<String, Map<String, Object>> applications = new LinkedHashMap<>();
    /** Each live's card game, by live id (GameActions). */
    final Map<String, GameActions.Table> tables = new HashMap<>();
    /** App.Report's reports, oldest first. */
    final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextUser = 10001;
    private int nextLive = 1;
    private int nextFile = 1;
    private int nextOrder = 1;

    State(String root) {
        this.root = root;
        host = root.substring("http://".length(), root.length() - 1);
        seed();
    }

    private void seed() {
        String[][] anchors = {
                {"13900000001", "小鹿", "2", "上海 上海", "每晚八点见", "12"},
                {"13900000002", "阿杰", "1", "广东 广州", "牌桌上见真章", "8"},
                {"13900000003", "糖糖", "2", "四川 成都", "周末唱歌给你听", "5"}};
        for (String[] a : anchors) {
            User u = newUser(a[1]);
            u.phone = a[0];
            u.password = SEED_PASSWORD;
            u.sex = a[2];
            u.address = a[3];
            u.signature = a[4];
            u.level = a[5];
            u.is_anchor = "1";
            u.avatar = seedFile("avatar-" + u.id + ".png");
        }
        Live chat = newLive("10001", "晚间聊天室", now("yyyy-MM-dd HH:mm"), "120");
        chat.status = "2";
        Live cards = newLive("10002", "拼三张 一起来", now("yyyy-MM-dd HH:mm"), "180");
        cards.status = "2";
        cards.gid = "1";
        Live concert = newLive("10003", "周末演唱会",
                new SimpleDateFormat("yyyy-MM-dd 20:00").format(new Date(System.currentTimeMillis() + 86400000L)), "60");
        concert.ticket_price = "2";
        for (Live live : new Live[]{chat, cards}) {
            banners.add(row("img", seedFile("banner-" + live.id + ".png"), "titile", live.live_name,
                    "type", "1", "value", live.id));
        }
        Object[][] catalogue = {
                {"玫瑰", "1", "1", "1", "normal"}, {"棒棒糖", "100", "0", "1", "normal"},
                {"么么哒", "10", "1", "0", "normal"}, {"烟花", "99", "1", "0", "fireworks"},
                {"游艇", "520", "1", "0", "yacht"}, {"法拉利", "1314", "1", "0", "freeari"}};
        for (Object[] c : catalogue) {
            Gift g = new Gift();
            g.id = String.valueOf(gifts.size() + 1);
            g.name = (String) c[0];
            g.price = (String) c[1];
            g.type = (String) c[2];
            g.combo = (String) c[3];
            g.local_target = (String) c[4];
            g.thumb_url = seedFile("gift-" + g.id + ".png");
            g.effect_url = seedFile("effect-" + g.id + ".gif");
            gifts.put(g.id, g);
        }
        prices.add(row("id", "1", "price", "6", "diamond_num", "60", "extra_num", "0"));
        prices.add(row("id", "2", "price", "30", "diamond_num", "300", "extra_num", "1000"));
        prices.add(row("id", "3", "price", "98", "diamond_num", "980", "extra_num", "5000"));
        prices.add(row("id", "4", "price", "298", "diamond_num", "2980", "extra_num", "20000"));
        coinPacks.add(row("id", "11", "coin_num", "60000", "extra_num", "0", "price", "6", "is_hot", "0", "vip_extra_num", "6000"));
        coinPacks.add(row("id", "12", "coin_num", "300000", "extra_num", "30000", "price", "30", "is_hot", "1", "vip_extra_num", "30000"));
        coinPacks.add(row("id", "13", "coin_num", "980000", "extra_num", "150000", "price", "98", "is_hot", "0", "vip_extra_num", "98000"));
        exchanges.add(row("id", "21", "diamond_num", "10", "coin_num", "10000"));
        exchanges.add(row("id", "22", "diamond_num", "50", "coin_num", "52000"));
        exchanges.add(row("id", "23", "diamond_num", "100", "coin_num", "105000"));
        vipPacks.add(row("id", "3", "price", "6", "vip_level", "1"));
        vipPacks.add(row("id", "6", "price", "30", "vip_level", "1"));
        packages.put("1", 20000L);
        packages.put("3", 10000L);
        aboutCoin = "<p>米币可用于送礼物和游戏下注。</p><p>获得米币：充值米币，用米钻兑换，每日签到与任务，VIP每日礼包。</p>";
        release.putAll(row("version_code", "1", "version_name", "1.0", "content", "首个版本",
                "create_time", now("yyyy-MM-dd"), "is_force", "0", "url", root + "files/release/app-1.0.apk"));
        // The release's package: a stand-in file, nothing installable.
        files.put("release/app-1.0.apk", "mibo 1.0".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    String digits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(random.nextInt(10));
        }
        return text.toString();
    }

    User newUser(String nickName) {
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.nick_name = nickName;
        u.im_id = "u" + u.id;
        u.im_pwd = digits(8);
        users.put(u.id, u);
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User user(String id) throws MiboServer.Refusal {
        User u = users.get(id);
        if (u == null) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "用户不存在");
        }
        return u;
    }

    Live newLive(String anchorId, String name, String startTime, String length) {
        Live live = new Live();
        live.id = String.valueOf(nextLive++);
        live.anchor_id = anchorId;
        live.live_name = name;
        live.cover_url = seedFile("cover-" + live.id + ".png");
        live.chatroom_id = String.valueOf(100000 + Integer.parseInt(live.id));
        live.start_time = startTime;
        live.time_length = length;
        live.location = users.get(anchorId).address;
        live.status = "1";
        live.invite_code = digits(4);
        live.create_time = now("yyyy-MM-dd HH:mm:ss");
        lives.put(live.id, live);
        return live;
    }

    Live live(String id) throws MiboServer.Refusal {
        Live live = lives.get(id);
        if (live == null) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "直播不存在");
        }
        return live;
    }

    static boolean has(List<String[]> edges, String from, String to) {
        for (String[] edge : edges) {
            if (edge[0].equals(from) && edge[1].equals(to)) {
                return true;
            }
        }
        return false;
    }

    /** The users at one end of the edges whose other end is id, newest first. */
    List<User> ends(List<String[]> edges, String id, boolean outgoing) {
        List<User> found = new ArrayList<>();
        for (int i = edges.size() - 1; i >= 0; i--) {
            String[] edge = edges.get(i);
            if (edge[outgoing ? 0 : 1].equals(id)) {
                found.add(users.get(edge[outgoing ? 1 : 0]));
            }
        }
        return found;
    }

    void bill(User u, String mold, String log) {
        Bill bill = new Bill();
        bill.user_id = u.id;
        bill.mold = mold;
        bill.log = log;
        bill.create_time = now("yyyy-MM-dd HH:mm:ss");
        bills.add(bill);
    }

    /** Takes price × num of the gift's currency from the sender and credits the receiver. */
    GiftRecord give(User from, User to, String liveId, String giftId, long num) throws MiboServer.Refusal {
        Gift gift = gifts.get(giftId);
        if (gift == null || num <= 0) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "礼物不存在");
        }
        if (from == to) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "不能给自己送礼物");
        }
        long total = Long.parseLong(gift.price) * num;
        boolean diamonds = "1".equals(gift.type);
        if ((diamonds ? from.diamond_num : from.coin_num) < total) {
            throw new MiboServer.Refusal(MiboServer.TOO_LOW, diamonds ? "米钻余额不足" : "米币余额不足");
        }
        if (diamonds) {
            from.diamond_num -= total;
            from.send_num += total;
            to.receive_num += total;
        } else {
            from.coin_num -= total;
        }
        bill(from, "2", "送给" + to.nick_name + " " + gift.name + "×" + num + "，花费" + total + (diamonds ? "米钻" : "米币"));
        GiftRecord record = new GiftRecord();
        record.from = from.id;
        record.to = to.id;
        record.live_id = liveId;
        record.gift_id = giftId;
        record.num = num;
        record.total = diamonds ? total : 0;
        giftRecords.add(record);
        return record;
    }

    /** A payment completed: the order's goods are credited once. */
    void markPaid(String orderNo) throws MiboServer.Refusal {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "订单不存在或已支付");
        }
        order.paid = true;
        User u = users.get(order.user_id);
        Map<String, Object> item = item(order.operation_id, order.operation_value);
        long diamonds = number(item, "diamond_num");
        long coins = number(item, "extra_num") + number(item, "coin_num")
                + ("0".equals(u.vip_level) ? 0 : number(item, "vip_extra_num"));
        if (item.containsKey("vip_level") && "0".equals(u.vip_level)) {
            u.vip_level = (String) item.get("vip_level");
        }
        u.diamond_num += diamonds;
        u.coin_num += coins;
        bill(u, "1", "充值" + order.money / 100 + "元，获得" + (diamonds > 0 ? diamonds + "米钻" : "")
                + (coins > 0 ? coins + "米币" : "") + (item.containsKey("vip_level") ? "VIP" : ""));
    }

    private static long number(Map<String, Object> item, String key) {
        return item.containsKey(key) ? Long.parseLong((String) item.get(key)) : 0;
    }

    /** What an order buys: operation_id 1 a diamond or coin pack, 2 a VIP pack; null if none. */
    Map<String, Object> item(String operationId, String id) {
        List<List<Map<String, Object>>> tables = "1".equals(operationId) ? java.util.Arrays.asList(prices, coinPacks)
                : "2".equals(operationId) ? java.util.Arrays.asList(vipPacks) : new ArrayList<>();
        for (List<Map<String, Object>> table : tables) {
            for (Map<String, Object> item : table) {
                if (item.get("id").equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    Order newOrder(User u) {
        Order order = new Order();
        order.order_no = now("yyyyMMddHHmmss") + (nextOrder++);
        order.user_id = u.id;
        orders.put(order.order_no, order);
        return order;
    }

    /** Keeps an uploaded file; its URL on this server. */
    String store(String dir, String name, byte[] content) {
        String path = dir + "/" + (nextFile++) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, content);
        return root + "files/" + path;
    }

    private String seedFile(String name) {
        return root + "files/seed/" + name;
    }

    /**
     * A stored file; a seeded picture is a plain placeholder made on first use, one solid colour
     * for each kind (avatar, cover, banner, gift, effect). An effect (a GIF) is three solid frames,
     * 200 ms each, so that it plays its loops and ends as a gift's effect does; how often it loops
     * is the app's to set.
     */
    byte[] file(String path) {
        if (!files.containsKey(path) && path.startsWith("seed/")) {
            String kind = path.substring(5, Math.max(5, path.indexOf('-')));
            Map<String, Object> colours = row("avatar", 0x4A90D9, "cover", 0xF5A623, "banner", 0x7ED321,
                    "gift", 0xE94B8A, "effect", 0x9B59B6);
            if (colours.containsKey(kind)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    if (path.endsWith(".gif")) {
                        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
                        ImageOutputStream stream = ImageIO.createImageOutputStream(out);
                        writer.setOutput(stream);
                        writer.prepareWriteSequence(null);
                        for (int colour : new int[]{(Integer) colours.get(kind), 0xF1C40F, 0x1ABC9C}) {
                            BufferedImage frame = solid(colour);
                            IIOMetadata meta = writer.getDefaultImageMetadata(new ImageTypeSpecifier(frame), null);
                            IIOMetadataNode tree = (IIOMetadataNode) meta.getAsTree(meta.getNativeMetadataFormatName());
                            ((IIOMetadataNode) tree.getElementsByTagName("GraphicControlExtension").item(0))
                                    .setAttribute("delayTime", "20");
                            meta.setFromTree(meta.getNativeMetadataFormatName(), tree);
                            writer.writeToSequence(new IIOImage(frame, null, meta), null);
                        }
                        writer.endWriteSequence();
                        stream.close();
                    } else {
                        ImageIO.write(solid((Integer) colours.get(kind)), "png", out);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                files.put(path, out.toByteArray());
            }
        }
        return files.get(path);
    }

    /** A 64×64 picture of one colour. */
    private static BufferedImage solid(int colour) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, colour);
        }
        return image;
    }

    /** WeChat's code-for-token exchange: each code once; the open id follows from app and code. */
    Map<String, Object> wxToken(String appid, String code) {
        if (code == null || code.isEmpty() || !wxCodes.add(code)) {
            return row("errcode", 40029, "errmsg", "invalid code");
        }
        // WeChat gives one user the same openid in an app at every sign-in, but here the openid
        // comes from the app id and the single-use code, so each exchange yields a new openid. The
        // unionid follows from that openid, so it also changes with every code, where WeChat keeps
        // one unionid for a user across a developer's apps.
        String openid = "o" + MiboServer.md5(appid + ":" + code).substring(0, 27);
        String token = MiboServer.md5(openid + random.nextLong());
        wxTokens.put(token, openid);
        return row("access_token", token, "expires_in", 7200, "refresh_token", MiboServer.md5(token),
                "openid", openid, "scope", "snsapi_userinfo", "unionid", "u" + openid.substring(1));
    }

    /** The signed-in user's own profile (UserBean). */
    Map<String, Object> profile(User u) {
        Map<String, Object> json = brief(u, null);
        json.putAll(row("phone", u.phone, "im_id", u.im_id, "im_pwd", u.im_pwd, "coin_num", u.coin_num,
                "diamond_num", u.diamond_num, "send_num", u.send_num, "receive_num", u.receive_num,
                "is_anchor", u.is_anchor, "first_charge_package", u.first_charge_package,
                "stay_package", u.stay_package, "encourage_package", u.encourage_package,
                "is_Upgrade", false, "is_new", false));
        return json;
    }

    /** Another user as lists show them, is_followed relative to the viewer. */
    Map<String, Object> brief(User u, String viewer) {
        return row("id", u.id, "mb_id", u.id, "nick_name", u.nick_name, "avatar", u.avatar, "sex", u.sex,
                "level", u.level, "vip_level", u.vip_level, "signature", u.signature, "address", u.address,
                "is_followed", viewer != null && has(follows, viewer, u.id));
    }

    /** A live as the home lists show it (LiveListBean), is_pay relative to the viewer. */
    Map<String, Object> listItem(Live live, String viewer) {
        User anchor = users.get(live.anchor_id);
        String stream = host + "/live/" + live.id;
        return row("id", live.id, "anchor_id", live.anchor_id, "live_name", live.live_name,
                "cover_url", live.cover_url, "look_url", "rtmp://" + stream, "flv_url", "http://" + stream + ".flv",
                "m3u8_url", "http://" + stream + ".m3u8", "chatroom_id", live.chatroom_id,
                "start_time", live.start_time, "time_length", live.time_length, "location", live.location,
                "status", live.status, "type", live.type, "gid", live.gid, "is_game_limit", "0",
                "ticket_price", live.ticket_price, "ticket_sale", live.paid.size(), "invite_code", live.invite_code,
                "create_time", live.create_time, "anchor_name", anchor.nick_name, "anchor_sex", anchor.sex,
                "anchor_avatar", anchor.avatar, "anchor_address", anchor.address,
                "is_pay", live.paid.contains(viewer), "playing_num", live.viewers.size());
    }

    /** Today's counts per user ("yyyy-MM-dd:user:what"): sign-ins, rooms entered, shares, rewards taken, coins won. */
    final Map<String, Long> daily = new HashMap<>();

    long today(String userId, String what) {
        return daily.getOrDefault(now("yyyy-MM-dd") + ":" + userId + ":" + what, 0L);
    }

    void did(String userId, String what, long count) {
        daily.merge(now("yyyy-MM-dd") + ":" + userId + ":" + what, count, Long::sum);
    }
}
