/*
 * Sets a user's avatar by passing a SetUserAvatarRequest to the user repository's setUserAvatar.
 * The request is handed in through readyCondition and held in a field, so it must be set before
 * buildObservable runs.
 */
package com.sytera.wow.domain.interactor.user;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.user.SetUserAvatarRequest;
import com.sytera.wow.domain.repository.UserRepository;

import rx.Observable;

public class SetAvatarUseCase extends UseCase<SetUserAvatarRequest> {

    private UserRepository repository;
    private SetUserAvatarRequest request;

    public SetAvatarUseCase(UserRepository repository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(SetUserAvatarRequest request) {
        this.request = request;
    }

    /**
     * Returns the repository observable unchanged; whatever the request carries is interpreted
     * only by the repository.
     */
    @Override
    protected Observable buildObservable() {
        return repository.setUserAvatar(request);
    }
}
