/*
 * Fetches a corporation list by passing the stored GetOrganizationListRequest to
 * MockRepository.getCorpList and returning that Observable as is. It uses the same request type as
 * GetOrganizationListUseCase, and readyCondition must run before buildObservable or null is
 * passed.
 */
package com.sytera.wow.domain.interactor.org;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

public class GetCorpListUseCase extends UseCase<GetOrganizationListRequest> {

    private MockRepository repository;
    private GetOrganizationListRequest request;

    /**
     * Takes the repository first, then the executors, which go on to the UseCase constructor.
     */
    public GetCorpListUseCase(
            MockRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetOrganizationListRequest condition) {
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getCorpList(request);
    }
}
