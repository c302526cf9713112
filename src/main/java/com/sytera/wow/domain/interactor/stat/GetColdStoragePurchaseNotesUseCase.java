/*
 * Loads the purchase note list from the stat repository: readyCondition stores a
 * GetPurchaseNotesRequest and buildObservable forwards it, so the request must be set before the
 * observable is built.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetPurchaseNotesRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetColdStoragePurchaseNotesUseCase extends UseCase<GetPurchaseNotesRequest> {
    private StatRepository repository;

    public GetColdStoragePurchaseNotesUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Shared by the two overrides: written by readyCondition, read by buildObservable, null
     * beforehand.
     */
    private GetPurchaseNotesRequest request;

    @Override
    protected void readyCondition(GetPurchaseNotesRequest request) {
        // Stores the reference as passed; no check is made.
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getPurchaseNoteList(request);
    }
}
