/*
 * Fills a point-of-sale report screen from three use cases: a per-point statistic list, a general
 * summary and a cash flow. loadStatReport shows the loading indicator, resets a shared progress
 * counter and starts the cash-flow and summary requests; loadPointOfSaleStat is a separate entry
 * point. Every completion or error of the three requests bumps the counter, and the indicator is
 * hidden once it reaches three. setView must precede any load, since view is not null-checked.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.GetPointOfSaleCashFlowUseCase;
import com.sytera.wow.domain.interactor.stat.GetPointOfSaleGeneralStatUseCase;
import com.sytera.wow.domain.interactor.stat.GetPointOfSaleStatUseCase;
import com.sytera.wow.domain.model.response.stat.PointOfSaleCashFlowModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleGeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleStatModel;
import com.sytera.wow.view.stat.PointOfSaleStatReportView;

import java.util.List;

public class PointOfSaleStatReportPresenter implements Presenter {

    private PointOfSaleStatReportView view;
    private GetPointOfSaleStatUseCase posStatUseCase;
    private GetPointOfSaleGeneralStatUseCase posGeneralStatUseCase;
    private GetPointOfSaleCashFlowUseCase posCashFlowUseCase;

    /**
     * Count of finished requests since the last initProgress; touched only in synchronized
     * methods, so increments from concurrent callbacks are not lost.
     */
    private int progress;

    public PointOfSaleStatReportPresenter(GetPointOfSaleStatUseCase posStatUseCase,
                                          GetPointOfSaleGeneralStatUseCase posGeneralStatUseCase,
                                          GetPointOfSaleCashFlowUseCase posCashFlowUseCase) {
        this.posStatUseCase = posStatUseCase;
        this.posGeneralStatUseCase = posGeneralStatUseCase;
        this.posCashFlowUseCase = posCashFlowUseCase;
    }

    public void setView(PointOfSaleStatReportView view) {
        this.view = view;
    }

    /**
     * Trace: after the reset, the cash-flow and summary callbacks raise progress to 2, which is
     * below 3, so the indicator stays until a third increment arrives, such as one from
     * loadPointOfSaleStat.
     */
    public void loadStatReport() {
        this.view.showLoading();
        initProgress();
        // The cash-flow request uses getPointOfSaleStatRequest1, while the other two use
        // getPointOfSaleStatRequest.
        this.loadPointOfSaleCashFlowStat();
        this.loadPointOfSaleGeneralStat();
    }

    public void loadPointOfSaleStat() {
        this.posStatUseCase.ready(this.view.getPointOfSaleStatRequest())
                .execute(new DefaultSubscriber<List<PointOfSaleStatModel>>() {
                    @Override
                    public void onNext(List<PointOfSaleStatModel> models) {
                        view.loadPointOfSaleStat(models);
                    }

                    @Override
                    public void onCompleted() {
                        // This path also hides the indicator directly after incrementing, whatever
                        // the count.
                        incrementProgress();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The counter still advances on error, so a failed request does not hold
                        // the indicator up once the others finish; only an info message is shown.
                        incrementProgress();
                        view.showInfo("加载销售点统计数据失败");
                    }
                });
    }

    public void loadPointOfSaleGeneralStat() {
        this.posGeneralStatUseCase.ready(this.view.getPointOfSaleStatRequest())
                .execute(new DefaultSubscriber<PointOfSaleGeneralStatModel>() {
                    @Override
                    public void onNext(PointOfSaleGeneralStatModel model) {
                        view.loadPointOfSaleGeneralStat(model);
                    }

                    @Override
                    public void onCompleted() {
                        incrementProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        incrementProgress();
                        view.showInfo("加载销售点统计概要数据失败");
                    }
                });
    }

    public void loadPointOfSaleCashFlowStat() {
        this.posCashFlowUseCase.ready(this.view.getPointOfSaleStatRequest1())
                .execute(new DefaultSubscriber<PointOfSaleCashFlowModel>() {
                    @Override
                    public void onNext(PointOfSaleCashFlowModel model) {
                        view.loadPointOfSaleCashFlow(model);
                    }

                    @Override
                    public void onCompleted() {
                        incrementProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        incrementProgress();
                        view.showInfo("加载销售点现金流数据失败");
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
        this.posStatUseCase.unsubscribe();
        this.posGeneralStatUseCase.unsubscribe();
        this.posCashFlowUseCase.unsubscribe();
    }

    // Hides the loading indicator once three requests have finished.
    private synchronized void incrementProgress() {
        // Because the test is >= rather than ==, every increment past three hides the indicator
        // again.
        progress++;
        if (progress >= 3) {
            this.view.hideLoading();
        }
    }

    private synchronized void initProgress() {
        // Reset before the report's requests start, so their callbacks count from zero;
        // loadPointOfSaleStat on its own does not reset it.
        progress = 0;
    }

}
