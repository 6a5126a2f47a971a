// Stand-in for the app's server (not available): the Member, Utils and Notice calls; Order calls
// and the order-related Member calls (coupons, points on a draft) are in Orders.
package server;

import static server.FreightServer.Fail;
import static server.FreightServer.Msg;
import static server.FreightServer.cents;
import static server.FreightServer.integer;
import static server.FreightServer.list;
import static server.FreightServer.money;
import static server.FreightServer.need;
import static server.FreightServer.o;
import static server.FreightServer.page;
import static server.FreightServer.str;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Calls {
    static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Points that one yuan of points deduction costs. */
    static final int POINTS_PER_YUAN = 100;
    static final long NEW_USER_REWARD = 1000, INVITER_MONEY_REWARD = 500;
    static final int INVITER_POINTS_REWARD = 100;

    final FreightServer server;
    final Data db;
    private final Orders orders;

    Calls(FreightServer server) {
        this.server = server;
        this.db = server.data;
        this.orders = new Orders(this);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    Object run(String call, JsonObject d) {
        if (!call.matches("Member/(10(0[1-9]|[1-3][0-9]|41|44))?|Notice/100[1-4]|Order/10(0[1-9]|1[0-9]|2[0-4])|Utils/100[1-8]")) {
            throw new Fail(3333, "接口不存在");
        }
        switch (call) {
            case "Utils/1001": return sendCode(d);
            case "Utils/1002": return update(d);
            case "Utils/1004": return configuration();
            case "Utils/1005": return cities(true);
            case "Utils/1006": return cities(false);
            case "Member/": throw new Fail(2222, "请输入验证码或密码");
            case "Member/1001": return loginByCode(d);
            case "Member/1002": return loginByPassword(d);
            case "Member/1003": checkCode(registered(need(d, "mobile", "手机号")).mobile, str(d, "captcha"), false); return new Msg("验证成功");
            case "Member/1004": return resetPassword(d);
            case "Member/1015": return loginWx(d);
            case "Member/1016": return bindPhone(d);
            default:
        }
        if (call.startsWith("Order/") || call.equals("Utils/1003") || call.equals("Utils/1007") || call.equals("Utils/1008")) {
            return orders.run(call, d);
        }
        Data.User u = user(d);
        switch (call) {
            case "Member/1005": return profile(u);
            case "Member/1006": u.avatar = need(d, "avatar", "头像"); return o("avatar", u.avatar);
            case "Member/1007": return nickName(u, d);
            case "Member/1008": return sex(u, d);
            case "Member/1009": return changeMobile(u, d);
            case "Member/1010": return realName(u, d);
            case "Member/1011": db.tokens.values().remove(u.id); return new Msg("已退出登录");
            case "Member/1012": return o("money", money(u.balance), "integral", String.valueOf(u.points));
            case "Member/1013": return orders.recharge(u, d);
            case "Member/1014": return moneyLog(u, d);
            case "Member/1017": return setPassword(u, d);
            case "Member/1018": u.deviceToken = str(d, "device_tokens"); return o();
            case "Member/1023": return pointLog(u, d);
            case "Member/1024": return sign(u);
            case "Member/1026": return o("integral_str", rechargePointsText(cents(need(d, "money", "充值金额"))));
            case "Member/1027": return o("qr_code", u.inviteCode, "qr_url", server.getBaseUrl() + "page/invite?code=" + u.inviteCode);
            case "Member/1028": return shareData(u);
            case "Member/1029": return invited(u, d);
            case "Member/1030": return cards(u);
            case "Member/1031": return saveCard(u, d);
            case "Member/1032": return card(u, str(d, "bank_id"));
            case "Member/1033": return withdrawInfo(u);
            case "Member/1034": return withdraw(u, d);
            case "Member/1035": return withdrawals(u, d);
            case "Member/1036": u.payPassword = payPassword(d); return new Msg("支付密码设置成功");
            case "Member/1037": return changePayPassword(u, d);
            case "Member/1038": return o("is_set_password", u.payPassword == null ? "0" : "1");
            case "Member/1039": return addRoute(u, d);
            case "Member/1041": return routes(u);
            case "Member/1044": return route(u, str(d, "route_id"));
            case "Notice/1001": return o("num", u.notices.stream().filter(n -> !n.read).count());
            case "Notice/1002": return notices(u, d);
            case "Notice/1003": return notice(u, str(d, "notice_id"));
            case "Notice/1004": u.notices.forEach(n -> n.read = true); return new Msg("已全部标为已读");
            default:
                return orders.run(call, d);
        }
    }

    // ---- accounts ----

    Data.User user(JsonObject d) {
        String token = str(d, "access_token");
        Integer id = token == null ? null : db.tokens.get(token);
        if (id == null) {
            throw new Fail(1111, "登录已失效，请重新登录");
        }
        return db.users.get(id);
    }

    private static String mobile(String m) {
        if (m == null || !m.matches("1\\d{10}")) {
            throw new Fail(2222, "请输入正确的手机号");
        }
        return m;
    }

    Data.User byMobile(String mobile) {
        return db.users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private Data.User registered(String mobile) {
        Data.User u = byMobile(mobile(mobile));
        if (u == null) {
            throw new Fail(2222, "该手机号未注册");
        }
        return u;
    }

    private Object sendCode(JsonObject d) {
        String m = mobile(str(d, "mobile"));
        int type = integer(d, "type", 1);
        if (type == 3 && byMobile(m) == null) {
            throw new Fail(2222, "该手机号未注册");
        }
        if (type == 4 && byMobile(m) != null) {
            throw new Fail(2222, "该手机号已被注册");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        db.codes.put(m, code + "|" + (System.currentTimeMillis() + 5 * 60_000));
        // The code is only printed to standard output; no text message is sent.
        System.out.println("[SMS] " + m + ": 您的验证码是" + code + "，5分钟内有效。");
        return new Msg("验证码已发送");
    }

    /** Checks the last code sent to mobile; a used code is gone. */
    void checkCode(String mobile, String captcha, boolean use) {
        if (captcha == null || captcha.isEmpty()) {
            throw new Fail(2222, "请输入验证码");
        }
        String sent = db.codes.get(mobile);
        if (sent == null || Long.parseLong(sent.substring(sent.indexOf('|') + 1)) < System.currentTimeMillis()) {
            throw new Fail(2222, "验证码已失效，请重新获取");
        }
        if (!sent.startsWith(captcha + "|")) {
            throw new Fail(2222, "验证码错误");
        }
        if (use) {
            db.codes.remove(mobile);
        }
    }

    private Data.User register(String mobile) {
        Data.User u = new Data.User();
        u.id = ++db.seq;
        u.mobile = mobile;
        u.nick = "用户" + mobile.substring(7);
        u.created = now();
        do {
            u.inviteCode = Integer.toString(60466176 + RANDOM.nextInt(2000000000), 36).toUpperCase();
        } while (db.users.values().stream().anyMatch(x -> x.inviteCode.equals(u.inviteCode)));
        db.users.put(u.id, u);
        long gift = cents(System.getProperty("freight.signupBalance", "500"));
        if (gift > 0) {
            moneyLog(u, gift, "新用户体验金", 4);
        }
        notice(u, 1, "欢迎注册", "欢迎使用自卸车预约服务，领券中心有新人优惠券等您领取。", null);
        return u;
    }

    private JsonObject login(Data.User u) {
        db.tokens.values().remove(u.id);
        String token = String.format("%016x%016x", RANDOM.nextLong(), RANDOM.nextLong());
        db.tokens.put(token, u.id);
        return o("access_token", token, "band_mobile", 1, "temporary_id", "", "set_pwd", u.password == null ? 0 : 1,
                "user_id", String.valueOf(u.id));
    }

    private Object loginByCode(JsonObject d) {
        String m = mobile(str(d, "mobile"));
        checkCode(m, str(d, "captcha"), true);
        Data.User u = byMobile(m);
        return login(u == null ? register(m) : u);
    }

    private Object loginByPassword(JsonObject d) {
        Data.User u = registered(str(d, "mobile"));
        String p = need(d, "password", "密码");
        if (u.password == null) {
            throw new Fail(2222, "该账号未设置密码，请使用验证码登录");
        }
        if (!u.password.equals(p)) {
            throw new Fail(2222, "账号或密码错误");
        }
        return login(u);
    }

    private static String password(String p) {
        if (p == null || p.length() < 6 || p.length() > 20) {
            throw new Fail(2222, "请输入6-20位密码");
        }
        return p;
    }

    private Object resetPassword(JsonObject d) {
        Data.User u = registered(str(d, "mobile"));
        String p = password(str(d, "new_password"));
        if (!p.equals(str(d, "confirm_password"))) {
            throw new Fail(2222, "两次输入的密码不一致");
        }
        checkCode(u.mobile, str(d, "captcha"), true);
        u.password = p;
        db.tokens.values().remove(u.id);
        return new Msg("密码修改成功，请重新登录");
    }

    private Object loginWx(JsonObject d) {
        String openid = str(d, "openid");
        if (openid == null || openid.isEmpty() || str(d, "token") == null) {
            throw new Fail(2222, "微信授权失败");
        }
        Data.User u = db.users.values().stream().filter(x -> openid.equals(x.openid)).findFirst().orElse(null);
        if (u != null) {
            return login(u);
        }
        String temp = "wx" + Long.toHexString(RANDOM.nextLong());
        db.wxPending.put(temp, openid);
        return o("access_token", "", "band_mobile", 0, "temporary_id", temp, "set_pwd", 0, "user_id", "");
    }

    private Object bindPhone(JsonObject d) {
        String openid = db.wxPending.get(need(d, "temporary_id", "微信授权"));
        if (openid == null) {
            throw new Fail(2222, "微信授权已失效，请重新登录");
        }
        String m = mobile(str(d, "mobile"));
        checkCode(m, str(d, "captcha"), true);
        Data.User u = byMobile(m);
        if (u == null) {
            u = register(m);
        } else if (u.openid != null) {
            throw new Fail(2222, "该手机号已绑定其他微信");
        }
        u.openid = openid;
        db.wxPending.remove(d.get("temporary_id").getAsString());
        return login(u);
    }

    private Object setPassword(Data.User u, JsonObject d) {
        String p = password(str(d, "password"));
        String code = str(d, "invite_code");
        if (code != null && !code.trim().isEmpty()) {
            Data.User inviter = db.users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
            if (inviter == null || inviter == u) {
                throw new Fail(2222, "邀请码不存在");
            }
            if (u.invitedBy != null) {
                throw new Fail(2222, "您已填写过邀请码");
            }
            u.invitedBy = inviter.inviteCode;
            u.balance += NEW_USER_REWARD;
            u.moneyLog.add(0, new Data.Rec("新用户邀请奖励", "+" + money(NEW_USER_REWARD), now(), 4));
            inviter.invited.add(u.id);
            points(inviter, INVITER_POINTS_REWARD, "邀请好友注册奖励");
        }
        u.password = p;
        return new Msg("密码设置成功");
    }

    private Object profile(Data.User u) {
        LocalDate today = LocalDate.now();
        boolean signed = today.equals(u.lastSign);
        int days = signed || today.minusDays(1).equals(u.lastSign) ? u.signDays : 0;
        String str = signed ? "已连续签到" + days + "天，明日签到可得" + signPoints(days + 1) + "积分"
                : "已连续签到" + days + "天，今日签到可得" + signPoints(days + 1) + "积分";
        long paid = db.orders.values().stream().filter(x -> x.userId == u.id && x.status >= 2).mapToLong(x -> x.total).sum();
        String vip = paid >= 1000000 ? "金牌会员" : paid >= 100000 ? "银牌会员" : "普通会员";
        return o("sign_in_status", signed ? 2 : 1, "sign_in_str", str, "avatar", u.avatar, "nick_name", u.nick,
                "sex", u.sex, "mobile", u.mobile, "real_name", u.realName == null ? "" : u.realName,
                "id_num", u.idNum == null ? "" : u.idNum, "vip_name", vip, "invite_code", u.inviteCode);
    }

    private static int signPoints(int day) {
        return 5 * Math.min(day, 7);
    }

    private Object sign(Data.User u) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSign)) {
            throw new Fail(2222, "今天已经签到过了");
        }
        u.signDays = today.minusDays(1).equals(u.lastSign) ? u.signDays + 1 : 1;
        u.lastSign = today;
        int p = signPoints(u.signDays);
        points(u, p, "每日签到");
        return new Msg("签到成功，获得" + p + "积分");
    }

    void points(Data.User u, int p, String why) {
        u.points += p;
        u.pointLog.add(0, new Data.Rec(why, (p >= 0 ? "+" : "") + p, now(), 0));
    }

    void moneyLog(Data.User u, long amount, String why, int kind) {
        u.balance += amount;
        u.moneyLog.add(0, new Data.Rec(why, (amount >= 0 ? "+" : "-") + money(Math.abs(amount)), now(), kind));
    }

    private Object nickName(Data.User u, JsonObject d) {
        String n = need(d, "nick_name", "昵称");
        if (n.length() > 12) {
            throw new Fail(2222, "昵称不能超过12个字");
        }
        u.nick = n;
        return new Msg("修改成功");
    }

    private Object sex(Data.User u, JsonObject d) {
        String s = need(d, "sex", "性别");
        if (!s.equals("男") && !s.equals("女")) {
            throw new Fail(2222, "性别不正确");
        }
        u.sex = s;
        return new Msg("修改成功");
    }

    private Object changeMobile(Data.User u, JsonObject d) {
        String m = mobile(str(d, "mobile"));
        if (m.equals(u.mobile)) {
            throw new Fail(2222, "新手机号不能与原手机号相同");
        }
        if (byMobile(m) != null) {
            throw new Fail(2222, "该手机号已被注册");
        }
        checkCode(m, str(d, "captcha"), true);
        u.mobile = m;
        return new Msg("手机号修改成功");
    }

    private Object realName(Data.User u, JsonObject d) {
        String name = need(d, "real_name", "真实姓名");
        String id = need(d, "id_num", "身份证号").toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) {
            throw new Fail(2222, "身份证号格式不正确");
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            throw new Fail(2222, "身份证号格式不正确");
        }
        u.realName = name;
        u.idNum = id;
        return new Msg("实名认证成功");
    }

    private static String payPassword(JsonObject d) {
        String p = str(d, "pay_password");
        if (p == null || !p.matches("\\d{6}")) {
            throw new Fail(2222, "支付密码必须为6位数字");
        }
        return p;
    }

    private Object changePayPassword(Data.User u, JsonObject d) {
        if (!u.mobile.equals(str(d, "mobile"))) {
            throw new Fail(2222, "手机号与当前账号不一致");
        }
        String p = payPassword(d);
        checkCode(u.mobile, str(d, "captcha"), true);
        u.payPassword = p;
        return new Msg("支付密码修改成功");
    }

    // ---- wallet, points, cards ----

    /** Points a recharge earns, as the app's recharge page lists them: 45% of the yuan, 50% from
     *  10000, 55% from 20000, 60% from 50000 yuan. */
    static int rechargePoints(long cents) {
        long yuan = cents / 100;
        return (int) (yuan * (yuan >= 50000 ? 60 : yuan >= 20000 ? 55 : yuan >= 10000 ? 50 : 45) / 100);
    }

    static String rechargePointsText(long cents) {
        if (cents <= 0) {
            throw new Fail(2222, "请输入充值金额");
        }
        return "充值" + money(cents) + "元，赠送" + rechargePoints(cents) + "积分";
    }

    private Object moneyLog(Data.User u, JsonObject d) {
        List<Data.Rec> recs = "2".equals(str(d, "type")) ? u.moneyLog.stream().filter(r -> r.kind == 1).toList() : u.moneyLog;
        List<JsonObject> out = new ArrayList<>();
        for (Data.Rec r : page(recs, d)) {
            out.add(o("extra", r.text, "create_time", r.time, "money", r.amount));
        }
        return list(out);
    }

    private Object pointLog(Data.User u, JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (Data.Rec r : page(u.pointLog, d)) {
            out.add(o("extra", r.text, "create_time", r.time, "integral", r.amount));
        }
        return list(out);
    }

    private static String masked(String card) {
        return "**** **** **** " + card.substring(card.length() - 4);
    }

    private Data.Card findCard(Data.User u, String id) {
        return u.cards.stream().filter(c -> String.valueOf(c.id).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(2222, "银行卡不存在"));
    }

    private Object cards(Data.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Data.Card c : u.cards) {
            out.add(o("id", String.valueOf(c.id), "bank_name", c.bank, "card_nums", masked(c.number)));
        }
        return list(out);
    }

    private Object card(Data.User u, String id) {
        Data.Card c = findCard(u, id);
        return o("id", String.valueOf(c.id), "bank_user_name", c.owner, "bank_name", c.bank, "card_nums", c.number);
    }

    private Object saveCard(Data.User u, JsonObject d) {
        String owner = need(d, "bank_user_name", "持卡人姓名");
        String bank = need(d, "bank_name", "开户银行");
        String number = need(d, "card_nums", "银行卡号").replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            throw new Fail(2222, "银行卡号格式不正确");
        }
        String id = str(d, "bank_id");
        Data.Card c = id == null || id.isEmpty() ? new Data.Card() : findCard(u, id);
        if (u.cards.stream().anyMatch(x -> x != c && x.number.equals(number))) {
            throw new Fail(2222, "该银行卡已添加");
        }
        if (c.id == 0) {
            c.id = ++db.seq;
            u.cards.add(c);
        }
        c.owner = owner;
        c.bank = bank;
        c.number = number;
        return new Msg("保存成功");
    }

    private Object withdrawInfo(Data.User u) {
        List<JsonObject> cards = new ArrayList<>();
        for (Data.Card c : u.cards) {
            cards.add(o("id", String.valueOf(c.id), "bank_name", c.bank, "card_nums", masked(c.number), "is_def", cards.isEmpty() ? 1 : 0));
        }
        return o("money", money(u.balance), "bank_info", list(cards));
    }

    private Object withdraw(Data.User u, JsonObject d) {
        String id = str(d, "bank_id");
        if (id == null || id.isEmpty()) {
            throw new Fail(2222, "请选择银行卡");
        }
        Data.Card c = findCard(u, id);
        long m = cents(need(d, "money", "提现金额"));
        if (m < 100) {
            throw new Fail(2222, "提现金额不能低于1元");
        }
        if (m > u.balance) {
            throw new Fail(2222, "可提现余额不足");
        }
        Data.Withdrawal w = new Data.Withdrawal();
        w.money = m;
        w.card = c.bank + " " + masked(c.number);
        w.time = now();
        w.serial = "TX" + System.currentTimeMillis() + (++db.seq);
        u.withdrawals.add(0, w);
        moneyLog(u, -m, "提现到" + c.bank, 3);
        notice(u, 1, "提现申请已提交", "您申请提现" + money(m) + "元到" + w.card + "，预计1-3个工作日到账。", null);
        return new Msg("提现申请已提交");
    }

    private Object withdrawals(Data.User u, JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (Data.Withdrawal w : page(u.withdrawals, d)) {
            out.add(o("serial_nums", w.serial, "create_time", w.time, "money", money(w.money)));
        }
        return o("list", list(out));
    }

    // ---- invitations ----

    private static String maskMobile(String m) {
        return m.substring(0, 3) + "****" + m.substring(7);
    }

    private boolean ordered(int userId) {
        return db.orders.values().stream().anyMatch(x -> x.userId == userId && x.status >= 2);
    }

    private Object shareData(Data.User u) {
        int n = u.invited.size();
        long firstOrders = u.invited.stream().filter(this::ordered).count();
        List<Data.User> ranking = new ArrayList<>(db.users.values());
        ranking.removeIf(x -> x.invited.isEmpty());
        ranking.sort(Comparator.comparingInt((Data.User x) -> x.invited.size()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Data.User x : ranking.subList(0, Math.min(10, ranking.size()))) {
            long orderedCount = x.invited.stream().filter(this::ordered).count();
            rows.add(o("mobile", maskMobile(x.mobile), "total_num", String.valueOf(x.invited.size()),
                    "total_money", money(orderedCount * INVITER_MONEY_REWARD)));
        }
        return o("integralInfo", o("total_num", String.valueOf(n), "total_integral", String.valueOf(n * INVITER_POINTS_REWARD),
                        "total_money", money(firstOrders * INVITER_MONEY_REWARD)),
                "integralList", o("parameter", o("new_user_reward_money", money(NEW_USER_REWARD),
                                "parent_user_integral_reward", String.valueOf(INVITER_POINTS_REWARD),
                                "parent_user_money_reward", money(INVITER_MONEY_REWARD)),
                        "integralList", list(rows)),
                "rule", "<p>1. 好友填写您的邀请码注册，好友获得" + money(NEW_USER_REWARD) + "元余额，您获得" + INVITER_POINTS_REWARD
                        + "积分；</p><p>2. 好友首次下单支付后，您再获得" + money(INVITER_MONEY_REWARD) + "元余额。</p>");
    }

    private Object invited(Data.User u, JsonObject d) {
        List<JsonObject> rows = new ArrayList<>();
        for (Integer id : u.invited) {
            Data.User x = db.users.get(id);
            rows.add(o("mobile", maskMobile(x.mobile), "create_time", x.created, "is_new", ordered(id) ? "1" : "0"));
        }
        return o("sonUserList", list(page(rows, d)));
    }

    // ---- common routes ----

    private Object addRoute(Data.User u, JsonObject d) {
        Data.Route r = new Data.Route();
        r.start = need(d, "start", "起点");
        r.end = need(d, "end", "终点");
        r.startLonLat = need(d, "start_lon_lat", "起点");
        r.endLonLat = need(d, "end_lon_lat", "终点");
        r.startInfo = str(d, "start_info");
        r.endInfo = str(d, "end_info");
        r.label = str(d, "label") == null ? "" : str(d, "label");
        if (u.routes.stream().anyMatch(x -> x.startLonLat.equals(r.startLonLat) && x.endLonLat.equals(r.endLonLat))) {
            throw new Fail(2222, "该路线已添加");
        }
        r.id = ++db.seq;
        u.routes.add(0, r);
        return new Msg("添加成功");
    }

    private Object routes(Data.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Data.Route r : u.routes) {
            out.add(o("id", String.valueOf(r.id), "start", r.start, "end", r.end, "label", r.label));
        }
        return o("list", list(out));
    }

    private Object route(Data.User u, String id) {
        Data.Route r = u.routes.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(2222, "路线不存在"));
        return o("start", r.start, "end", r.end, "start_lon_lat", r.startLonLat, "end_lon_lat", r.endLonLat,
                "start_info", r.startInfo, "end_info", r.endInfo, "label", r.label);
    }

    // ---- notices ----

    /** type 1 system notice, 2 order message (orderSn set). */
    void notice(Data.User u, int type, String title, String content, String orderSn) {
        Data.Notice n = new Data.Notice();
        n.id = ++db.seq;
        n.type = type;
        n.title = title;
        n.content = content;
        n.orderSn = orderSn;
        n.time = now();
        u.notices.add(0, n);
    }

    private Object notices(Data.User u, JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (Data.Notice n : page(u.notices, d)) {
            out.add(o("id", String.valueOf(n.id), "title", n.title, "description", n.content, "create_time", n.time,
                    "type", n.type, "reader_status", n.read ? 1 : 0));
        }
        return list(out);
    }

    private Object notice(Data.User u, String id) {
        Data.Notice n = u.notices.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst()
                .orElseThrow(() -> new Fail(2222, "消息不存在"));
        n.read = true;
        return o("title", n.title, "create_time", n.time, "detail", n.content);
    }

    // ---- settings ----

    private Object update(JsonObject d) {
        String latest = System.getProperty("freight.latestVersion", "1.0.0");
        String v = str(d, "version");
        boolean newer = v != null && !v.isEmpty() && compare(latest, v) > 0;
        return o("status", newer ? "1" : "0", "version", latest, "url", server.getBaseUrl() + "files/app-" + latest + ".apk",
                "desc", newer ? "发现新版本" + latest + "（当前" + v + "）" : "已是最新版本");
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private Object configuration() {
        String p = server.getBaseUrl() + "page/";
        return o("tel", System.getProperty("freight.tel", "400-000-0000"), "treaty_user", p + "treaty_user",
                "privacy_policy_user", p + "privacy_policy_user", "consign_agreement", p + "consign_agreement",
                "about_us", p + "about_us", "server_terms", p + "server_terms", "customer_center", p + "customer_center",
                "safe_note", p + "safe_note", "recharge_note", p + "recharge_note");
    }

    private Object cities(boolean hot) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] c : Data.CITIES) {
            if (!hot || c[2].equals("1")) {
                out.add(o("id", c[0], "city", c[1]));
            }
        }
        return list(out);
    }
}
