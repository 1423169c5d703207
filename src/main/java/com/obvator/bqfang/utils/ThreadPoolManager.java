package com.obvator.bqfang.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One shared pool for background work such as file uploads. Tasks run in submission order on a
 * few worker threads; idle workers end after 30 seconds.
 */
public class ThreadPoolManager {

    private static volatile ThreadPoolManager sInstance;

    private final ThreadPoolExecutor mExecutor;

    private ThreadPoolManager() {
        int cores = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, "bqfang-pool-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        mExecutor = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), factory);
        mExecutor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManager getInstance() {
        if (sInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Queues the task. A null task is ignored.
     */
    public void execute(Runnable runnable) {
        if (runnable != null) {
            mExecutor.execute(runnable);
        }
    }
}
