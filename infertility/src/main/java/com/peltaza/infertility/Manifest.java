/*
 * Exposes one app-specific permission name string as a static constant.
 */
package com.peltaza.infertility;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.peltaza.infertility.permission.C2D_MESSAGE";
    }
}
