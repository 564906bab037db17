/*
 * Marks the start of a task and its finish.
 */
package com.ixdaren.mibo.listener;

public interface TaskCallback {
    void onTaskStart();
    void onTaskFinish();
}
