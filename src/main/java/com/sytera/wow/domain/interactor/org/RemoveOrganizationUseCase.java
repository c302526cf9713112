/*
 * Removes an organization by passing the stored RemoveOrganizationCondition to
 * MockRepository.removeOrganization and returning its Observable unchanged. readyCondition must
 * run first, since the field starts as null.
 */
package com.sytera.wow.domain.interactor.org;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.org.RemoveOrganizationCondition;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

public class RemoveOrganizationUseCase extends UseCase<RemoveOrganizationCondition> {

    private MockRepository repository;
    private RemoveOrganizationCondition request;

    public RemoveOrganizationUseCase(
            MockRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(RemoveOrganizationCondition condition) {
        // Replaces any earlier condition, so the next buildObservable removes by this one.
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.removeOrganization(request);
    }
}
