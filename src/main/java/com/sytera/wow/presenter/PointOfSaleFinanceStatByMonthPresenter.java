/*
 * Loads a monthly point-of-sale finance statistic into one view. load reads the request from the
 * view, runs the use case and passes the model to view.load; the loading indicator is shown on
 * start and hidden on completion or error.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.PointOfSaleFinanceStatByMonthUseCase;
import com.sytera.wow.domain.model.response.stat.PointOfSaleFinanceStatByMonthModel;
import com.sytera.wow.view.stat.PointOfSaleFinanceStatByMonthView;

public class PointOfSaleFinanceStatByMonthPresenter implements Presenter {

    private PointOfSaleFinanceStatByMonthView view;
    private PointOfSaleFinanceStatByMonthUseCase useCase;

    public PointOfSaleFinanceStatByMonthPresenter(PointOfSaleFinanceStatByMonthUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(PointOfSaleFinanceStatByMonthView view) {
        this.view = view;
    }

    public void load() {
        // Calling load before setView does nothing instead of failing.
        if (this.view != null) {
            this.view.showLoading();
            this.useCase.ready(this.view.request()).execute(new DefaultSubscriber<PointOfSaleFinanceStatByMonthModel>() {

                @Override
                public void onNext(PointOfSaleFinanceStatByMonthModel model) {
                    view.load(model);
                }

                @Override
                public void onCompleted() {
                    // Hiding in onCompleted rather than onNext keeps the indicator up until the
                    // stream ends.
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // A fixed message meaning the data could not be fetched is shown instead of
                    // the error's own text.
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
