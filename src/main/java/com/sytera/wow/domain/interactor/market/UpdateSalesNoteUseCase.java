/*
 * Updates a sales note. readyCondition stores an UpdateSalesNoteCondition and buildObservable
 * forwards it to SaleRepository.updateSalesNote, so readyCondition has to be called before
 * building.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.UpdateSalesNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class UpdateSalesNoteUseCase extends UseCase<UpdateSalesNoteCondition> {
    private SaleRepository repository;
    /**
     * Null after construction, so the repository gets null if a build comes before readyCondition.
     */
    private UpdateSalesNoteCondition condition;

    public UpdateSalesNoteUseCase(SaleRepository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }


    @Override
    public void readyCondition(UpdateSalesNoteCondition request) {
        // Replaces any earlier request on this instance.
        this.condition = request;
    }

    /**
     * Returns the repository's observable directly, as a raw Observable with no element type given
     * here.
     */
    @Override
    protected Observable buildObservable() {
        return repository.updateSalesNote(condition);
    }

}
