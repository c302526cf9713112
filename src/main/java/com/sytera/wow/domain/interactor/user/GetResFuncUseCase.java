/*
 * Fetches a list through the user repository's getResFuncList, using a QueryResFuncRequest kept
 * from readyCondition. The executors go straight to UseCase, and this class only supplies the
 * request and builds the observable.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.QueryResFuncRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class GetResFuncUseCase extends UseCase<QueryResFuncRequest> {

    private UserRepository repository;
    private QueryResFuncRequest request;

    public GetResFuncUseCase(UserRepository repository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(QueryResFuncRequest request) {
        this.request = request;
    }

    /**
     * Nothing is mapped or filtered here: the repository's observable is handed back as is, built
     * from the last stored request.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getResFuncList(request);
    }
}
