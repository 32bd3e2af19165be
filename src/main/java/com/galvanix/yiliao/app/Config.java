package com.galvanix.yiliao.app;

/** Server URLs. The base comes from the system property yiliao.server, by default this machine. */
public class Config {
    public static final String SERVER = System.getProperty("yiliao.server", "http://localhost:18080/");
    /** Formats taking the user id. */
    public static final String RED_PACK_SEND_RECORD = SERVER + "redpack/send/%s";
    public static final String RED_PACK_RECEIVE_RECORD = SERVER + "redpack/receive/%s";
    public static final String RED_PACK_TOTAL = SERVER + "redpack/total/%s";
}
