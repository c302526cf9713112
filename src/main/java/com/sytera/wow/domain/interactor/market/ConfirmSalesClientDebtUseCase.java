/*
 * Passes the ConfirmSalesClientDedtCondition stored by readyCondition to
 * SaleRepository.confirmSalesClientDebt when buildObservable runs; the condition must be set
 * before building.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.ConfirmSalesClientDedtCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Description: 确认客户欠款
 */
public class ConfirmSalesClientDebtUseCase extends UseCase<ConfirmSalesClientDedtCondition> {
    private SaleRepository repository;
    /**
     * Null until readyCondition; each later call overwrites it.
     */
    private ConfirmSalesClientDedtCondition condition;

    public ConfirmSalesClientDebtUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Public override of the protected base method, so callers can supply the condition directly.
     */
    @Override
    public void readyCondition(ConfirmSalesClientDedtCondition request) {
        condition = request;
    }

    /**
     * No transformation of the repository result.
     */
    @Override
    protected Observable buildObservable() {
        return repository.confirmSalesClientDebt(condition);
    }
}
