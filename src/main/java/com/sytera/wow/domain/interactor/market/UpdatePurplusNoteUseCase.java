/*
 * Updates a Purplus note by forwarding the UpdatePurplusCondition kept by readyCondition to
 * SaleRepository.updatePurplusNote. The field carries the request from the setter to the build
 * step, so the setter comes first.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.UpdatePurplusCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class UpdatePurplusNoteUseCase extends UseCase<UpdatePurplusCondition> {
    private SaleRepository repository;
    /**
     * Null after construction, and each readyCondition call replaces it.
     */
    private UpdatePurplusCondition condition;

    public UpdatePurplusNoteUseCase(SaleRepository repository,
                                    ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }


    @Override
    public void readyCondition(UpdatePurplusCondition request) {
        this.condition = request;
    }

    /**
     * The returned observable is whatever the repository gives back, with nothing added here.
     */
    @Override
    protected Observable buildObservable() {
        return repository.updatePurplusNote(condition);
    }


}
