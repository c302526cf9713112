/*
 * Retrieves the forwarding records of a transporting bill by handing the
 * GetForwardingInfoListRequest from ready() to SaleRepository.getForwardingInfoList when execute()
 * builds the observable.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetForwardingInfoListRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the forwarding records of a transporting bill from the sale repository.
 */
public class GetForwardingInfoListUseCase extends UseCase<GetForwardingInfoListRequest> {
    private GetForwardingInfoListRequest condition;
    private SaleRepository repository;

    public GetForwardingInfoListUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetForwardingInfoListRequest request) {
        this.condition = request;
    }

    /**
     * Differs from the by-plate variant only in request type and repository method; both read the
     * condition at execute() time, so a ready() after execute() affects only the next run.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getForwardingInfoList(condition);
    }
}
