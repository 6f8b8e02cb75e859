/*
 * Holds one lazily created set of executors, shared by the whole app and reached through
 * getInstance. Disk work runs on one thread in submission order, and network work runs on two
 * separate pools of three threads each, so batch downloads cannot occupy the ordinary pool's
 * threads. Delayed jobs run on one scheduled thread, and mainThread posts work to the main looper.
 * The pools are created with the instance, and nothing here shuts them down.
 */
package com.qn.millennium.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The app's thread pools: disk, network, batch downloads, delayed jobs, and the main thread.
 */
public class BasisExecutors {

    /**
     * volatile so that a thread passing the unsynchronised first check sees a fully built
     * instance.
     */
    private static volatile BasisExecutors sInstance;

    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();
    private final ExecutorService networkIO = Executors.newFixedThreadPool(3);
    private final ExecutorService networkBatchIO = Executors.newFixedThreadPool(3);
    private final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Always posts, even when called from the main thread, so the command runs after the
            // current message finishes.
            handler.post(command);
        }
    };

    public static BasisExecutors getInstance() {
        if (sInstance == null) {
            synchronized (BasisExecutors.class) {
                if (sInstance == null) {
                    sInstance = new BasisExecutors();
                }
            }
        }
        return sInstance;
    }

    public ExecutorService diskIO() {
        return diskIO;
    }

    public ExecutorService networkIO() {
        return networkIO;
    }

    public ExecutorService networkBatchIO() {
        return networkBatchIO;
    }

    public ScheduledExecutorService scheduledExecutor() {
        return scheduledExecutor;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
