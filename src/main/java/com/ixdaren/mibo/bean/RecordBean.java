/*
 * Holds one log line and its creation time, both strings with getters only.
 */
package com.ixdaren.mibo.bean;

public class RecordBean {
    private String log;
    private String create_time;

    public String getLog() {
        return log;
    }

    public String getCreate_time() {
        return create_time;
    }
}
