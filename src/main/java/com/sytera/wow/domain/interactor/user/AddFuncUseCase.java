/*
 * Wraps the user repository's addFunc call as a UseCase that takes a FuncOperRequest. The request
 * is stored by readyCondition and read by buildObservable, so it must be supplied before the
 * observable is built.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.FuncOperRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class AddFuncUseCase extends UseCase<FuncOperRequest> {

    private UserRepository repository;
    private FuncOperRequest request;

    public AddFuncUseCase(UserRepository repository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(FuncOperRequest request) {
        this.request = request;
    }

    /**
     * Passes whatever request readyCondition last stored; if none has been stored yet, null is
     * passed on to addFunc.
     */
    @Override
    protected Observable buildObservable() {
        return repository.addFunc(request);
    }
}
