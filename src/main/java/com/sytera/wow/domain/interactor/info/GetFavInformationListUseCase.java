/*
 * Loads the favourite information list: readyCondition keeps the GetFavInformationListRequest in
 * condition, and buildObservable forwards it to InformationRepository.getFavInformationList.
 */
package com.sytera.wow.domain.interactor.info;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.info.GetFavInformationListRequest;
import com.sytera.wow.domain.repository.InformationRepository;

import rx.Observable;

public class GetFavInformationListUseCase extends UseCase<GetFavInformationListRequest> {

    private InformationRepository repository;
    /**
     * Only one request is kept; calling readyCondition again before building replaces the earlier
     * one.
     */
    private GetFavInformationListRequest condition;

    public GetFavInformationListUseCase(InformationRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetFavInformationListRequest request) {
        condition =  request;
    }

    /**
     * No null check here, so an unset condition goes to the repository as null.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getFavInformationList(condition);
    }
}
