package com.sytera.wow.ui;

import com.sytera.wow.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * MainThread (UI Thread) implementation based on a {@link Scheduler}
 */
public class UIThread implements PostExecutionThread {

    /**
     * Results are delivered on the Android main thread, so subscribers may update views directly.
     */
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
