/*
 * Fetches forwarding records for a plate by passing the stored
 * GetTransportingDetailByPlateCondition to SaleRepository.getForwardingInfoListByPlate; ready()
 * sets the condition and execute() builds, schedules and observes the resulting observable.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the forwarding records of a plate number from the sale repository.
 */
public class GetForwardingInfoListByPlateUseCase extends UseCase<GetTransportingDetailByPlateCondition> {
    /**
     * Null until ready() is called; the reference is kept as given, not copied.
     */
    private GetTransportingDetailByPlateCondition condition;
    private SaleRepository repository;

    public GetForwardingInfoListByPlateUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetTransportingDetailByPlateCondition request) {
        this.condition = request;
    }

    /**
     * Runs on the thread executor because UseCase.execute wraps this observable with subscribeOn
     * before subscribing.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getForwardingInfoListByPlate(condition);
    }
}
