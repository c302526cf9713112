/*
 * Requests the market list from a MockRepository. The GetMarketsRequest given to readyCondition is
 * held in a field and passed on when buildObservable is called.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketsRequest;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

public class GetMarketsUseCase extends UseCase<GetMarketsRequest> {
    private GetMarketsRequest request;
    private MockRepository repository;

    public GetMarketsUseCase(MockRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetMarketsRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        // No mapping or filtering happens here, so whatever Observable getMarkets returns goes
        // straight back; a missing readyCondition call leaves request null.
        return repository.getMarkets(request);
    }
}
