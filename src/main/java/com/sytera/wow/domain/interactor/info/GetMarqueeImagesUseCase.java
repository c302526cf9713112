/*
 * Gets marquee images from InformationRepository for a ByUserRequest taken from the common request
 * package; readyCondition stores it and buildObservable passes it to getMarqueeImages.
 */
package com.sytera.wow.domain.interactor.info;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.common.ByUserRequest;
import com.sytera.wow.domain.repository.InformationRepository;

import rx.Observable;

public class GetMarqueeImagesUseCase extends UseCase<ByUserRequest> {
    private InformationRepository repository;
    /**
     * Kept by reference until the next readyCondition call replaces it.
     */
    private ByUserRequest request;

    public GetMarqueeImagesUseCase(InformationRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(ByUserRequest request) {
        this.request = request;
    }

    /**
     * The repository result is returned without transformation.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getMarqueeImages(request);
    }
}
