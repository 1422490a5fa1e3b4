/*
 * Exposes the app's JPUSH_MESSAGE permission name as a string constant.
 */
package com.ixvafen.waimai;

public final class Manifest {

    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.ixvafen.waimai.permission.JPUSH_MESSAGE";
    }
}
