/*
 * Loads the profit statistics report for a ProfitInfoStatReportView: the view supplies the
 * request, the use case runs it, and the subscriber hands the resulting list back to the view. A
 * loading indicator is shown before the call and hidden when the call completes or fails. setView
 * must be called before loadProfitReport, and destroy unsubscribes the use case so callbacks stop
 * reaching the view.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.GetProfitInfoStatUseCase;
import com.sytera.wow.domain.model.response.stat.ProfitStatModel;
import com.sytera.wow.view.stat.ProfitInfoStatReportView;

import java.util.List;

public class ProfitInfoStatReportPresenter implements Presenter {

    private int progress;
    private ProfitInfoStatReportView view;
    private GetProfitInfoStatUseCase getProfitInfoStatUseCase;

    public ProfitInfoStatReportPresenter(GetProfitInfoStatUseCase getProfitInfoStatUseCase) {
        this.getProfitInfoStatUseCase = getProfitInfoStatUseCase;
    }

    public void setView(ProfitInfoStatReportView view) {
        this.view = view;
    }

    public void loadProfitReport(){
        view.showLoading();
        // The request is read from the view at the moment of the call and bound by ready before
        // execute starts the work, so every load uses the view's current inputs.
        getProfitInfoStatUseCase.ready(view.getProfitRequest()).execute(new DefaultSubscriber<List<ProfitStatModel>>(){
            @Override
            public void onNext(List<ProfitStatModel> models) {
                view.loadProfitStatList(models);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // onError and onCompleted are exclusive in an RxJava subscriber, so the loading
                // indicator has to be hidden here as well as in onCompleted.
                view.showInfo("加载利润统计数据失败");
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
        getProfitInfoStatUseCase.unsubscribe();
    }
}
