package com.callano.dragon.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One shared Timer; cancelTimer stops its tasks and the next startTimer makes a new one.
 */
public class TimerTaskUtils {

    private static final TimerTaskUtils INSTANCE = new TimerTaskUtils();
    private Timer timer;

    public static TimerTaskUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Runs task after delay ms, then every period ms; a period <= 0 runs it once.
     */
    public synchronized void startTimer(TimerTask task, long delay, long period) {
        if (timer == null) {
            // A daemon thread, so the timer never keeps the process alive.
            timer = new Timer(true);
        }
        if (period > 0) {
            // Fixed delay: each run is timed from the one before, so late runs push later ones
            // back. A TimerTask can only be scheduled once.
            timer.schedule(task, delay, period);
        } else {
            timer.schedule(task, delay);
        }
    }

    public synchronized void cancelTimer() {
        if (timer != null) {
            // Drops every scheduled task, including tasks from other callers.
            timer.cancel();
            timer = null;
        }
    }
}
