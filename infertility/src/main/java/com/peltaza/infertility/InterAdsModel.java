/*
 * Plain mutable record for one promoted app, holding an image address, a display name and a
 * package name, each null until set and read by the adapter when a row binds.
 */
package com.peltaza.infertility;

public class InterAdsModel {

    private String appImg;
    private String appName;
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
