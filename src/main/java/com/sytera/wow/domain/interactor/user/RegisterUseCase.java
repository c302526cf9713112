/*
 * Registers a user by forwarding a RegisterRequest to the user repository's register.
 * readyCondition saves the request in the condition field and buildObservable reads it, so
 * registration uses whatever request was set last.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.RegisterRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class RegisterUseCase extends UseCase<RegisterRequest> {

    private UserRepository userRepository;
    private RegisterRequest condition;

    public RegisterUseCase(UserRepository userRepository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected void readyCondition(RegisterRequest request) {
        this.condition = request;
    }

    /**
     * If readyCondition has not run, condition is still null, and that is what register receives.
     */
    @Override
    protected Observable buildObservable() {
        return userRepository.register(condition);
    }
}
