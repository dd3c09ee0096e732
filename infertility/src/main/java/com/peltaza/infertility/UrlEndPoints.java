/*
 * Declares one constant URL string that implementing classes inherit as a field.
 */
package com.peltaza.infertility;

public interface UrlEndPoints {

    String interAd = "http://appcatalog.example/admin/db_fun.php";

}
