/*
 * Fetches corporation detail by passing the stored GetOrganizationDetailRequest to
 * MockRepository.getCorpDetailDetail and returning that Observable unchanged. It shares its
 * request type with GetOrganizationDetailUseCase but calls a different repository method, and the
 * request must be set by readyCondition first.
 */
package com.sytera.wow.domain.interactor.org;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.org.GetOrganizationDetailRequest;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

public class GetCorpDetailUseCase extends UseCase<GetOrganizationDetailRequest>{

    private MockRepository repository;
    private GetOrganizationDetailRequest request;

    /**
     * Unlike the ordering use cases, this constructor takes the repository before the two
     * executors.
     */
    public GetCorpDetailUseCase(
            MockRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetOrganizationDetailRequest condition) {
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getCorpDetailDetail(request);
    }
}
