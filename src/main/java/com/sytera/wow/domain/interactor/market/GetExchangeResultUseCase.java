/*
 * Retrieves exchange notes with SaleRepository.getExchangeResults; ready() stores the
 * GetExchangeResultCondition and execute() reads it to build the observable, whose results arrive
 * on the post-execution thread.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetExchangeResultCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the exchange notes from the sale repository.
 */
public class GetExchangeResultUseCase extends UseCase<GetExchangeResultCondition> {
    /**
     * One field shared by all executions of this instance, so a caller running several lookups
     * needs ready() right before each execute() to send the intended condition.
     */
    private GetExchangeResultCondition condition;
    private SaleRepository repository;

    public GetExchangeResultUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetExchangeResultCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getExchangeResults(condition);
    }
}
