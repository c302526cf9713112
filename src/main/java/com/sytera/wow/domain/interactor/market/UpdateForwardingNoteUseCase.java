/*
 * Updates a forwarding note. buildObservable passes the UpdateForwardingInfoCondition stored by
 * readyCondition to SaleRepository.updateForwardingNote. The request reaches the repository only
 * through the condition field.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.UpdateForwardingInfoCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class UpdateForwardingNoteUseCase extends UseCase<UpdateForwardingInfoCondition> {
    private SaleRepository repository;
    /**
     * Null until readyCondition is called, so a build before that sends null to the repository.
     */
    private UpdateForwardingInfoCondition condition;

    public UpdateForwardingNoteUseCase(SaleRepository repository,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(UpdateForwardingInfoCondition request) {
        this.condition = request;
    }

    /**
     * Each build reads the field afresh, so a later readyCondition call changes what the next
     * observable uses.
     */
    @Override
    protected Observable buildObservable() {
        return repository.updateForwardingNote(condition);
    }

}
