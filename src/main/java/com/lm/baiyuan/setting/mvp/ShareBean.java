package com.lm.baiyuan.setting.mvp;

/**
 * Reply of Member 1027 (LoginModel.shareQRcode): the invite code and the url its QR code holds.
 */
public class ShareBean {

    private String qr_code;
    private String qr_url;

    public String getQr_code() {
        return qr_code;
    }

    public String getQr_url() {
        return qr_url;
    }
}
