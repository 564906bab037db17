/*
 * Describes one task with its progress counts, reward and status as strings. Only task_status can
 * be changed here.
 */
package com.ixdaren.mibo.bean;

/**
 * A daily task; task_status "0" in progress, "1" reward to take.
 */
public class TaskBean {
    private String id;
    private String name;
    /**
     * finish_times and need_times are strings, so comparing progress needs both parsed; for
     * example, "3" against "5" is only numeric after parsing.
     */
    private String finish_times;
    private String need_times;
    private String reward;
    private String task_status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFinish_times() {
        return finish_times;
    }

    public String getNeed_times() {
        return need_times;
    }

    public String getReward() {
        return reward;
    }

    public String getTask_status() {
        return task_status;
    }

    /**
     * This is the only setter, so status is the one field a caller can change after the bean is
     * filled; nothing here restricts it to "0" or "1".
     */
    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }
}
