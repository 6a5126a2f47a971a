/*
 * Builds and posts the order requests for this package's presenters. Each public method reads the
 * current access token from App.model and puts it in a JSONObject together with its own fields. It
 * then passes that object to MyApi.generateMessage with the group "Order" and a numeric code, and
 * posts the resulting string as a JSON body to "/" through EasyHttp. No method returns a value:
 * each result reaches the caller only through the SimpleCallBack it passed in. The single shared
 * instance holds no other state.
 */
package com.lm.baiyuan.order.mvp;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.order.entity.EvaluationInfoEntity;
import com.lm.baiyuan.order.entity.OrderCancelDetailEntity;
import com.lm.baiyuan.order.entity.OrderDetailEntity;
import com.lm.baiyuan.order.entity.OrderRecordEntity;
import com.lm.baiyuan.order.entity.OrderUrgentEntity;
import com.lm.baiyuan.pay.PaymentEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.utils.MyApi;

import java.util.List;

import org.json.JSONObject;

public class OrderModel {
    /**
     * Lazily created shared instance. The first getInstance call sets it, and nothing in this
     * class clears it.
     */
    private static OrderModel sOrderModel;

    /**
     * Private, so callers can get an instance only through getInstance.
     */
    private OrderModel() {

    }

    /**
     * Each call after the first returns the same object, so all presenters share one model.
     */
    public static OrderModel getInstance() {
        if (sOrderModel == null) {
            sOrderModel = new OrderModel();
        }
        return sOrderModel;
    }

    /**
     * 订单记录
     */
    public void orderRecord(String type, int page, int pageSize, SimpleCallBack<List<OrderRecordEntity>> callBack) {
        // Starts empty so that the request is still posted if building the JSON or the message
        // throws. In that case the body is the empty string and the only trace of the failure is
        // the printed stack trace.
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            // The token is read from App.model on every call, so a token changed between requests
            // is picked up without recreating the model.
            obj.put("access_token", App.model.getAccess_token());
            obj.put("page", page);
            obj.put("page_size", pageSize);
            // type goes out as the given string, while page and page_size go out as JSON numbers.
            obj.put("type", type);
            // The operation is chosen only by the group and code passed here. The methods of this
            // class differ mainly in this code and in the fields they put.
            data = MyApi.getInstance().generateMessage("Order", "1010", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is always "/", so the server can tell requests apart only by the wrapped
        // message. The callback's type parameter decides which entity EasyHttp fills from the
        // response.
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 余额订单抵用
     *
     * @param order_sn      订单sn
     * @param money         订单金额
     */
    public void subAdd(String order_sn, String money, int pay_type, String use_integral, SimpleCallBack<OrderRecordZFBean> callBack) {
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            obj.put("order_sn",order_sn);
            // money and integral are sent as the strings the caller gives; only pay_type is put as
            // a number.
            obj.put("money",money);
            obj.put("pay_type",pay_type);
            obj.put("integral",use_integral);
            // Code "1020" is also what subAddMoney sends, but with a different set of keys.
            data = MyApi.getInstance().generateMessage("Order", "1020", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 申诉
     */
    public void setAppeal(String order_sn, String cause, SimpleCallBack<Object> callBack) {
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            obj.put("order_sn", order_sn);
            obj.put("cause", cause);
            data = MyApi.getInstance().generateMessage("Order", "1023", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 补差价
     */
    public void setSubCsAdd(String order_sn, String money, int pay_type, String use_integral, SimpleCallBack<OrderRecordZFBean> callBack) {
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            obj.put("order_sn", order_sn);
            obj.put("money", money);
            obj.put("pay_type", pay_type);
            obj.put("integral", use_integral);
            data = MyApi.getInstance().generateMessage("Order", "1021", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 加急费用支付
     */
    public void subAddMoney(String order_sn, int pay_type, String use_integral, String urgent_money, String urgent_integral, SimpleCallBack<Object> callBack) {
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            obj.put("order_sn", order_sn);
            obj.put("pay_type", pay_type);
            // The "money" key receives the use_integral argument, not a separate money parameter.
            obj.put("money", use_integral);
            obj.put("urgent_money", urgent_money);
            obj.put("urgent_integral", urgent_integral);
            data = MyApi.getInstance().generateMessage("Order", "1020", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 加急
     */
    public void urgent(SimpleCallBack<OrderUrgentEntity> callBack) {
        // Only the token is sent. The response fills an OrderUrgentEntity, which
        // OrderUrgentPresenter forwards unchanged to its view.
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            data = MyApi.getInstance().generateMessage("Order", "1011", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 加急提交
     */
    public void urgentSubmit(String orderSn, String pay_type, String money, SimpleCallBack<PaymentEntity> callBack) {
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            obj.put("order_sn", orderSn);
            // pay_type is put as a String here, whereas subAdd and setSubCsAdd put it as an int.
            // The JSON value type therefore differs between these requests.
            obj.put("pay_type", pay_type);
            obj.put("money", money);
            // The response is parsed as a PaymentEntity; OrderUrgentPresenter branches on its pay
            // type.
            data = MyApi.getInstance().generateMessage("Order", "1012", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 订单详情
     */
    public void orderDetail(String orderSn, SimpleCallBack<OrderDetailEntity> callBack) {
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            obj.put("order_sn", orderSn);
            // OrderDetailPresenter splits the returned entity across several view setters.
            data = MyApi.getInstance().generateMessage("Order", "1013", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 订单取消详情
     */
    public void orderCancelDetail(String orderSn, SimpleCallBack<OrderCancelDetailEntity> callBack) {
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            obj.put("order_sn", orderSn);
            // Takes the same single order_sn as orderDetail but uses its own code and returns a
            // different entity type.
            data = MyApi.getInstance().generateMessage("Order", "1014", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 订单取消
     */
    public void orderCancel(String orderSn, int id, SimpleCallBack<Object> callBack) {
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            obj.put("order_sn", orderSn);
            // The id goes out under the key "cancle_id". The key spelling is part of the payload,
            // so changing it changes the request.
            obj.put("cancle_id", id);
            data = MyApi.getInstance().generateMessage("Order", "1017", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 获取评价
     */
    public void getEvaluationInfo(String orderSn, SimpleCallBack<EvaluationInfoEntity> callBack) {
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            obj.put("order_sn", orderSn);
            // Reads existing evaluation data for one order; evaluation below sends a new one.
            data = MyApi.getInstance().generateMessage("Order", "1018", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

    /**
     * 评价
     */
    public void evaluation(String orderSn,float star, String remark, String img_url,SimpleCallBack<Object> callBack) {
        String data = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("access_token", App.model.getAccess_token());
            obj.put("order_sn", orderSn);
            // star is put as a float, so a rating such as 4.5 is sent with its fraction.
            obj.put("star", star);
            obj.put("remark", remark);
            // img_url is a single string, so at most one image reference goes with each
            // evaluation.
            obj.put("img_url", img_url);
            data = MyApi.getInstance().generateMessage("Order", "1019", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("/")
                .upJson(data)
                .execute(callBack);
    }

}
