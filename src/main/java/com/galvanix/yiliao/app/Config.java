package com.galvanix.yiliao.app;

/** The server URLs (formats taking the user id), based on the system property yiliao.server. */
public class Config {
    public static final String SERVER = System.getProperty("yiliao.server", "http://localhost:18080/");
    public static final String RED_PACK_SEND_RECORD = SERVER + "redpack/send/%s";
    public static final String RED_PACK_RECEIVE_RECORD = SERVER + "redpack/receive/%s";
    public static final String RED_PACK_TOTAL = SERVER + "redpack/total/%s";
}
