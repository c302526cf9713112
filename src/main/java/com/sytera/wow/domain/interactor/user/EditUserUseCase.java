/*
 * Edits a user by forwarding an EditUserRequest to the user repository's editUser and returning
 * that observable unchanged. readyCondition has to run before buildObservable because the request
 * travels between them only through a field.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.EditUserRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class EditUserUseCase extends UseCase<EditUserRequest> {

    private UserRepository repository;
    private EditUserRequest request;

    public EditUserUseCase(UserRepository repository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }
    /**
     * Each call replaces the stored request, and buildObservable uses only the latest one.
     */
    @Override
    protected void readyCondition(EditUserRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.editUser(request);
    }
}
