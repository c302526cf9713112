/*
 * Loads the cold-storage incidental-fee statistics for the request the view supplies and hands the
 * single result entity back to the view. A loading indicator is shown before the call and hidden
 * on either terminal event: completion, or error, which also shows a message. setView must run
 * first.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.data.entity.stat.ColdStorageIncidentalsEntity;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.GetColdStorageIncidentalsUseCase;
import com.sytera.wow.view.stat.ColdStorageIncidentalsStatView;

public class ColdStorageIncidentalPresenter implements Presenter {
    private ColdStorageIncidentalsStatView view;
    private GetColdStorageIncidentalsUseCase getColdStorageIncidentalsUseCase;

    public ColdStorageIncidentalPresenter(GetColdStorageIncidentalsUseCase getColdStorageIncidentalsUseCase) {
        this.getColdStorageIncidentalsUseCase = getColdStorageIncidentalsUseCase;
    }

    public void setView(ColdStorageIncidentalsStatView view) {
        this.view = view;
    }

    /**
     * The stat request is read from the view when this method runs, so calling it again reloads
     * with the current filter.
     */
    public void loadIncidentalsReport() {
        view.showLoading();
        getColdStorageIncidentalsUseCase.ready(view.getStatRequest()).execute(new DefaultSubscriber<ColdStorageIncidentalsEntity>() {
            @Override
            public void onNext(ColdStorageIncidentalsEntity model) {
                view.loadIncidentals(model);
            }

            @Override
            public void onCompleted() {
                // The indicator is hidden on completion, after onNext has delivered the entity, so
                // the data is already on screen when loading ends.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Hides the loading indicator and shows the message.
                view.hideLoading();
                view.showInfo("加载冷库杂费统计数据失败");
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
        // Unsubscribing stops an in-flight load from calling back into a destroyed view.
        getColdStorageIncidentalsUseCase.unsubscribe();
    }
}
