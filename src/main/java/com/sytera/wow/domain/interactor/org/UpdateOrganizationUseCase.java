/*
 * Updates an organization by passing the stored RegisterOrganizationCondition to
 * MockRepository.updateOrganization and returning that Observable untouched. It takes the same
 * condition type as RegisterOrganizationUseCase, and readyCondition must set it before
 * buildObservable.
 */
package com.sytera.wow.domain.interactor.org;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

public class UpdateOrganizationUseCase extends UseCase<RegisterOrganizationCondition> {

    private MockRepository repository;
    private RegisterOrganizationCondition request;

    public UpdateOrganizationUseCase(
            MockRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(RegisterOrganizationCondition condition) {
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        // Only the repository method differs from registration, because the condition object is
        // passed through unchanged.
        return this.repository.updateOrganization(request);
    }
}
