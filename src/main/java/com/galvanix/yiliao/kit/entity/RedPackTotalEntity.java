/*
 * Gson target for a user's sent and received red packet counts and sums.
 */
package com.galvanix.yiliao.kit.entity;

public class RedPackTotalEntity {
    public int sendCount;
    public String sendAmount;
    public int receiveCount;
    public String receiveAmount;
}
