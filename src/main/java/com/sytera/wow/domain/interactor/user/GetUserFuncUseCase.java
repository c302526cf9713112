/*
 * Queries the user repository's getUserFuncList with a QueryUserFuncRequest. readyCondition
 * captures the request into a field and buildObservable reads it later, so the two must be called
 * in that order on the same instance.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.QueryUserFuncRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class GetUserFuncUseCase extends UseCase<QueryUserFuncRequest> {

    private UserRepository repository;
    private QueryUserFuncRequest request;

    public GetUserFuncUseCase(UserRepository repository,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }


    /**
     * Stores the reference, not a copy, so changes made to that request object afterwards are seen
     * by buildObservable.
     */
    @Override
    protected void readyCondition(QueryUserFuncRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getUserFuncList(request);
    }
}
