/*
 * Fetches a note from SaleRepository.getPurplusNote using a GetPurchaseNoteCondition that
 * readyCondition stores and buildObservable later forwards, returning the repository's Observable
 * as is.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetPurchaseNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetPurplusNoteUseCase extends UseCase<GetPurchaseNoteCondition> {
    private GetPurchaseNoteCondition condition;
    private SaleRepository repository;

    public GetPurplusNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * A public override that replaces the stored condition on every call, so only the latest value
     * reaches buildObservable.
     */
    @Override
    public void readyCondition(GetPurchaseNoteCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getPurplusNote(condition);
    }
}
