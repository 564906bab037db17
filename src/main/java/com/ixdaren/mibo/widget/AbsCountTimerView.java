/*
 * Countdown timer that runs its ticking loop on a single background thread and reports each tick
 * and the finish on the main thread through a Handler. start and startWithDuration cancel any
 * running task and queue a fresh one. The worker reads totalDuration, countdownMillis and
 * useCustomTime when it begins. Because the pool holds one thread, a new task waits until a
 * cancelled one notices its flag, which can take up to one tick interval.
 */
package com.ixdaren.mibo.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbsCountTimerView {

    public abstract void onTick(long leftTime);
    public abstract void onFinish();
    /**
     * 计时间隔/ms
     */
    private long tickInterval;
    /**
     * 计时的总时长/ms
     */
    private long totalDuration;
    //是否正在计时
    boolean running = false;

    private int tickCount = 0;

    private MyRunnable countTask = null;

    private ExecutorService executor = null;

    boolean useCustomTime = false;

    private long countdownMillis;

    //在主线程回调计时与结束
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    long tick = (long) msg.obj;
                    onTick(tick);
                    break;
                case 2:
                    running = false;
                    useCustomTime = false;//消除使用自定义时间的条件
                    onFinish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     *
     * @param totalDuration 计时总时长/ms
     * @param tickInterval 计时回调间隔/ms
     */
    public AbsCountTimerView(long totalDuration, long tickInterval) {
        this.tickInterval = tickInterval;
        this.totalDuration = totalDuration;
        executor = Executors.newFixedThreadPool(1);
    }

    private class MyRunnable implements Runnable{

        private boolean cancelled = false;

        @Override
        public void run() {
            // For example, 10000 ms total at 1000 ms gives 10 ticks reporting 9000, 8000 and so on
            // down to 0. Each tick is followed by a sleep, and then the finish message is sent.
            if (!useCustomTime) tickCount = (int) Math.ceil(totalDuration/tickInterval);
            else tickCount = (int) Math.ceil(countdownMillis/tickInterval);

            for (int i = tickCount-1; i >=0; i--){
                // The flag is checked before each tick and before finishing, so a stopped task
                // posts neither further ticks nor onFinish.
                if (cancelled) break;//删除之前残余的任务
                long leftTime = i*tickInterval;
                Message message = Message.obtain();
                message.what = 1;
                message.obj = leftTime;
                handler.sendMessage(message);
                try {
                    Thread.sleep(tickInterval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if (!cancelled) handler.sendEmptyMessage(2);
        }

        public void cancel(){cancelled = true;}
    }


    public void start(){
        if (running) stop();
        countTask = new MyRunnable();
        running = true;
        executor.execute(countTask);
    }

    /**
     * 自定义计时通用接口
     * @param duration 计时总时长/ms
     */
    public void startWithDuration(long duration){
        countdownMillis = duration;
        if (running) stop();
        countTask = new MyRunnable();
        running = true;
        // This is set before execute so the worker, which reads it at the start of run, uses
        // countdownMillis; stop above had just cleared it.
        useCustomTime = true;
        executor.execute(countTask);
    }

    public void stop(){
        running = false;
        if (countTask != null) countTask.cancel();
        useCustomTime = false;
        countTask = null;
    }

}
