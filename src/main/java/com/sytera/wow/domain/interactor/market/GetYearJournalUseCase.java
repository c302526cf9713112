/*
 * Fetches year journals by passing the GetResultCondition stored in readyCondition to
 * SaleRepository.getYearJournals when buildObservable runs; the Observable is returned without
 * transformation.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetYearJournalUseCase extends UseCase<GetResultCondition> {
    private GetResultCondition condition;
    private SaleRepository repository;

    public GetYearJournalUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetResultCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // Shares GetResultCondition with GetPlateNumberResultUseCase but queries SaleRepository
        // instead; a missing readyCondition call sends null.
        return repository.getYearJournals(condition);
    }
}
