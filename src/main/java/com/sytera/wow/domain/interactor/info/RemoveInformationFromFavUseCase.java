/*
 * Removes an information item from favourites, the counterpart of AddInformationToFavUseCase:
 * readyCondition stores the request and buildObservable sends it to
 * InformationRepository.removeInformationFromFav.
 */
package com.sytera.wow.domain.interactor.info;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.info.RemoveInformationFromFavRequest;
import com.sytera.wow.domain.repository.InformationRepository;

import rx.Observable;

public class RemoveInformationFromFavUseCase extends UseCase<RemoveInformationFromFavRequest> {
    private InformationRepository repository;
    private RemoveInformationFromFavRequest condition;

    public RemoveInformationFromFavUseCase(InformationRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Public, widening the inherited protected method, so any caller can set the request directly;
     * a repeat call replaces it.
     */
    @Override
    public void readyCondition(RemoveInformationFromFavRequest request) {
        this.condition = request;
    }

    /**
     * Returns the repository's Observable as is.
     */
    @Override
    protected Observable buildObservable() {
        return repository.removeInformationFromFav(condition);
    }
}
