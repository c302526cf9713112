/*
 * Fetches user types from the basic repository rather than the user repository, and takes no
 * input, so its type parameter is Void.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

public class GetUserTypesUseCase extends UseCase<Void> {

    private BasicRepository repository;

    /**
     * Unlike the other use cases here, the repository comes last in the parameter list, after the
     * two executors.
     */
    public GetUserTypesUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread,
                               BasicRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Left empty because buildObservable needs no request, so there is nothing to store.
     */
    @Override
    protected void readyCondition(Void request) {

    }

    @Override
    protected Observable buildObservable() {
        return repository.getUserTypes();
    }
}
