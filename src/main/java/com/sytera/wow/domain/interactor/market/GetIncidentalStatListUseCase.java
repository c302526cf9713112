/*
 * Retrieves the incidental statistics list with SaleRepository.getIncidentalStatList, using the
 * GetIncidentalStatListRequest last given to ready(); execute() creates the observable, subscribes
 * on the thread executor and observes on the post-execution thread.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetIncidentalStatListRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the incidental statistics list from the sale repository.
 */
public class GetIncidentalStatListUseCase extends UseCase<GetIncidentalStatListRequest> {
    /**
     * Holds the most recent request only; it is not cleared after execute(), so executing again
     * without ready() repeats the same request.
     */
    private GetIncidentalStatListRequest condition;
    private SaleRepository repository;

    public GetIncidentalStatListUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetIncidentalStatListRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getIncidentalStatList(condition);
    }
}
