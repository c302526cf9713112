/*
 * Looks up forwarding clients through SaleRepository.getForwardingClients using the
 * GetForwardingClientCondition held from the last ready(); execute() creates the observable at
 * once and schedules it on the thread executor, observing on the post-execution thread.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetForwardingClientCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the forwarding clients from the sale repository.
 */
public class GetForwardingClientUseCase extends UseCase<GetForwardingClientCondition> {
    private GetForwardingClientCondition condition;
    private SaleRepository repository;

    /**
     * The repository is fixed at construction; only the condition changes between executions, and
     * unsubscribe() cancels all of them at once.
     */
    public GetForwardingClientUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetForwardingClientCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getForwardingClients(condition);
    }
}
