/*
 * Loads one user's information through the user repository's getUser, given a GetUserInfoRequest.
 * readyCondition records the request and buildObservable forwards it, so the request must be set
 * before the observable is built.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.GetUserInfoRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class GetUserUseCase extends UseCase<GetUserInfoRequest> {

    private UserRepository repository;
    private GetUserInfoRequest request;

    public GetUserUseCase(UserRepository repository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetUserInfoRequest request) {
        this.request = request;
    }

    /**
     * Returns the repository observable without transforming it.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getUser(request);
    }
}
