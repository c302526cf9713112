/*
 * Counterpart of the add case: forwards a FuncOperRequest to the user repository's removeFunc and
 * returns its observable. The same request type serves both adding and removing, and only the
 * repository method differs.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.FuncOperRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class RemoveFuncUseCase extends UseCase<FuncOperRequest> {

    private UserRepository repository;
    private FuncOperRequest request;

    public RemoveFuncUseCase(UserRepository repository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The stored request stays until the next call overwrites it; buildObservable reads it each
     * time it runs.
     */
    @Override
    protected void readyCondition(FuncOperRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.removeFunc(request);
    }
}
