// Stand-in for the app's server (not available): its in-memory state and its fixed catalogue
// (car types, cities, extra needs, cancel reasons, drivers, coupon offers).
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Data {
    int seq = 1000;
    final Map<Integer, User> users = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** mobile -> the last SMS code sent to it. */
    final Map<String, String> codes = new HashMap<>();
    /** WeChat sign-ins waiting for a phone: temporary_id -> openid. */
    final Map<String, String> wxPending = new HashMap<>();
    final Map<String, Draft> drafts = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Payment requests handed to WeChat/Alipay or paid from the balance: sn -> paid. */
    final Map<String, Boolean> payState = new HashMap<>();

    static final Car[] CARS = {
            new Car(1, "小型自卸车", "5", "4.2", "2.1", "0.8", 18000, 5, 500),
            new Car(2, "中型自卸车", "10", "5.6", "2.3", "1.0", 26000, 5, 700),
            new Car(3, "重型自卸车", "20", "6.8", "2.5", "1.5", 38000, 5, 950),
            new Car(4, "超重型自卸车", "35", "8.0", "2.5", "1.8", 52000, 5, 1300),
    };
    /** id, name, hot. */
    static final String[][] CITIES = {
            {"110100", "北京市", "1"}, {"310100", "上海市", "1"}, {"440100", "广州市", "1"}, {"440300", "深圳市", "1"},
            {"330100", "杭州市", "1"}, {"320100", "南京市", "1"}, {"510100", "成都市", "1"}, {"420100", "武汉市", "1"},
            {"120100", "天津市", "0"}, {"500100", "重庆市", "0"}, {"610100", "西安市", "0"}, {"430100", "长沙市", "0"},
            {"410100", "郑州市", "0"}, {"370100", "济南市", "0"}, {"370200", "青岛市", "0"}, {"320500", "苏州市", "0"},
            {"350200", "厦门市", "0"}, {"350100", "福州市", "0"}, {"340100", "合肥市", "0"}, {"360100", "南昌市", "0"},
            {"210100", "沈阳市", "0"}, {"210200", "大连市", "0"}, {"220100", "长春市", "0"}, {"230100", "哈尔滨市", "0"},
            {"130100", "石家庄市", "0"}, {"140100", "太原市", "0"}, {"530100", "昆明市", "0"}, {"520100", "贵阳市", "0"},
            {"450100", "南宁市", "0"}, {"460100", "海口市", "0"}, {"620100", "兰州市", "0"}, {"150100", "呼和浩特市", "0"},
    };
    /** id, name, price in cents. */
    static final Object[][] EXTRAS = {
            {1, "需要搬运", 5000}, {2, "需要雨布遮盖", 2000}, {3, "夜间施工", 8000}, {4, "需要回单", 1000},
    };
    static final String[][] GOODS = {{"1", "渣土"}, {"2", "砂石"}, {"3", "建筑垃圾"}, {"4", "土方"}, {"5", "混凝土"}, {"6", "其他"}};
    static final String[] CANCEL_REASONS = {"计划有变，不需要用车了", "司机迟迟不来", "信息填写错误，重新下单", "已找到其他车辆", "其他原因"};
    /** name, phone, car number. */
    static final String[][] DRIVERS = {
            {"王师傅", "13911110001", "京A·D1234"}, {"李师傅", "13911110002", "京B·F5678"}, {"张师傅", "13911110003", "京C·K9012"},
    };
    /** Coupon offers: id, money, min order amount (cents), valid days; stock left of each. */
    static final int[][] OFFERS = {{1, 1000, 5000, 30}, {2, 2000, 20000, 30}, {3, 5000, 50000, 15}};
    final int[] stock = {100, 50, 20};

    static class User {
        int id;
        String mobile, password, payPassword, nick, sex = "", avatar = "", realName, idNum, openid, deviceToken;
        String inviteCode, invitedBy, created;
        long balance;
        int points;
        int signDays;
        LocalDate lastSign;
        final List<Rec> pointLog = new ArrayList<>(), moneyLog = new ArrayList<>();
        /** coupon offer id -> state: 2 owned, 3 used. */
        final Map<Integer, Integer> coupons = new HashMap<>();
        final List<Card> cards = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<Route> routes = new ArrayList<>();
        final List<Notice> notices = new ArrayList<>();
        final Set<Integer> invited = new HashSet<>();
    }

    /** A points or money record: text, amount (signed), time, and for money its kind. */
    static class Rec {
        final String text, amount, time;
        final int kind;

        Rec(String text, String amount, String time, int kind) {
            this.text = text;
            this.amount = amount;
            this.time = time;
            this.kind = kind;
        }
    }

    static class Card {
        int id;
        String owner, bank, number;
    }

    static class Withdrawal {
        long money;
        String card, time, serial;
    }

    static class Route {
        int id;
        String start, end, startLonLat, endLonLat, startInfo, endInfo, label, time;
    }

    static class Notice {
        int id, type;
        String title, content, time, orderSn;
        boolean read;
    }

    static class Car {
        final int id;
        final String name, load, length, width, height;
        /** start price covers startKm; each further km costs perKm (cents). */
        final long startPrice, perKm;
        final int startKm;

        Car(int id, String name, String load, String length, String width, String height, long startPrice, int startKm, long perKm) {
            this.id = id;
            this.name = name;
            this.load = load;
            this.length = length;
            this.width = width;
            this.height = height;
            this.startPrice = startPrice;
            this.startKm = startKm;
            this.perKm = perKm;
        }

        long price(double km) {
            return startPrice + Math.max(0, (long) Math.ceil(km - startKm)) * perKm;
        }
    }

    /** An order being put together (temporary_id) before it is confirmed. */
    static class Draft {
        String id;
        int userId;
        JsonObject request;
        Car car;
        double km;
        final List<Integer> extras = new ArrayList<>();
        int couponId;
        long integralMoney;
    }

    static class Order {
        String sn, contact, contactMobile, note, created, cancelReason, appeal, remark, evalImg = "", extraRemarks;
        int userId, peopleNum, star, driver = -1;
        Draft draft;
        /** 1 unpaid, 2 waiting for a driver, 3 driver on the way, 4 loading, 5 in transit, 6 unloading,
         *  7 done, -1 cancelled, -2 under appeal. */
        int status = 1;
        long stepAt;
        /** cents: price of the trip and extra needs, coupon, points, total to pay, hurry-up tip. */
        long price, extras, coupon, integralMoney, total, urgent;
        /** cents: fee for the extra kilometres found at the end, and the loading/unloading timeout fees. */
        long extraFee, loadTimeout, unloadTimeout;
        boolean extraPaid, timeoutPaid;
        double roadKm;
        final List<String[]> steps = new ArrayList<>();
    }
}
