/*
 * Runs a background loop that calls the report listener, when one is set, and then sleeps interval
 * milliseconds, repeating until the thread is interrupted. start launches a new thread for the
 * loop each time it is called.
 */
package com.ixdaren.mibo.thirdparty.alivclive;

public class DataStatistics implements Runnable {
    public interface ReportListener {
        public void onReport();
    }

    private ReportListener reportListener = null;
    private long              interval;
    private Thread            thread;

    public DataStatistics(long cycle) {
        interval = cycle;
    }

    @Override
    public void run() {
        try {
            while (true) {
                if (reportListener != null) {
                    reportListener.onReport();
                }
                Thread.sleep(interval);
            }
        } catch (InterruptedException ex) {
            // interrupted: stop reporting
        }
    }

    public void setReportListener(ReportListener l) {
        this.reportListener = l;
    }

    public void start() {
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Requires start to have run first, since thread is only assigned there; the interrupt ends
     * the sleep and so the loop.
     */
    public void stop() {
        thread.interrupt();
    }
}
