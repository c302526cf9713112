/*
 * Turns a ChangePasswordRequest into the user repository's changedPassword observable, leaving
 * thread handling to UseCase through the two executors given to its constructor. The request lives
 * in a field between readyCondition and buildObservable.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.ChangePasswordRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class ChangePasswordUseCase extends UseCase<ChangePasswordRequest> {

    private UserRepository repository;
    private ChangePasswordRequest request;

    public ChangePasswordUseCase(UserRepository repository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }
    @Override
    protected void readyCondition(ChangePasswordRequest request) {
        this.request = request;
    }

    /**
     * Reads the field set by readyCondition, so calling this before readyCondition passes null to
     * changedPassword.
     */
    @Override
    protected Observable buildObservable() {
        return repository.changedPassword(request);
    }
}
