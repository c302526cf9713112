/*
 * Fetches the list from InformationRepository.getMyInformationList for the
 * GetMyInformationListRequest stored by readyCondition; the three-argument constructor is the one
 * that supplies the repository buildObservable calls.
 */
package com.sytera.wow.domain.interactor.info;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.info.GetMyInformationListRequest;
import com.sytera.wow.domain.repository.InformationRepository;

import rx.Observable;

public class GetMyInformationListUseCase extends UseCase<GetMyInformationListRequest> {
    private InformationRepository repository;
    /**
     * Null until readyCondition runs; buildObservable passes it on as is.
     */
    private GetMyInformationListRequest request;
    public GetMyInformationListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * Assigns the repository in addition to handing the executors to UseCase.
     */
    public GetMyInformationListUseCase(InformationRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetMyInformationListRequest request) {
        this.request = request;
    }

    /**
     * Reads both fields at build time.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getMyInformationList(request);
    }
}
