/*
 * Plain holder for one promoted app's image source, display name and package name; fields start
 * null and the setters store values unchecked.
 */
package com.peltaza.childpsychology;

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
