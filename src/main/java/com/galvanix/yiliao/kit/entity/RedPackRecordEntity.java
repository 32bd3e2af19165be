package com.galvanix.yiliao.kit.entity;

import java.util.List;

/** One page of a user's red packets. */
public class RedPackRecordEntity {
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    /** user is the other party: who received or who sent it. */
    public static class Record {
        public String user;
        public String amount;
        public String time;
    }
}
