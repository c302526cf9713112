/*
 * Registers an organization by passing the stored RegisterOrganizationCondition to
 * MockRepository.registerOrganization and returning that Observable as is. The condition is null
 * until readyCondition runs, so it must be called before buildObservable.
 */
package com.sytera.wow.domain.interactor.org;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.org.RegisterOrganizationCondition;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

public class RegisterOrganizationUseCase extends UseCase<RegisterOrganizationCondition> {

    private MockRepository repository;
    private RegisterOrganizationCondition request;

    public RegisterOrganizationUseCase(
            MockRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(RegisterOrganizationCondition condition) {
        // The same condition type also drives UpdateOrganizationUseCase, so one object can feed
        // either.
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.registerOrganization(request);
    }
}
