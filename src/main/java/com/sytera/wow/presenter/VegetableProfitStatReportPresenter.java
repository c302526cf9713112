/*
 * Loads vegetable profit statistics with the view's request and hands the list to the view. The
 * indicator is shown before the call and hidden on completion or error. With the usual
 * onNext-then-onCompleted order, the list therefore arrives while loading still shows. setView
 * must precede loadProfitReport, and destroy unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.GetVegetableProfitStatUseCase;
import com.sytera.wow.domain.model.response.stat.VegetableProfitStatModel;
import com.sytera.wow.view.stat.VegetableProfitStatReportView;

import java.util.List;

public class VegetableProfitStatReportPresenter  implements Presenter {

    private int progress;

    private VegetableProfitStatReportView view;
    private GetVegetableProfitStatUseCase getVegetableProfitStatUseCase;
    public VegetableProfitStatReportPresenter(GetVegetableProfitStatUseCase getVegetableProfitStatUseCase)
    {
        this.getVegetableProfitStatUseCase = getVegetableProfitStatUseCase;
    }

    public void setView(VegetableProfitStatReportView view)
    {
        this.view = view;
    }

    public void loadProfitReport()
    {
        view.showLoading();
        getVegetableProfitStatUseCase.ready(view.getProfitRequest()).execute(new DefaultSubscriber<List<VegetableProfitStatModel>>() {
            @Override
            public void onNext(List<VegetableProfitStatModel> vegetableProfitStatModels) {
                // The full list is passed through unchanged, empty lists included.
                view.loadProfitStatList(vegetableProfitStatModels);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // On error the view gets a fixed failure message and the indicator is then hidden;
                // no list is loaded.
                view.showInfo("加载菜品盈亏统计数据失败");
                view.hideLoading();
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
        getVegetableProfitStatUseCase.unsubscribe();
    }
}
