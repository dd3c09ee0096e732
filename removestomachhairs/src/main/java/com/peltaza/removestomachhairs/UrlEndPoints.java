/*
 * Declares one constant server address, visible to any implementer or caller.
 */
package com.peltaza.removestomachhairs;

public interface UrlEndPoints {
    // Get interstitial ad
    String interAd = "http://appserver.example/android/admin/db_fun.php";

}
