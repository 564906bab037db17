/*
 * Loads a native library at class initialisation, backing the native getRoot.
 */
package com.ixdaren.mibo.util;

public class NetGlobalConst {
    public static final native String getRoot();

    static {
        System.loadLibrary("HejuEncrypLib");
    }
}
