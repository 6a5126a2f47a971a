package com.lm.baiyuan.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Order 1009, Order 1012 and Member 1013 (payment, urgentSubmit, recharge): how to pay
 * order_sn. pay_type 1 WeChat (wx holds the request), 2 Alipay (alipay holds the order string),
 * 3 paid from the balance.
 */
public class PaymentEntity {

    private int pay_type;
    private String order_sn;
    private String alipay;
    private WxBean wx;

    public int getPay_type() {
        return pay_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAlipay() {
        return alipay;
    }

    public WxBean getWx() {
        return wx;
    }

    /**
     * The fields of a WeChat pay request.
     */
    public static class WxBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
