/*
 * Sends the app's order, coupon, address and payment requests through one lazily created shared
 * instance. Every method follows the same path. It builds a JSONObject starting with the access
 * token from App.model and adds that call's parameters. MyApi.generateMessage then wraps it with a
 * module name ("Order" or "Member") and a code. The resulting string is POSTed as JSON to "/" with
 * EasyHttp, and the reply goes to the caller's SimpleCallBack, typed to the expected entity.
 * Draft-stage calls take a temporary_id like the one OrderResult carries, while calls on a placed
 * order take an order_sn.
 */
package com.lm.baiyuan.home.mvp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.home.entity.AddressInfoEntity;
import com.lm.baiyuan.home.entity.AddressManagementEntity;
import com.lm.baiyuan.home.entity.AppointCarTypeEntity;
import com.lm.baiyuan.home.entity.CarTypeDetailEntity;
import com.lm.baiyuan.home.entity.ConfirmOrderResult;
import com.lm.baiyuan.home.entity.IsSetPayPsdEntity;
import com.lm.baiyuan.home.entity.MainEntity;
import com.lm.baiyuan.home.entity.OrderAddExtraNeedEntity;
import com.lm.baiyuan.home.entity.OrderExtraNeedEntity;
import com.lm.baiyuan.home.entity.OrderNumEntity;
import com.lm.baiyuan.home.entity.OrderRequest;
import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.home.entity.PriceDetailEntity;
import com.lm.baiyuan.home.entity.VouchersCenterEntity;
import com.lm.baiyuan.home.entity.VouchersChooseEntity;
import com.lm.baiyuan.pay.PaymentEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import java.util.List;

import org.json.JSONObject;

public class OrderModel {
    private static OrderModel sOrderModel;

    private OrderModel() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards. It keeps no
     * per-request state, so every caller shares it.
     */
    public static OrderModel getInstance() {
        if (sOrderModel == null) {
            sOrderModel = new OrderModel();
        }
        return sOrderModel;
    }

