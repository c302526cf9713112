/*
 * Loads spending notes. The GetSpendingNotesRequest set through readyCondition is kept and handed
 * to SaleRepository.getSpendingNotes when buildObservable runs, and the repository Observable is
 * returned unchanged.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetSpendingNotesRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetSpendingNotesUseCase extends UseCase<GetSpendingNotesRequest> {
    private GetSpendingNotesRequest condition;
    private SaleRepository repository;

    public GetSpendingNotesUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetSpendingNotesRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // A null condition is forwarded as is when readyCondition has not been called beforehand.
        return repository.getSpendingNotes(condition);
    }
}
