/*
 * Shares one cached thread pool for background tasks; it creates threads on demand, reuses idle
 * ones and has no upper bound.
 */
package com.cynonex.EvFramework.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池, 所有耗时任务(网络、数据库)都从这里提交
 */
public class ThreadPoolUtil {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
