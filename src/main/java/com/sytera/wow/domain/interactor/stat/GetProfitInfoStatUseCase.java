/*
 * Requests a profit statistics list: readyCondition keeps the GetProfitStatRequest, and
 * buildObservable hands it to StatRepository.getProfitStatList and returns that Observable.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetProfitStatRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

/**
 * Wraps StatRepository.getProfitStatList.
 */
public class GetProfitInfoStatUseCase extends UseCase<GetProfitStatRequest> {
    /**
     * Written by readyCondition and read by buildObservable; it stays null before the first
     * readyCondition call, and each call replaces it.
     */
    private GetProfitStatRequest condition;
    private StatRepository repository;

    public GetProfitInfoStatUseCase(StatRepository statRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = statRepository;
    }

    @Override
    protected void readyCondition(GetProfitStatRequest request) {
        this.condition = request;
    }

    /**
     * Order matters: readyCondition must come first.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getProfitStatList(condition);
    }
}
