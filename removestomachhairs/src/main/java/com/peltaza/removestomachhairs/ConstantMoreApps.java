/*
 * Holds a mutable static label string, assigned once when the class loads.
 */
package com.peltaza.removestomachhairs;

public class ConstantMoreApps {

    public static String MoreApps;

    static {
        MoreApps = "Natural health care";
    }
}
