/*
 * Requests a user list from the user repository's getUserList, driven by a GetRegisterUserRequest.
 * The request is held in a field from readyCondition until buildObservable passes it on.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.GetRegisterUserRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class GetUserListUseCase extends UseCase<GetRegisterUserRequest> {

    private UserRepository repository;
    private GetRegisterUserRequest request;

    public GetUserListUseCase(UserRepository repository,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetRegisterUserRequest request) {
        this.request = request;
    }

    /**
     * Builds the observable from the repository on each call, using whichever request
     * readyCondition stored most recently; with none stored it passes null.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getUserList(request);
    }
}
