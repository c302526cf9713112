/*
 * Loads a monthly point-of-sale statistic into one view, in the same way as the finance variant.
 * load reads the request from the view, runs the use case with a DefaultSubscriber and passes the
 * model to view.load, hiding the indicator on completion or error.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.PointOfSaleStatByMonthUseCase;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatByMonthModel;
import com.sytera.wow.view.stat.PointOfSaleStatByMonthView;

public class PointOfSaleStatByMonthPresenter implements Presenter {

    private PointOfSaleStatByMonthView view;
    private PointOfSaleStatByMonthUseCase useCase;

    public PointOfSaleStatByMonthPresenter(PointOfSaleStatByMonthUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(PointOfSaleStatByMonthView view) {
        this.view = view;
    }

    public void load() {
        // Guarded so that load before setView is a no-op.
        if (this.view != null) {
            this.view.showLoading();
            this.useCase.ready(this.view.request()).execute(new DefaultSubscriber<PointOfSaleStatByMonthModel>() {

                @Override
                public void onNext(PointOfSaleStatByMonthModel model) {
                    view.load(model);
                }

                // Hiding here rather than in onNext keeps the indicator up until the stream ends,
                // even if several models arrive.
                @Override
                public void onCompleted() {
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // Shows a fixed fetch-failed text, not e.getMessage().
                    view.showInfo("获取数据失败");
                    view.hideLoading();
                }
            });
        }
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        this.useCase.unsubscribe();
    }

}
