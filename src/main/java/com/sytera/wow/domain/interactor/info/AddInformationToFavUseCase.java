/*
 * Adds an information item to favourites through InformationRepository: readyCondition stores the
 * request, and buildObservable hands that stored request to addInformationToFav, so readyCondition
 * must run before the observable is built.
 */
package com.sytera.wow.domain.interactor.info;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.info.AddInformationToFavRequest;
import com.sytera.wow.domain.repository.InformationRepository;

import rx.Observable;

public class AddInformationToFavUseCase extends UseCase<AddInformationToFavRequest> {

    private InformationRepository repository;
    /**
     * Null until readyCondition is called; a later call overwrites it.
     */
    private AddInformationToFavRequest condition;

    public AddInformationToFavUseCase(InformationRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(AddInformationToFavRequest request) {
        condition = request;
    }

    /**
     * Returns the repository's Observable unchanged, without mapping or error handling.
     */
    @Override
    protected Observable buildObservable() {
        return repository.addInformationToFav(condition);
    }
}
