/*
 * Returns MockRepository.getOrganizationList for the stored GetOrganizationListRequest without
 * changing the result. readyCondition sets the request and must run before buildObservable,
 * because the field begins as null.
 */
package com.sytera.wow.domain.interactor.org;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.org.GetOrganizationListRequest;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

public class GetOrganizationListUseCase extends UseCase<GetOrganizationListRequest> {

    private MockRepository repository;
    private GetOrganizationListRequest request;

    public GetOrganizationListUseCase(
            MockRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetOrganizationListRequest condition) {
        // Overwrites any earlier request, and a null condition is stored as given.
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getOrganizationList(request);
    }
}
