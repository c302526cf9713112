/*
 * Fetches incidental notes through SaleRepository.getIncidentalNote with the
 * GetIncidetalNotesRequest stored by ready(); execute() builds and schedules the observable from
 * that request.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetIncidetalNotesRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the incidental notes from the sale repository.
 */
public class GetIncidentalNotesUseCase extends UseCase<GetIncidetalNotesRequest> {
    private GetIncidetalNotesRequest condition;
    private SaleRepository repository;

    public GetIncidentalNotesUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetIncidetalNotesRequest request) {
        this.condition = request;
    }

    /**
     * The repository method here is the singular getIncidentalNote; the observable is built anew
     * on every execute(), so two executions call it twice.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getIncidentalNote(condition);
    }
}
