/*
 * Gson target for a records array of user, amount and time strings; records stays null if the
 * reply has no such key.
 */
package com.galvanix.yiliao.kit.entity;

import java.util.List;

public class RedPackRecordEntity {
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    /** user: the other party. */
    public static class Record {
        public String user;
        public String amount;
        public String time;
    }
}
