/*
 * Fetches a transfer statistics list. readyCondition saves the GetTransferStatListRequest, and
 * buildObservable passes it to SaleRepository.getTransferStatList, returning that Observable
 * without change.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetTransferStatListRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetTransferStatListUseCase extends UseCase<GetTransferStatListRequest> {
    private GetTransferStatListRequest condition;
    private SaleRepository repository;

    public GetTransferStatListUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetTransferStatListRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // Uses whatever request was stored last; with no prior readyCondition call the repository
        // receives null.
        return repository.getTransferStatList(condition);
    }
}
