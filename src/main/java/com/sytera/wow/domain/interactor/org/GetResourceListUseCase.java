/*
 * Fetches a resource list by handing the stored GetResourceListRequest to
 * MockRepository.getResourceList and returning that Observable unchanged. readyCondition must
 * store the request first, or null is passed on.
 */
package com.sytera.wow.domain.interactor.org;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.org.GetResourceListRequest;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

public class GetResourceListUseCase extends UseCase<GetResourceListRequest> {

    private MockRepository repository;
    private GetResourceListRequest request;

    /**
     * The repository comes before the executors here, the same order as the other org use cases.
     */
    public GetResourceListUseCase(
            MockRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetResourceListRequest condition) {
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getResourceList(this.request);
    }
}
