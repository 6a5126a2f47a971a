// Stand-in for the app's server (not available): car types and prices, order drafts, coupons and
// points on them, orders, payments and the order's progress. A paid order moves one step (driver
// on the way, loading, in transit, unloading, done) when it is read (order list, detail, driver
// position) at least freight.stepSeconds (default 30) after its last step.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class Orders {
    private static final String NOTE = "若产生高速费、停车费、超时费请用户额外支付";
    /** Free loading and unloading minutes; each minute over costs TIMEOUT_PER_MINUTE cents. */
    private static final int FREE_MINUTES = 30;
    private static final long TIMEOUT_PER_MINUTE = 100;
    private static final String[] STEPS = {null, null, "订单已支付，正在为您派单", "司机已接单，正在前往装货地", "司机已到达装货地，开始装货",
            "装货完成，运输中", "已到达卸货地，开始卸货", "订单已完成"};

    private final Calls calls;
    private final Data db;

    Orders(Calls calls) {
        this.calls = calls;
        this.db = calls.db;
    }

    Object run(String call, JsonObject d) {
        switch (call) {
            case "Utils/1007": return charges(str(d, "city"));
            case "Utils/1008": return driverPlace(integer(d, "driver_id", -1));
            case "Order/1016": return cancelReasons();
            default:
        }
        Data.User u = calls.user(d);
        switch (call) {
            case "Utils/1003": return o("status", Boolean.TRUE.equals(db.payState.get(str(d, "order_sn"))) ? 1 : 0);
            case "Order/1001": return home();
            case "Order/1002": return carTypes(d);
            case "Order/1003": return carDetail(car(str(d, "car_id")));
            case "Order/1004": return newDraft(u, d);
            case "Order/1005": return extraList();
            case "Order/1006": return setExtras(u, d);
            case "Order/1007": return priceDetail(draft(u, d), null);
            case "Order/1008": return confirm(u, d);
            case "Order/1009": return pay(u, d);
            case "Order/1010": return orderList(u, d);
            case "Order/1011": return o("min", 5f, "max", 100f, "step", 5, "can_use_money", money(u.balance));
            case "Order/1012": return urgent(u, d);
            case "Order/1013": Data.Order shown = order(u, d); advance(shown); return detail(shown);
            case "Order/1014": return cancelled(order(u, d));
            case "Order/1015": Data.Order ord = order(u, d); return priceDetail(ord.draft, ord);
            case "Order/1017": return cancel(u, d);
            case "Order/1018": return evaluationInfo(order(u, d));
            case "Order/1019": return evaluate(u, d);
            case "Order/1020": return payFee(u, d, false);
            case "Order/1021": return payFee(u, d, true);
            case "Order/1022": return unpaidFee(u);
            case "Order/1023": return appeal(u, d);
            case "Order/1024": return again(u, d);
            case "Member/1019": return couponCentre(u, d);
            case "Member/1020": return claim(u, need(d, "coupon_id", "优惠券"));
            case "Member/1021": return usableCoupons(u, draft(u, d));
            case "Member/1022": return chooseCoupon(u, d);
            case "Member/1025": return usePoints(u, d);
            default:
                throw new Fail(3333, "接口不存在");
        }
    }

    // ---- catalogue ----

    private static Data.Car car(String id) {
        for (Data.Car c : Data.CARS) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        throw new Fail(2222, "请选择车型");
    }

    private static boolean served(String city) {
        if (city == null || city.isEmpty()) {
            return true;
        }
        for (String[] c : Data.CITIES) {
            if (c[0].equals(city) || c[1].equals(city) || c[1].equals(city + "市")) {
                return true;
            }
        }
        return false;
    }

    private JsonObject carEntity(Data.Car c) {
        double volume = Double.parseDouble(c.length) * Double.parseDouble(c.width) * Double.parseDouble(c.height);
        return o("id", String.valueOf(c.id), "title", c.name, "load", "载重" + c.load + "吨",
                "spec", c.length + "×" + c.width + "×" + c.height + "米", "volume", String.format("约%.1f方", volume),
                "img_url", calls.server.getBaseUrl() + "img/car" + c.id + ".png",
                "added", "起步价含" + c.startKm + "公里，超出部分按里程计费；" + NOTE,
                "child", list(List.of(o("title", "起步价（" + c.startKm + "公里）", "money", money(c.startPrice), "unit", "元"),
                        o("title", "超里程费", "money", money(c.perKm), "unit", "元/公里"))));
    }

    private Object home() {
        List<JsonObject> goods = new ArrayList<>();
        for (String[] g : Data.GOODS) {
            goods.add(o("id", g[0], "title", g[1]));
        }
        return o("appoint_str", "可预约" + LocalDate.now().plusDays(7).getMonthValue() + "月" + LocalDate.now().plusDays(7).getDayOfMonth() + "日前用车",
                "receive_num_max", "5", "type_list", list(goods),
                "safe_list", list(List.of(o("title", "货物运输险", "checked", false))));
    }

    private Object carTypes(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        if (served(str(d, "city"))) {
            for (Data.Car c : Data.CARS) {
                if (fits(c.load, str(d, "load")) && fits(c.length, str(d, "length")) && fits(c.width, str(d, "width"))
                        && fits(c.height, str(d, "height"))) {
                    out.add(carEntity(c));
                }
            }
        }
        return list(out);
    }

    private static boolean fits(String have, String want) {
        try {
            return want == null || want.isEmpty() || Double.parseDouble(have) >= Double.parseDouble(want);
        } catch (NumberFormatException e) {
            throw new Fail(2222, "请输入正确的货物尺寸");
        }
    }

    private Object carDetail(Data.Car c) {
        return o("img_list", list(List.of(calls.server.getBaseUrl() + "img/car" + c.id + ".png")),
                "content", "<h3>" + c.name + "</h3><p>额定载重：" + c.load + "吨</p><p>车厢尺寸：" + c.length + "×" + c.width + "×"
                        + c.height + "米</p><p>起步价" + money(c.startPrice) + "元（含" + c.startKm + "公里），超出后每公里" + money(c.perKm) + "元。</p>");
    }

    private Object charges(String city) {
        if (!served(city)) {
            throw new Fail(2222, "该城市暂未开通服务");
        }
        List<JsonObject> cars = new ArrayList<>(), rows = new ArrayList<>(), extras = new ArrayList<>();
        for (Data.Car c : Data.CARS) {
            cars.add(carEntity(c));
        }
        rows.add(o("title", "装货免费时长", "money", String.valueOf(FREE_MINUTES), "unit", "分钟"));
        rows.add(o("title", "卸货免费时长", "money", String.valueOf(FREE_MINUTES), "unit", "分钟"));
        rows.add(o("title", "超时费", "money", money(TIMEOUT_PER_MINUTE), "unit", "元/分钟"));
        for (Object[] e : Data.EXTRAS) {
            extras.add(o("title", e[1], "desc", money((Integer) e[2]) + "元/单", "link_url", ""));
        }
        return o("car", list(cars), "goods", list(List.of(o("head", "等候及超时", "child", list(rows)))), "extra", list(extras));
    }

    private Object extraList() {
        List<JsonObject> out = new ArrayList<>();
        for (Object[] e : Data.EXTRAS) {
            out.add(o("id", String.valueOf(e[0]), "title", e[1], "desc", money((Integer) e[2]) + "元"));
        }
        return list(out);
    }

    private Object cancelReasons() {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < Data.CANCEL_REASONS.length; i++) {
            out.add(o("id", i + 1, "title", Data.CANCEL_REASONS[i]));
        }
        return o("note", "司机接单前可免费取消，已支付的金额退回余额，使用的优惠券和积分一并退回。", "list", list(out));
    }

    // ---- drafts ----

    private Data.Draft draft(Data.User u, JsonObject d) {
        Data.Draft t = db.drafts.get(need(d, "temporary_id", "订单"));
        if (t == null || t.userId != u.id) {
            throw new Fail(2222, "订单已失效，请重新下单");
        }
        return t;
    }

    private static long extrasMoney(Data.Draft t) {
        long m = 0;
        for (int i : t.extras) {
            m += (Integer) Data.EXTRAS[i][2];
        }
        return m;
    }

    private static long price(Data.Draft t) {
        return t.car.price(t.km);
    }

    private static long couponMoney(Data.Draft t) {
        return t.couponId == 0 ? 0 : offer(t.couponId)[1];
    }

    private static int[] offer(int id) {
        return id >= 1 && id <= Data.OFFERS.length ? Data.OFFERS[id - 1] : null;
    }

    /** Points may pay up to a fifth of the order, as far as the user's points reach. */
    private static long maxPoints(Data.User u, long amount) {
        return Math.min(u.points * 100L / Calls.POINTS_PER_YUAN, amount / 5 / 100 * 100);
    }

    private static double km(JsonArray points) {
        double m = 0;
        for (int i = 1; i < points.size(); i++) {
            JsonObject a = points.get(i - 1).getAsJsonObject(), b = points.get(i).getAsJsonObject();
            m += metres(a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble(), b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble());
        }
        return m / 1000;
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private Object newDraft(Data.User u, JsonObject d) {
        String type = need(d, "type_id", "货物类型");
        if (goods(type) == null) {
            throw new Fail(2222, "请选择货物类型");
        }
        JsonElement p = d.get("point");
        if (p == null || !p.isJsonArray() || p.getAsJsonArray().size() < 2) {
            throw new Fail(2222, "请选择收发货地址");
        }
        for (JsonElement e : p.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "address") == null || str(a, "address").isEmpty() || a.get("latitude") == null || a.get("longitude") == null) {
                throw new Fail(2222, "请完善收发货地址");
            }
        }
        if (p.getAsJsonArray().size() > 6) {
            throw new Fail(2222, "收货地址最多5个");
        }
        if (integer(d, "use_type", 0) != 1 && (str(d, "use_time") == null || str(d, "use_time").isEmpty())) {
            throw new Fail(2222, "请选择用车时间");
        }
        Data.Draft t = new Data.Draft();
        t.car = car(str(d, "car_id"));
        t.request = d.deepCopy();
        t.request.remove("access_token");
        double km = integer(d, "distance", 0) / 1000.0;
        t.km = km > 0 ? km : km(p.getAsJsonArray());
        return saveDraft(u, t);
    }

    private Object saveDraft(Data.User u, Data.Draft t) {
        t.id = "T" + System.currentTimeMillis() + (++db.seq);
        t.userId = u.id;
        db.drafts.put(t.id, t);
        long amount = price(t);
        long maxPoints = maxPoints(u, amount);
        int usable = 0;
        for (int[] c : Data.OFFERS) {
            if (Integer.valueOf(2).equals(u.coupons.get(c[0])) && c[2] <= amount) {
                usable++;
            }
        }
        String useTime = integer(t.request, "use_type", 0) == 1 ? "现在用车" : str(t.request, "use_time");
        return o("temporary_id", t.id, "use_time", useTime, "mobile", u.mobile, "money", money(amount), "can_use_coupon", usable,
                "max_integral_str", maxPoints > 0 ? "可用" + maxPoints * Calls.POINTS_PER_YUAN / 100 + "积分抵扣" + money(maxPoints) + "元" : "",
                "max_integral_money", maxPoints / 100.0, "contact_man", u.realName != null ? u.realName : u.nick);
    }

    private static String goods(String id) {
        for (String[] g : Data.GOODS) {
            if (g[0].equals(id)) {
                return g[1];
            }
        }
        return null;
    }

    private Object setExtras(Data.User u, JsonObject d) {
        Data.Draft t = draft(u, d);
        List<Integer> picked = new ArrayList<>();
        String demand = str(d, "demand");
        for (String id : demand == null ? new String[0] : demand.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            int i = 0;
            while (i < Data.EXTRAS.length && !String.valueOf(Data.EXTRAS[i][0]).equals(id.trim())) {
                i++;
            }
            if (i == Data.EXTRAS.length) {
                throw new Fail(2222, "额外需求不存在");
            }
            picked.add(i);
        }
        t.extras.clear();
        t.extras.addAll(picked);
        return o("money", money(price(t) + extrasMoney(t)));
    }

    private JsonObject priceDetail(Data.Draft t, Data.Order ord) {
        List<JsonObject> rows = new ArrayList<>();
        rows.add(o("title", "起步价（含" + t.car.startKm + "公里）", "money", money(t.car.startPrice)));
        rows.add(o("title", "超里程费（" + Math.max(0, (long) Math.ceil(t.km - t.car.startKm)) + "公里）", "money", money(price(t) - t.car.startPrice)));
        for (int i : t.extras) {
            rows.add(o("title", Data.EXTRAS[i][1], "money", money((Integer) Data.EXTRAS[i][2])));
        }
        long total = price(t) + extrasMoney(t);
        if (ord != null) {
            if (ord.coupon > 0) {
                rows.add(o("title", "优惠券", "money", "-" + money(ord.coupon)));
            }
            if (ord.integralMoney > 0) {
                rows.add(o("title", "积分抵扣", "money", "-" + money(ord.integralMoney)));
            }
            if (ord.urgent > 0) {
                rows.add(o("title", "加急费", "money", money(ord.urgent)));
            }
            total = ord.total + ord.urgent;
        }
        String city = t.request.has("point") ? str(t.request.getAsJsonArray("point").get(0).getAsJsonObject(), "city") : null;
        return o("city", city == null ? "" : city, "money", money(total), "desc", String.format("总里程%.1f公里", t.km), "note", NOTE, "list", list(rows));
    }

    // ---- coupons and points ----

    private Object couponCentre(Data.User u, JsonObject d) {
        boolean popup = "1".equals(str(d, "type"));
        List<JsonObject> out = new ArrayList<>();
        for (int[] c : Data.OFFERS) {
            Integer state = u.coupons.get(c[0]);
            int status = state != null ? state : db.stock[c[0] - 1] > 0 ? 1 : 3;
            if (popup && status != 1) {
                continue;
            }
            out.add(coupon(c, status, status == 1 ? "立即领取" : status == 2 ? "去使用" : state == null ? "优惠券\\n已抢完" : "已使用"));
        }
        return list(page(out, d));
    }

    private static JsonObject coupon(int[] c, int status, String msg) {
        return o("id", String.valueOf(c[0]), "coupon_money", money(c[1]), "min_money", "满" + money(c[2]) + "使用",
                "usable_days", "领取后" + c[3] + "天内有效", "sort", String.valueOf(c[0]), "status", status, "status_msg", msg);
    }

    private Object claim(Data.User u, String ids) {
        int got = 0;
        String error = "优惠券不存在";
        for (String id : ids.split(",")) {
            int[] c;
            try {
                c = id.trim().isEmpty() ? null : offer(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                c = null;
            }
            if (c == null) {
                continue;
            }
            if (u.coupons.containsKey(c[0])) {
                error = "您已领取过该优惠券";
            } else if (db.stock[c[0] - 1] <= 0) {
                error = "优惠券已抢完";
            } else {
                db.stock[c[0] - 1]--;
                u.coupons.put(c[0], 2);
                got++;
            }
        }
        if (got == 0) {
            throw new Fail(2222, error);
        }
        return new Msg("领取成功");
    }

    private Object usableCoupons(Data.User u, Data.Draft t) {
        long amount = price(t) + extrasMoney(t);
        List<JsonObject> out = new ArrayList<>();
        for (int[] c : Data.OFFERS) {
            Integer state = u.coupons.get(c[0]);
            if (c[2] <= amount && (Integer.valueOf(2).equals(state) || state == null && db.stock[c[0] - 1] > 0)) {
                out.add(coupon(c, state == null ? 1 : 2, state == null ? "立即领取" : "立即使用"));
            }
        }
        return list(out);
    }

    private JsonObject chosen(Data.Draft t) {
        long old = price(t) + extrasMoney(t);
        return o("coupon_id", t.couponId == 0 ? "" : String.valueOf(t.couponId), "coupon_money", money(couponMoney(t)),
                "old_money", money(old), "new_money", money(Math.max(1, old - couponMoney(t) - t.integralMoney)));
    }

    private Object chooseCoupon(Data.User u, JsonObject d) {
        Data.Draft t = draft(u, d);
        int[] c = offer(integer(d, "coupon_id", 0));
        if (c == null || !Integer.valueOf(2).equals(u.coupons.get(c[0]))) {
            throw new Fail(2222, "优惠券不可用");
        }
        if (c[2] > price(t) + extrasMoney(t)) {
            throw new Fail(2222, "订单金额未满" + money(c[2]) + "元，不能使用该优惠券");
        }
        t.couponId = c[0];
        return chosen(t);
    }

    private Object usePoints(Data.User u, JsonObject d) {
        Data.Draft t = draft(u, d);
        long m = cents(str(d, "max_integral_money"));
        if (m < 0 || m > maxPoints(u, price(t) + extrasMoney(t))) {
            throw new Fail(2222, "积分抵扣金额超出可用额度");
        }
        t.integralMoney = m;
        return chosen(t);
    }

    // ---- orders ----

    private Data.Order order(Data.User u, JsonObject d) {
        Data.Order ord = db.orders.get(need(d, "order_sn", "订单号"));
        if (ord == null || ord.userId != u.id) {
            throw new Fail(2222, "订单不存在");
        }
        return ord;
    }

    private Object confirm(Data.User u, JsonObject d) {
        Data.Draft t = draft(u, d);
        String mobile = str(d, "contact_mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Fail(2222, "请填写正确的联系电话");
        }
        Data.Order ord = new Data.Order();
        ord.price = price(t);
        ord.extras = extrasMoney(t);
        String coupon = str(d, "coupon_id");
        if (coupon != null && !coupon.isEmpty()) {
            int[] c = offer(integer(d, "coupon_id", 0));
            if (c == null || !Integer.valueOf(2).equals(u.coupons.get(c[0])) || c[2] > ord.price + ord.extras) {
                throw new Fail(2222, "优惠券不可用");
            }
            u.coupons.put(c[0], 3);
            t.couponId = c[0];
            ord.coupon = c[1];
        }
        long points = cents(str(d, "max_integral_money"));
        if (points > maxPoints(u, ord.price + ord.extras)) {
            throw new Fail(2222, "积分抵扣金额超出可用额度");
        }
        ord.integralMoney = points;
        ord.total = Math.max(1, ord.price + ord.extras - ord.coupon - points);
        ord.sn = "BY" + System.currentTimeMillis() + (++db.seq);
        if (points > 0) {
            calls.points(u, (int) -(points * Calls.POINTS_PER_YUAN / 100), "订单" + ord.sn + "抵扣");
        }
        ord.userId = u.id;
        ord.draft = t;
        ord.contact = str(d, "contact_man");
        ord.contactMobile = mobile;
        ord.note = str(d, "note");
        ord.peopleNum = integer(d, "people_num", 0);
        ord.created = Calls.now();
        db.drafts.remove(t.id);
        db.orders.put(ord.sn, ord);
        return o("order_sn", ord.sn, "money", money(ord.total), "user_money", money(u.balance));
    }

    /** A payment of amount for sn: from the balance (type 3), else a request for WeChat (1) or Alipay (2). */
    private JsonObject charge(Data.User u, String sn, long amount, int type, String why) {
        if (type == 3) {
            if (u.balance < amount) {
                throw new Fail(2222, "余额不足");
            }
            calls.moneyLog(u, -amount, why, 2);
            db.payState.put(sn, true);
            return o("pay_type", 3, "order_sn", sn, "alipay", "", "wx", null);
        }
        if (type != 1 && type != 2) {
            throw new Fail(2222, "请选择支付方式");
        }
        db.payState.put(sn, false);
        String nonce = Long.toHexString(Calls.RANDOM.nextLong());
        long ts = System.currentTimeMillis() / 1000;
        // The prepay id is built here from the order number and the current second, whereas WeChat
        // Pay hands out prepay ids from its own ordering call. This method only records such a
        // payment as unpaid and never marks it paid.
        String prepay = "wx" + sn + ts;
        // Both the WeChat fields and the Alipay order string are signed with this server's own MD5
        // sign over its app key. Neither uses the keys those services check; Alipay app payments
        // carry an RSA signature made with the merchant's key.
        String sign = FreightServer.sign("wxpay", prepay, nonce, String.valueOf(ts));
        return o("pay_type", type, "order_sn", sn,
                "alipay", type == 2 ? "app_id=freight&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + sn
                        + "\",\"total_amount\":\"" + money(amount) + "\",\"subject\":\"" + why + "\"}&timestamp=" + ts + "&sign=" + sign : "",
                "wx", type == 1 ? o("appid", "wxfreight", "partnerid", "freight", "prepayid", prepay, "package", "Sign=WXPay",
                        "noncestr", nonce, "timestamp", ts, "sign", sign) : null);
    }

    Object recharge(Data.User u, JsonObject d) {
        long m = cents(need(d, "money", "充值金额"));
        if (m <= 0) {
            throw new Fail(2222, "请输入充值金额");
        }
        int type = integer(d, "pay_type", 0);
        if (type == 3) {
            throw new Fail(2222, "请选择支付方式");
        }
        return charge(u, "CZ" + System.currentTimeMillis() + (++db.seq), m, type, "余额充值");
    }

    private void checkPayPassword(Data.User u, String p) {
        if (u.payPassword == null) {
            throw new Fail(2222, "请先设置支付密码");
        }
        if (!u.payPassword.equals(p)) {
            throw new Fail(2222, "支付密码错误");
        }
    }

    private Object pay(Data.User u, JsonObject d) {
        Data.Order ord = order(u, d);
        if (ord.status != 1) {
            throw new Fail(2222, ord.status == -1 ? "订单已取消" : "订单已支付");
        }
        int type = integer(d, "pay_type", 0);
        if (type == 3) {
            checkPayPassword(u, str(d, "pay_password"));
        }
        JsonObject r = charge(u, ord.sn, ord.total, type, "订单支付");
        if (type == 3) {
            paid(u, ord);
        }
        return r;
    }

    private void paid(Data.User u, Data.Order ord) {
        ord.status = 2;
        ord.stepAt = System.currentTimeMillis();
        ord.steps.add(new String[]{STEPS[2], Calls.now()});
        calls.notice(u, 2, "订单支付成功", "订单" + ord.sn + "已支付" + money(ord.total) + "元，正在为您派单。", ord.sn);
        if (u.invitedBy != null && db.orders.values().stream().filter(x -> x.userId == u.id && x.status >= 2).count() == 1) {
            Data.User inviter = db.users.values().stream().filter(x -> u.invitedBy.equals(x.inviteCode)).findFirst().orElse(null);
            if (inviter != null) {
                calls.moneyLog(inviter, Calls.INVITER_MONEY_REWARD, "好友首单奖励", 4);
            }
        }
    }

    /** Moves a paid order one step when freight.stepSeconds have passed since the last one. */
    private void advance(Data.Order ord) {
        long step = Long.getLong("freight.stepSeconds", 30) * 1000;
        long now = System.currentTimeMillis();
        if (ord.status < 2 || ord.status > 6 || now - ord.stepAt < step) {
            return;
        }
        ord.status++;
        ord.stepAt = now;
        Data.User u = db.users.get(ord.userId);
        if (ord.status == 3) {
            ord.driver = (int) (db.orders.values().stream().filter(x -> x.driver >= 0).count() % Data.DRIVERS.length);
            String[] dr = Data.DRIVERS[ord.driver];
            ord.steps.add(new String[]{STEPS[3] + "（" + dr[0] + " " + dr[2] + "）", Calls.now()});
            calls.notice(u, 2, "司机已接单", dr[0] + "（" + dr[2] + "）已接单，正在前往装货地。", ord.sn);
            return;
        }
        ord.steps.add(new String[]{STEPS[ord.status], Calls.now()});
        if (ord.status == 7) {
            finish(u, ord);
        }
    }

    /** At the end the road distance (1.3 times the straight line) and the loading times give the extra fees. */
    private void finish(Data.User u, Data.Order ord) {
        Data.Draft t = ord.draft;
        double straight = km(t.request.getAsJsonArray("point"));
        ord.roadKm = Math.round(Math.max(t.km, straight * 1.3) * 10) / 10.0;
        ord.extraFee = t.car.price(ord.roadKm) - price(t);
        if (ord.extraFee > 0) {
            ord.extraRemarks = String.format("实际行驶%.1f公里，超出预估%.1f公里", ord.roadKm, ord.roadKm - t.km);
        }
        double tons;
        try {
            tons = Double.parseDouble(str(t.request, "weight"));
        } catch (RuntimeException e) {
            tons = Double.parseDouble(t.car.load);
        }
        ord.loadTimeout = Math.max(0, (long) Math.ceil(tons * 2) - FREE_MINUTES) * TIMEOUT_PER_MINUTE;
        ord.unloadTimeout = Math.max(0, (long) Math.ceil(tons) - FREE_MINUTES) * TIMEOUT_PER_MINUTE;
        String fees = ord.extraFee + ord.loadTimeout + ord.unloadTimeout > 0
                ? "，待支付追加及超时费用" + money(ord.extraFee + ord.loadTimeout + ord.unloadTimeout) + "元" : "";
        calls.notice(u, 2, "订单已完成", "订单" + ord.sn + "已完成" + fees + "，欢迎评价本次服务。", ord.sn);
    }

    private static String listStatus(Data.Order ord) {
        return ord.status == 2 ? "1" : ord.status >= 3 && ord.status <= 6 ? "2" : ord.status == 7 ? "3" : String.valueOf(ord.status);
    }

    private static String address(Data.Order ord, boolean first) {
        JsonArray p = ord.draft.request.getAsJsonArray("point");
        return str(p.get(first ? 0 : p.size() - 1).getAsJsonObject(), "address");
    }

    private Object orderList(Data.User u, JsonObject d) {
        String type = str(d, "type");
        String want = "2".equals(type) ? "3" : "3".equals(type) ? "-1" : "4".equals(type) ? "-2" : null;
        List<Data.Order> mine = new ArrayList<>();
        for (Data.Order ord : db.orders.values()) {
            if (ord.userId == u.id && ord.status != 1) {
                advance(ord);
                String s = listStatus(ord);
                if (want == null ? s.equals("1") || s.equals("2") : s.equals(want)) {
                    mine.add(0, ord);
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Data.Order ord : page(mine, d)) {
            long timeout = ord.loadTimeout + ord.unloadTimeout;
            out.add(o("order_sn", ord.sn, "status", listStatus(ord), "use_time", useTime(ord), "goods_type", goods(str(ord.draft.request, "type_id")),
                    "start", address(ord, true), "end", address(ord, false), "money", money(ord.total + ord.urgent),
                    "is_urgent", ord.urgent > 0 ? "1" : "0", "car_id", String.valueOf(ord.draft.car.id),
                    "additional_cost", money(ord.extraFee), "additional_remarks", ord.extraRemarks == null ? "" : ord.extraRemarks,
                    "additional_imgs", list(List.of()), "is_apped", ord.extraFee <= 0 ? "0" : ord.extraPaid ? "2" : "1",
                    "is_time_out", timeout <= 0 ? "0" : ord.timeoutPaid ? "2" : ord.appeal != null ? "3" : "1",
                    "load_timeout_cost", money(ord.loadTimeout), "unload_timeout_cost", money(ord.unloadTimeout),
                    "time_out_money", money(timeout), "time_out_remarks", "装货超时" + ord.loadTimeout / TIMEOUT_PER_MINUTE
                            + "分钟，卸货超时" + ord.unloadTimeout / TIMEOUT_PER_MINUTE + "分钟",
                    "time_out_integral", money(maxPoints(u, timeout)), "integral_deduct", money(maxPoints(u, ord.extraFee)),
                    "my_money", money(u.balance)));
        }
        return list(out);
    }

    private static String useTime(Data.Order ord) {
        return integer(ord.draft.request, "use_type", 0) == 1 ? ord.created : str(ord.draft.request, "use_time");
    }

    private static JsonArray points(Data.Order ord) {
        return ord.draft.request.getAsJsonArray("point").deepCopy();
    }

    private Object detail(Data.Order ord) {
        List<JsonObject> steps = new ArrayList<>(), money = new ArrayList<>();
        for (String[] s : ord.steps) {
            steps.add(0, o("address", s[0], "local", s[1]));
        }
        for (JsonElement e : priceDetail(ord.draft, ord).getAsJsonArray("list")) {
            money.add(e.getAsJsonObject());
        }
        if (ord.extraFee > 0) {
            money.add(o("title", "追加费用" + (ord.extraPaid ? "（已付）" : "（待付）"), "money", money(ord.extraFee)));
        }
        if (ord.loadTimeout + ord.unloadTimeout > 0) {
            money.add(o("title", "超时费" + (ord.timeoutPaid ? "（已付）" : "（待付）"), "money", money(ord.loadTimeout + ord.unloadTimeout)));
        }
        StringBuilder extras = new StringBuilder();
        for (int i : ord.draft.extras) {
            extras.append(extras.length() == 0 ? "" : "、").append(Data.EXTRAS[i][1]);
        }
        String[] dr = ord.driver >= 0 ? Data.DRIVERS[ord.driver] : new String[]{"等待司机接单", "", ""};
        return o("order_sn", ord.sn, "status", String.valueOf(ord.status), "can_cancle", ord.status <= 2 && ord.status > 0 ? 1 : 0,
                "can_evaluate", ord.status == 7 && ord.star == 0 ? 1 : 0, "star", ord.star, "money", money(ord.total + ord.urgent),
                "extra_demand", extras.length() == 0 ? "无" : extras.toString(), "point", points(ord), "step", list(steps),
                "driver", o("id", ord.driver + 1, "nick_name", dr[0], "avatar", "", "mobile", dr[1], "car_number", dr[2]),
                "money_list", list(money));
    }

    private Object cancelled(Data.Order ord) {
        if (ord.status != -1) {
            throw new Fail(2222, "订单未取消");
        }
        return o("use_time", useTime(ord), "order_sn", ord.sn, "car_type", ord.draft.car.name, "cancle_reason", ord.cancelReason, "point", points(ord));
    }

    private Object cancel(Data.User u, JsonObject d) {
        Data.Order ord = order(u, d);
        if (ord.status == -1) {
            throw new Fail(2222, "订单已取消");
        }
        if (ord.status < 1 || ord.status > 2) {
            throw new Fail(2222, "司机已接单，无法取消订单");
        }
        int reason = integer(d, "cancle_id", 0);
        if (reason < 1 || reason > Data.CANCEL_REASONS.length) {
            throw new Fail(2222, "请选择取消原因");
        }
        if (ord.status == 2) {
            calls.moneyLog(u, ord.total + ord.urgent, "订单" + ord.sn + "取消退款", 4);
        }
        if (ord.integralMoney > 0) {
            calls.points(u, (int) (ord.integralMoney * Calls.POINTS_PER_YUAN / 100), "订单" + ord.sn + "取消退回");
        }
        if (ord.coupon > 0) {
            u.coupons.put(ord.draft.couponId, 2);
        }
        ord.status = -1;
        ord.cancelReason = Data.CANCEL_REASONS[reason - 1];
        ord.steps.add(new String[]{"订单已取消：" + ord.cancelReason, Calls.now()});
        return new Msg("订单已取消");
    }

    private Object urgent(Data.User u, JsonObject d) {
        Data.Order ord = order(u, d);
        if (ord.status != 2) {
            throw new Fail(2222, "当前订单不能加急");
        }
        if (ord.urgent > 0) {
            throw new Fail(2222, "订单已加急");
        }
        long m = cents(need(d, "money", "加急金额"));
        if (m < 500 || m > 10000) {
            throw new Fail(2222, "加急金额须在5-100元之间");
        }
        JsonObject r = charge(u, ord.sn, m, integer(d, "pay_type", 0), "订单加急");
        if (r.get("pay_type").getAsInt() == 3) {
            ord.urgent = m;
            ord.steps.add(new String[]{"已加急" + money(m) + "元，优先为您派单", Calls.now()});
        }
        return r;
    }

    /** Pays the extra-kilometre fee (or the timeout fee); what money does not cover is paid in points. */
    private Object payFee(Data.User u, JsonObject d, boolean timeout) {
        Data.Order ord = order(u, d);
        long fee = timeout ? ord.loadTimeout + ord.unloadTimeout : ord.extraFee;
        if (fee <= 0 || (timeout ? ord.timeoutPaid : ord.extraPaid)) {
            throw new Fail(2222, timeout ? "该订单没有待付的超时费" : "该订单没有待付的追加费用");
        }
        long m = cents(str(d, "money"));
        long points = fee - m;
        if (m < 0 || points < 0 || points > maxPoints(u, fee)) {
            throw new Fail(2222, "支付金额不正确");
        }
        int type = integer(d, "pay_type", 0);
        JsonObject r = charge(u, ord.sn, m, type, timeout ? "超时费" : "追加费用");
        if (type == 3) {
            if (points > 0) {
                calls.points(u, (int) -(points * Calls.POINTS_PER_YUAN / 100), (timeout ? "超时费" : "追加费用") + "抵扣");
            }
            if (timeout) {
                ord.timeoutPaid = true;
            } else {
                ord.extraPaid = true;
            }
        }
        return o("order_sn", ord.sn, "pay_type", String.valueOf(type), "alipay", r.get("alipay") == null ? "" : r.get("alipay").getAsString());
    }

    private Object unpaidFee(Data.User u) {
        for (Data.Order ord : db.orders.values()) {
            if (ord.userId == u.id && ord.status == 7 && (ord.extraFee > 0 && !ord.extraPaid
                    || ord.loadTimeout + ord.unloadTimeout > 0 && !ord.timeoutPaid && ord.appeal == null)) {
                return o("order_sn", ord.sn);
            }
        }
        return o("order_sn", "0");
    }

    private Object appeal(Data.User u, JsonObject d) {
        Data.Order ord = order(u, d);
        if (ord.status != 7 || ord.loadTimeout + ord.unloadTimeout <= 0 || ord.timeoutPaid) {
            throw new Fail(2222, "该订单无需申诉");
        }
        ord.appeal = need(d, "cause", "申诉原因");
        ord.status = -2;
        ord.steps.add(new String[]{"已提交超时费申诉：" + ord.appeal, Calls.now()});
        calls.notice(u, 2, "申诉已受理", "订单" + ord.sn + "的超时费申诉已受理，客服将在24小时内联系您。", ord.sn);
        return new Msg("申诉已提交");
    }

    private Object evaluationInfo(Data.Order ord) {
        if (ord.driver < 0) {
            throw new Fail(2222, "订单尚未派车");
        }
        String[] dr = Data.DRIVERS[ord.driver];
        double sum = 0;
        int n = 0;
        for (Data.Order x : db.orders.values()) {
            if (x.driver == ord.driver && x.star > 0) {
                sum += x.star;
                n++;
            }
        }
        return o("avatar", "", "nick_name", dr[0], "car_number", dr[2], "num", ord.sn, "score", n == 0 ? "暂无评分" : String.format("%.1f分", sum / n),
                "distance", String.format("%.1f公里", ord.roadKm > 0 ? ord.roadKm : ord.draft.km), "time", useTime(ord),
                "money", money(ord.total + ord.urgent), "comment_remark", ord.remark == null ? "" : ord.remark, "comment_url", ord.evalImg);
    }

    private Object evaluate(Data.User u, JsonObject d) {
        Data.Order ord = order(u, d);
        if (ord.status != 7) {
            throw new Fail(2222, "订单完成后才能评价");
        }
        if (ord.star > 0) {
            throw new Fail(2222, "该订单已评价");
        }
        int star = (int) Math.round(Double.parseDouble(str(d, "star") == null ? "0" : str(d, "star")));
        if (star < 1 || star > 5) {
            throw new Fail(2222, "请选择评分");
        }
        ord.star = star;
        ord.remark = str(d, "remark") == null ? "" : str(d, "remark");
        ord.evalImg = str(d, "img_url") == null ? "" : str(d, "img_url");
        calls.points(u, 10, "评价订单");
        return new Msg("评价成功，获得10积分");
    }

    private Object again(Data.User u, JsonObject d) {
        Data.Order old = order(u, d);
        Data.Draft t = new Data.Draft();
        t.car = old.draft.car;
        t.km = old.draft.km;
        t.request = old.draft.request.deepCopy();
        t.request.addProperty("use_type", 1);
        return saveDraft(u, t);
    }

    /** Where a driver is: on the way to the start, at it, between start and end by time, or at the end. */
    private Object driverPlace(int driver) {
        Data.Order ord = null;
        for (Data.Order x : db.orders.values()) {
            if (x.driver == driver - 1 && x.status >= 3 && x.status <= 7) {
                ord = x;
            }
        }
        if (ord == null) {
            throw new Fail(2222, "司机当前没有进行中的订单");
        }
        advance(ord);
        JsonArray p = ord.draft.request.getAsJsonArray("point");
        JsonObject a = p.get(0).getAsJsonObject(), b = p.get(p.size() - 1).getAsJsonObject();
        double f = ord.status <= 3 ? -0.2 : ord.status == 4 ? 0 : ord.status == 5
                ? Math.min(1, (System.currentTimeMillis() - ord.stepAt) / (double) Math.max(1, Long.getLong("freight.stepSeconds", 30) * 1000)) : 1;
        double lat = a.get("latitude").getAsDouble(), lon = a.get("longitude").getAsDouble();
        lat += f * (b.get("latitude").getAsDouble() - lat);
        lon += f * (b.get("longitude").getAsDouble() - lon);
        return o("longitude", lon, "latitude", lat, "address", f <= 0 ? "装货地附近" : f >= 1 ? "卸货地" : "运输途中");
    }
}
