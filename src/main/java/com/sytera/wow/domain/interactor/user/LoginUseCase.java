/*
 * Performs login by passing a LoginRequest to the user repository's login and returning that
 * observable. The request is kept in the model field between readyCondition and buildObservable.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.LoginRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class LoginUseCase extends UseCase<LoginRequest> {

    /**
     * Final, so the repository given to the constructor cannot be swapped later.
     */
    private final UserRepository repository;
    private LoginRequest model;

    public LoginUseCase(UserRepository repository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Public here, while the sibling use cases keep it protected, so callers outside the class
     * hierarchy can set the request directly.
     */
    @Override
    public void readyCondition(LoginRequest request) {
        this.model = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.login(model);
    }
}
