/*
 * Deletes an information item by passing the stored InformationDetailRequest to
 * InformationRepository.removeInformation when the observable is built; readyCondition must supply
 * that request beforehand.
 */
package com.sytera.wow.domain.interactor.info;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.info.InformationDetailRequest;
import com.sytera.wow.domain.repository.InformationRepository;

import rx.Observable;

/**
 * Description: 删除快讯UseCase
 */
public class RemoveInformationUseCase extends UseCase<InformationDetailRequest> {
    private InformationRepository repository;
    /**
     * Shares its type with GetInformationDetailUseCase, so the same request shape identifies the
     * item for both detail and removal.
     */
    private InformationDetailRequest request;

    public RemoveInformationUseCase(InformationRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(InformationDetailRequest request) {
        this.request =  request;
    }

    /**
     * No checks are made before the repository call.
     */
    @Override
    protected Observable buildObservable() {
        return repository.removeInformation(request);
    }
}
