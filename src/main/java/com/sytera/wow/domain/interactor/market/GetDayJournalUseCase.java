/*
 * Requests the day journal list from SaleRepository.getDayJournals with the condition last passed
 * to ready(); the observable is created inside execute(), subscribed on the thread executor and
 * observed on the post-execution thread.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the day journal from the sale repository; the twin of GetYearJournalUseCase.
 */
public class GetDayJournalUseCase extends UseCase<GetResultCondition> {
    private GetResultCondition condition;
    private SaleRepository repository;

    public GetDayJournalUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetResultCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getDayJournals(condition);
    }
}
