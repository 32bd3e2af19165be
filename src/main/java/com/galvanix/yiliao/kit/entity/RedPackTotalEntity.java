package com.galvanix.yiliao.kit.entity;

/** A user's red packet totals, sent and received. */
public class RedPackTotalEntity {
    public int sendCount;
    public String sendAmount;
    public int receiveCount;
    public String receiveAmount;
}
