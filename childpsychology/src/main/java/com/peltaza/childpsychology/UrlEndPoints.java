/*
 * Holds the backend address as an implicitly static final interface constant.
 */
package com.peltaza.childpsychology;

public interface UrlEndPoints {
    String interAd = "http://backend.example/android/admin/db_fun.php";
}
