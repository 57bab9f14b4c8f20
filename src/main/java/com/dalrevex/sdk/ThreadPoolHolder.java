/*
 * Puts one static thread pool behind an Executor, so tasks given to any instance run on the same
 * workers. getInstance lazily creates the shared instance under a class lock.
 */
package com.dalrevex.sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolHolder implements Executor {

	private static final int CORE_COUNT = Runtime.getRuntime().availableProcessors();
	/**
	 * Core size is max(2, min(cores-1, 4)), so 8 cores give 4 and 2 cores give 2. The maximum is
	 * cores*4. Because the queue is unbounded, extra tasks wait in the queue and the pool does not
	 * grow past the core size.
	 */
	private static final ThreadPoolExecutor THREAD_POOL =
			new ThreadPoolExecutor(Math.max(2, Math.min(CORE_COUNT - 1, 4)), CORE_COUNT * 4, 1, TimeUnit.MINUTES,
					new LinkedBlockingDeque<>(), new ThreadFactory() {
				ThreadGroup group = new ThreadGroup("WorkPool-");
				AtomicInteger counter = new AtomicInteger(0);

				@Override
				public Thread newThread(Runnable runnable) {
					return new Thread(group, runnable, "Thread-" + counter.getAndIncrement());
				}
			});

	public static ThreadPoolHolder sInstance = null;

	public static ThreadPoolHolder getInstance() {
		synchronized(ThreadPoolHolder.class) {
			if(sInstance == null) {
				synchronized(ThreadPoolHolder.class) {
					sInstance = new ThreadPoolHolder();
				}
			}
		}
		return sInstance;
	}

	@Override
	public void execute(Runnable poolTask) {
		THREAD_POOL.execute(poolTask);
	}

}
