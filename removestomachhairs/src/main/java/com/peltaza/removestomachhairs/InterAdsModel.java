/*
 * Plain holder for one listed app: its display name, an image source passed to Glide, and a store
 * package id. The accessors read and write these fields with no checks.
 */
package com.peltaza.removestomachhairs;

public class InterAdsModel {

    private String appName;
    private String appImg;
    private String appPackages;

    public String getAppImg() {
        return appImg;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackages() {
        return appPackages;
    }


    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackages(String appPackages) {
        this.appPackages = appPackages;
    }
}
