/*
 * Fetches sales notes by storing the GetSalesResultCondition given to readyCondition and passing
 * it to SaleRepository.getSalesNotes from buildObservable; the resulting Observable is not
 * transformed.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetSalesNotesUseCase extends UseCase<GetSalesResultCondition> {
    private GetSalesResultCondition condition;
    private SaleRepository repository;

    public GetSalesNotesUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetSalesResultCondition request) {
        // Overwrites any earlier condition, so reusing the instance with a new condition changes
        // what the next build queries.
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getSalesNotes(condition);
    }
}
