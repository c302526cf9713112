/*
 * Loads company vegetables from the stat repository: readyCondition stores a
 * GetCompanyVegetablesRequest and buildObservable passes it unchanged to getCompanyVegetables, so
 * readyCondition must be called first.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetCompanyVegetablesRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetCompanyVegetablesUseCase extends UseCase<GetCompanyVegetablesRequest> {

    private StatRepository repository;
    /**
     * Left null by the constructor; each readyCondition call replaces it, and the next build uses
     * the replacement.
     */
    private GetCompanyVegetablesRequest request;
    public GetCompanyVegetablesUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetCompanyVegetablesRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        // Returns the repository's Observable as is.
        return this.repository.getCompanyVegetables(request);
    }
}
