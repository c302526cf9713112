/*
 * Creates an information entry via InformationRepository.createInformation, using the request that
 * readyCondition stored earlier; building the observable before that call passes a null request
 * on.
 */
package com.sytera.wow.domain.interactor.info;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.repository.InformationRepository;

import rx.Observable;

public class CreateInformationUseCase extends UseCase<CommonInformationRequest> {
    private InformationRepository repository;
    /**
     * Held by reference, not copied, so later changes to the caller's request object show up in
     * the next build.
     */
    private CommonInformationRequest request;
    public CreateInformationUseCase(InformationRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(CommonInformationRequest request) {
        this.request =request;
    }

    /**
     * Each call reads the current field.
     */
    @Override
    protected Observable buildObservable() {
        return repository.createInformation(request);
    }
}
