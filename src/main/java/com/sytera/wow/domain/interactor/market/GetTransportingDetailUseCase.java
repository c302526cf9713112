/*
 * Fetches transporting detail from ColdStorageRepository.getTransportingDetail using the
 * GetTransportingDetailResultCondition saved by readyCondition; buildObservable makes the call and
 * returns its Observable as is.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailResultCondition;
import com.sytera.wow.domain.repository.ColdStorageRepository;

import rx.Observable;

public class GetTransportingDetailUseCase extends UseCase<GetTransportingDetailResultCondition> {
    private GetTransportingDetailResultCondition condition;
    private ColdStorageRepository repository;

    public GetTransportingDetailUseCase(ColdStorageRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Kept protected, so only code in this package or in subclasses can call it directly; the
     * stored reference is what buildObservable later uses.
     */
    @Override
    protected void readyCondition(GetTransportingDetailResultCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getTransportingDetail(condition);
    }
}
