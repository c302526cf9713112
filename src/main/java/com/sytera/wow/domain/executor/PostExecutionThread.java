/*
 * Supplies an RxJava Scheduler; every use case here passes one to its base class.
 */
package com.sytera.wow.domain.executor;

import rx.Scheduler;

public interface PostExecutionThread {
  Scheduler getScheduler();
}
