/*
 * Wraps the plant repository's track-note addition as a UseCase: the caller's request is kept by
 * readyCondition and read back when buildObservable asks the repository for its Observable.
 */
package com.sytera.wow.domain.interactor.plant;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.plant.AddTrackNoteRequest;
import com.sytera.wow.domain.repository.PlantRepository;

import rx.Observable;

public class AddTrackNoteUseCase extends UseCase<AddTrackNoteRequest> {

    private PlantRepository repository;
    /**
     * Null until readyCondition runs; a second call overwrites the first request, so one instance
     * carries a single pending request.
     */
    private AddTrackNoteRequest condition;

    public AddTrackNoteUseCase(PlantRepository repository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(AddTrackNoteRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.addTrackNote(condition);
    }
}