    public void getHomeData(SimpleCallBack<MainEntity> callBack) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            result = MyApi.getInstance().generateMessage("Order", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when the try block threw. In that case result is still "", so an empty
        // body is posted and the callback gets whatever the server answers.
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * Sends the same token-only request as getHomeData, but with code 1022, and is typed for an
     * OrderNumEntity reply.
     */
    public void getOrderData(SimpleCallBack<OrderNumEntity> callBack) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            result = MyApi.getInstance().generateMessage("Order", "1022", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 立即叫车
     */
    public void getAppointCarType(String city, String load, String length, String width, String height, SimpleCallBack<List<AppointCarTypeEntity>> callBack) {
        // load and the three dimensions are sent as the strings passed in, unconverted, so "2.5"
        // reaches the server as "2.5".
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("city", city);
            jsonObject.put("load", load);
            jsonObject.put("length", length);
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            result = MyApi.getInstance().generateMessage("Order", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 立即叫车 - 查询车型详情
     */
    public void getCarTypeDetail(String car_id, SimpleCallBack<CarTypeDetailEntity> callBack) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("car_id", car_id);
            result = MyApi.getInstance().generateMessage("Order", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 提交订单
     *
     * @param routePlanning 0 驾车  1公交  2步行
     */
    public void order(OrderRequest request, String routePlanning, SimpleCallBack<OrderResult> callBack) {
        String result = "";
        try {
            // By default Gson skips null fields, so only the OrderRequest strings and list that
            // were set become keys. The Boolean fields with their defaults, distance and use_type
            // are always present.
            Gson gson = new GsonBuilder().create();
            String requestJson = gson.toJson(request);
            // Reparses Gson's text so extra keys can be added. For example, a request with only
            // type_id "3" set gives
            // {"type_id":"3","is_specified":false,"distance":0.0,"is_safe":true,"use_type":0}
            // before the token and route_planning are added.
            JSONObject jsonObject = new JSONObject(requestJson);
            // These keys are put after the request fields, so they would overwrite any same-named
            // value that came from the request.
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("route_planning", routePlanning);
            result = MyApi.getInstance().generateMessage("Order", "1004", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 再来一单
     *
     * @param orderSn order_sn
     */
    public void againOrder(String orderSn, SimpleCallBack<OrderResult> callBack) {
        // Needs only an order_sn, and its reply is typed as OrderResult, the same as order's
        // reply.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", orderSn);
            result = MyApi.getInstance().generateMessage("Order", "1024", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }


    /**
     * 额外服务 - 查询额外需求列表
     */
    public void getExtraNeedList(SimpleCallBack<List<OrderExtraNeedEntity>> callBack) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            result = MyApi.getInstance().generateMessage("Order", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }


    /**
     * 额外服务 - 添加额外需求1006
     *
     * @param demand 需求id 1-6  多个用;逗号隔开
     */
    public void addExtraNeed(String temporary_id, String demand, SimpleCallBack<OrderAddExtraNeedEntity> callBack) {
        // demand is passed as one string joined in the form described above. It is not split or
        // checked here.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("temporary_id", temporary_id);
            jsonObject.put("demand", demand);
            result = MyApi.getInstance().generateMessage("Order", "1006", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }


    /**
     * 额外服务 - 费用明细
     */
    public void getPriceDetail(String temporary_id, SimpleCallBack<PriceDetailEntity> callBack) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            // Keyed by the draft temporary_id. getOrderPriceDetail returns the same entity but is
            // keyed by order_sn.
            jsonObject.put("temporary_id", temporary_id);
            result = MyApi.getInstance().generateMessage("Order", "1007", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 获取地址列表
     */
    public void getAddressList(SimpleCallBack<AddressManagementEntity> callBack) {
        // Token-only request under the Member module rather than Order.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            result = MyApi.getInstance().generateMessage("Member", "1041", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 添加常用路线
     */
    public void AddList(String start_lon_lat, String end_lon_lat, String start, String end, String start_info, String end_info, String label, SimpleCallBack<Object> callBack) {
        // Each coordinate pair is one string (start_lon_lat, end_lon_lat), not separate numbers.
        // The reply is taken as an untyped Object.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("start_lon_lat", start_lon_lat);
            jsonObject.put("end_lon_lat", end_lon_lat);
            jsonObject.put("start", start);
            jsonObject.put("end", end);
            jsonObject.put("start_info", start_info);
            jsonObject.put("end_info", end_info);
            jsonObject.put("label", label);
            result = MyApi.getInstance().generateMessage("Member", "1039", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 获取常用地址详情
     */
    public void getAddressInfo(String route_id, SimpleCallBack<AddressInfoEntity> callBack) {
        // Fetches one saved route by route_id under the Member module.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("route_id", route_id);
            result = MyApi.getInstance().generateMessage("Member", "1044", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 费用明细2
     */
    public void getOrderPriceDetail(String order_sn, SimpleCallBack<PriceDetailEntity> callBack) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            result = MyApi.getInstance().generateMessage("Order", "1015", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 额外服务 - 确认下单  1008
     */
    public void confirmOrders(String temporary_id, String coupon_id, String contact_man, String contact_mobile, String note, String integral_money, int people_num, SimpleCallBack<ConfirmOrderResult> callBack) {
        // The integral_money argument goes out under the key max_integral_money, the same key
        // confirmrJF uses. people_num is sent as a JSON number, and the other values stay strings.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("temporary_id", temporary_id);
            jsonObject.put("contact_man", contact_man);
            jsonObject.put("contact_mobile", contact_mobile);
            jsonObject.put("note", note);
            // JSONObject.put with a null value removes the key, so a null coupon_id, note or
            // contact value is left out of the body rather than sent as null.
            jsonObject.put("coupon_id", coupon_id);
            jsonObject.put("people_num", people_num);
            jsonObject.put("max_integral_money", integral_money);
            result = MyApi.getInstance().generateMessage("Order", "1008", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 选择积分
     */
    public void confirmrJF(String temporary_id, String integral, SimpleCallBack<VouchersChooseEntity> callBack) {
        // Sends the chosen points amount under max_integral_money with Member code 1025. It
        // expects a VouchersChooseEntity, the same reply type as chooseVouchers.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("temporary_id", temporary_id);
            jsonObject.put("max_integral_money", integral);
            result = MyApi.getInstance().generateMessage("Member", "1025", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 是否设置支付密码
     */
    public void isPayPsd(SimpleCallBack<IsSetPayPsdEntity> callBack) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            result = MyApi.getInstance().generateMessage("Member", "1038", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 提交支付
     */
    public void payment(String order_sn, int pay_type, String pay_password, SimpleCallBack<PaymentEntity> callBack) {
        // pay_type goes as a JSON number and pay_password as the given string. A null password
        // drops that key from the body.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("order_sn", order_sn);
            jsonObject.put("pay_type", pay_type);
            jsonObject.put("pay_password", pay_password);
            result = MyApi.getInstance().generateMessage("Order", "1009", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 查询优惠券列表
     */
    public void vouchersCenter(String type, int page, int page_size, SimpleCallBack<List<VouchersCenterEntity>> callBack) {
        // page and page_size are sent as JSON numbers and type is passed through unchanged. Moving
        // between pages is left to the caller.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            result = MyApi.getInstance().generateMessage("Member", "1019", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 领取优惠券
     */
    public void getVouchers(String coupon_id, SimpleCallBack<Object> callBack) {
        // Claims one coupon by coupon_id. The reply is taken as an untyped Object.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("coupon_id", coupon_id);
            result = MyApi.getInstance().generateMessage("Member", "1020", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 查询当前订单可以用的优惠券列表
     */
    public void vouchersCanUse(String temporary_id, SimpleCallBack<List<VouchersCenterEntity>> callBack) {
        // Limited to one draft by temporary_id, unlike vouchersCenter, which pages through a typed
        // list.
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("temporary_id", temporary_id);
            result = MyApi.getInstance().generateMessage("Member", "1021", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }

    /**
     * 选择优惠券
     */
    public void chooseVouchers(String temporary_id, String coupon_id, SimpleCallBack<VouchersChooseEntity> callBack) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("temporary_id", temporary_id);
            jsonObject.put("coupon_id", coupon_id);
            // Code 1022 is also used by getOrderData, but under Order. A code only means something
            // together with its module name, so the two must change together.
            result = MyApi.getInstance().generateMessage("Member", "1022", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(result)
                .execute(callBack);
    }
}
