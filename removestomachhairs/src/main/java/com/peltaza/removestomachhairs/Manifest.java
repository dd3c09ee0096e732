/*
 * Exposes this package's C2D_MESSAGE permission name as a constant string.
 */
package com.peltaza.removestomachhairs;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.peltaza.removestomachhairs.permission.C2D_MESSAGE";
    }
}
