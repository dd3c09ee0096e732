/*
 * Holds one public, mutable static string that other code can read as a label.
 */
package com.peltaza.infertility;

public class ConstantMoreApps {

    public static String MoreApps = "Natural health care";
}
