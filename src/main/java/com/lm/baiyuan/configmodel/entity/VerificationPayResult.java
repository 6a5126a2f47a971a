package com.lm.baiyuan.configmodel.entity;

/**
 * Reply of Utils 1003 (ConfigModel.verificationPayResult): whether the order is paid; the order,
 * wallet and urgent screens read status 1 as paid.
 */
public class VerificationPayResult {

    private int status;

    public int getStatus() {
        return status;
    }
}
