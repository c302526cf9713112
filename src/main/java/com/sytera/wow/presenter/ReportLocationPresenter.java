/*
 * Sends a location report built by the caller through ReportLocationUseCase, with no view
 * attached. The subscriber overrides onNext and onError with empty bodies, so the returned flag
 * and any error are both dropped.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.transporting.ReportLocationUseCase;
import com.sytera.wow.domain.model.request.transporting.ReportLocationCondition;

public class ReportLocationPresenter implements Presenter {

    private ReportLocationUseCase reportLocationUseCase;

    public ReportLocationPresenter(ReportLocationUseCase reportLocationUseCase) {
        this.reportLocationUseCase = reportLocationUseCase;
    }

    /**
     * The caller supplies the whole condition and nothing is read from a view, so this can run
     * with no view set.
     */
    public void ReportLocation(ReportLocationCondition condition) {
        reportLocationUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
