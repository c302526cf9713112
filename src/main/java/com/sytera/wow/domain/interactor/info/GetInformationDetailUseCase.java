/*
 * Requests one information item's detail from InformationRepository; the InformationDetailRequest
 * stored by readyCondition is what buildObservable passes to getInformationDetail.
 */
package com.sytera.wow.domain.interactor.info;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.info.InformationDetailRequest;
import com.sytera.wow.domain.repository.InformationRepository;

import rx.Observable;

public class GetInformationDetailUseCase extends UseCase<InformationDetailRequest> {

    private InformationRepository repository;
    /**
     * InformationDetailRequest is also the input of RemoveInformationUseCase, so one request
     * object can serve both.
     */
    private InformationDetailRequest condition;

    public GetInformationDetailUseCase(InformationRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(InformationDetailRequest request) {
        condition = request;
    }

    /**
     * Returns a raw Observable; the element type is fixed by the repository, not here.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getInformationDetail(condition);
    }
}
