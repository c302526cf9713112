/*
 * Requests profit figures through StatRepository.getProfitStat: the request given to
 * readyCondition is held in a field and sent on when buildObservable builds the Observable, which
 * is returned unchanged.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetVegetableProfitStatRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

/**
 * Wraps StatRepository.getProfitStat, the profit per vegetable.
 */
public class GetVegetableProfitStatUseCase extends UseCase<GetVegetableProfitStatRequest> {
    /**
     * Stays null until readyCondition runs; each new call replaces the stored request.
     */
    private GetVegetableProfitStatRequest condition;
    private StatRepository repository;

    public GetVegetableProfitStatUseCase(StatRepository statRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = statRepository;
    }

    @Override
    protected void readyCondition(GetVegetableProfitStatRequest request) {
        this.condition = request;
    }

    /**
     * Uses whatever request was stored last, so set it with readyCondition first.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getProfitStat(condition);
    }
}
