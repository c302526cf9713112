/*
 * Records an incidental note through SaleRepository.addIncidentalNote, using the
 * AddIncidentalCondition that readyCondition stored; the two methods must be called in that order.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.AddIncidentalCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Description: 杂项UseCase
 */
public class AddIncidentalNoteUseCase extends UseCase<AddIncidentalCondition> {
    private SaleRepository repository;
    private AddIncidentalCondition condition;

    public AddIncidentalNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository =repository;
    }

    /**
     * Publicly callable, unlike the protected base method; each call replaces the stored condition
     * rather than queuing it.
     */
    @Override
    public void readyCondition(AddIncidentalCondition request) {
        this.condition = request;
    }

    /**
     * Reads condition at call time.
     */
    @Override
    protected Observable buildObservable() {
        return repository.addIncidentalNote(condition);
    }
}
