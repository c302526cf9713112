/*
 * Fetches distribute notes by calling SaleRepository.getDistributeResults with the stored
 * GetDistributeNotesRequest when execute() builds its observable; if ready() was never called,
 * null is sent instead.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetDistributeNotesRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the distribute notes of a cold storage from the sale repository.
 */
public class GetDistributeNotesUseCase extends UseCase<GetDistributeNotesRequest> {
    private GetDistributeNotesRequest condition;
    private SaleRepository repository;

    public GetDistributeNotesUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetDistributeNotesRequest request) {
        this.condition = request;
    }

    /**
     * Called once per execute(); UseCase subscribes the returned observable on the thread executor
     * and observes it on the post-execution thread.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getDistributeResults(condition);
    }
}
