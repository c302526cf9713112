/*
 * Fetches statistic details from SaleRepository.getStatDetailResults using two pieces of state:
 * the condition from readyCondition and an int set by SetType. Both must be set before
 * buildObservable runs.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketDetailStatCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetStatDetailUseCase extends UseCase<GetMarketDetailStatCondition> {
    private GetMarketDetailStatCondition condition;
    private SaleRepository repository;
    /**
     * Defaults to 0 when SetType is never called, and that 0 is then sent to the repository.
     */
    private int type;

    public GetStatDetailUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetMarketDetailStatCondition request) {
        this.condition = request;
    }

    public void SetType(int type) {
        this.type = type;
    }


    @Override
    protected Observable buildObservable() {
        return repository.getStatDetailResults(this.type, condition);
    }
}
