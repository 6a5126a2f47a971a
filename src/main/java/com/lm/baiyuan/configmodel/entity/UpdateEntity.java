package com.lm.baiyuan.configmodel.entity;

/**
 * Reply of Utils 1002 (ConfigModel.checkUpdate). status "0" means no update; otherwise version,
 * url (the apk) and desc describe the newer build.
 */
public class UpdateEntity {

    private String status;
    private String version;
    private String url;
    private String desc;

    public String getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
