/*
 * Fetches the information list from InformationRepository.getInformationList using the
 * GetInformationListRequest that readyCondition stored; the cached variant lives in
 * GetCachedHeadlineListUseCase.
 */
package com.sytera.wow.domain.interactor.info;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.repository.InformationRepository;

import rx.Observable;

public class GetInformationListUseCase extends UseCase<GetInformationListRequest> {

    private InformationRepository repository;
    /**
     * Set only by readyCondition; stays null if the observable is built first.
     */
    private GetInformationListRequest condition;

    public GetInformationListUseCase(InformationRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetInformationListRequest request) {
        this.condition = request;
    }

    /**
     * Looks up the field at call time, so the latest request wins.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getInformationList(condition);
    }
}
