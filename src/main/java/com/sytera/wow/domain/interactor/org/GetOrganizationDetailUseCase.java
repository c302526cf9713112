/*
 * Returns MockRepository.getOrganizationDetail for the GetOrganizationDetailRequest held here,
 * with no extra logic. The request field is null until readyCondition stores a condition, so that
 * call must come before buildObservable.
 */
package com.sytera.wow.domain.interactor.org;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

public class GetOrganizationDetailUseCase extends UseCase<GetOrganizationDetailRequest> {

    private MockRepository repository;
    private GetOrganizationDetailRequest request;

    public GetOrganizationDetailUseCase(
            MockRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetOrganizationDetailRequest condition) {
        // Replaces any earlier request, and the next built observable queries with this one.
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getOrganizationDetail(request);
    }
}
