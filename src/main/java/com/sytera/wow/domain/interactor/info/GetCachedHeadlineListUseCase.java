/*
 * Fetches the cached headline list from InformationRepository for a GetInformationListRequest; the
 * request is set through readyCondition and read only when buildObservable calls
 * getCachedHeadlineList.
 */
package com.sytera.wow.domain.interactor.info;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.repository.InformationRepository;

import rx.Observable;

public class GetCachedHeadlineListUseCase extends UseCase<GetInformationListRequest> {

    private InformationRepository repository;
    /**
     * Same request type as GetInformationListUseCase, but sent to the cached-headline repository
     * method instead.
     */
    private GetInformationListRequest request;

    public GetCachedHeadlineListUseCase(InformationRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetInformationListRequest request) {
        this.request = request;
    }

    /**
     * Emits whatever the repository returns.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getCachedHeadlineList(request);
    }
}
