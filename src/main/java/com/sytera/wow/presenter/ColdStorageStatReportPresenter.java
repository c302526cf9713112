/*
 * Builds a cold-storage statistics report from four independent requests: summary stats, extra
 * expenses, cash flow and vehicle trip count. All four start together and share the view's stat
 * request. Each result is pushed to its own view method as it arrives. A shared counter, reset at
 * the start and bumped once per request on completion or error, decides when the single loading
 * indicator is hidden. Each error shows its own message, while the others keep loading.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.GetColdStorageCashFlowUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStorageExtrasExpensesUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStorageStatUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStorageVehicleTripStatUseCase;
import com.sytera.wow.domain.model.response.stat.ColdStorageCashFlowModel;
import com.sytera.wow.domain.model.response.stat.ColdStorageStatModel;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.view.stat.ColdStorageStatReportView;

import java.util.List;

public class ColdStorageStatReportPresenter implements Presenter {
    private ColdStorageStatReportView view;
    /**
     * Counts how many of the four requests have reached a terminal event. It is touched only
     * through the synchronized methods, because the callbacks may arrive on different threads.
     */
    private int progress = 0;
    private GetColdStorageStatUseCase csStatUseCase;
    private GetColdStorageCashFlowUseCase csCashFlowUseCase;
    private GetColdStorageExtrasExpensesUseCase csExtrasExpensesUseCase;
    private GetColdStorageVehicleTripStatUseCase csVehicleTripStatUseCase;

    /**
     * The parameters come in the order cash flow, extras, stat, vehicle trip, which differs from
     * the field order, so callers must follow this signature.
     */
    public ColdStorageStatReportPresenter(GetColdStorageCashFlowUseCase csCashFlowUseCase,
                                          GetColdStorageExtrasExpensesUseCase csExtrasExpensesUseCase,
                                          GetColdStorageStatUseCase csStatUseCase,
                                          GetColdStorageVehicleTripStatUseCase csVehicleTripStatUseCase) {
        this.csStatUseCase = csStatUseCase;
        this.csCashFlowUseCase = csCashFlowUseCase;
        this.csExtrasExpensesUseCase = csExtrasExpensesUseCase;
        this.csVehicleTripStatUseCase = csVehicleTripStatUseCase;

    }

    public void setView(ColdStorageStatReportView view) {
        this.view = view;
    }

    /**
     * The counter is reset before any request starts, so a callback from this round cannot be
     * counted against a stale value.
     */
    public void loadStatReport() {
        initProgress();
        view.showLoading();
        loadColdStorageStat();
        loadColdStorageExtrasExpenses();
        loadColdStorageCashFlow();
        loadColdStorageVehicleTripStat();
    }

    /**
     * This method and the three after it are package-private and increment the counter only in
     * their own callbacks. Called alone, one of them adds just one to the counter, so the
     * indicator stays up unless earlier calls already brought the count near four.
     */
    void loadColdStorageStat() {
        csStatUseCase.ready(view.getStatRequest()).execute(new DefaultSubscriber<List<ColdStorageStatModel>>() {
            @Override
            public void onNext(List<ColdStorageStatModel> models) {
                view.loadColdStorageStat(models);
            }

            @Override
            public void onError(Throwable e) {
                // Each subscriber increments on exactly one terminal path, either onError or
                // onCompleted, so each request adds one. For example, three completions and one
                // error give a count of 4 and hide the indicator.
                incrementProgress();
                view.showInfo("获取冷库统计数据失败");
            }

            @Override
            public void onCompleted() {
                incrementProgress();
            }
        });
    }

    void loadColdStorageExtrasExpenses() {
        csExtrasExpensesUseCase.ready(view.getStatRequest()).execute(new DefaultSubscriber<ExtrasModel>() {
            @Override
            public void onNext(ExtrasModel model) {
                view.loadColdStorageExtrasExpenses(model);
            }

            @Override
            public void onCompleted() {
                incrementProgress();
            }

            @Override
            public void onError(Throwable e) {
                incrementProgress();
                view.showInfo("获取冷库杂费失败");
            }
        });
    }

    void loadColdStorageCashFlow() {
        csCashFlowUseCase.ready(view.getStatRequest()).execute(new DefaultSubscriber<ColdStorageCashFlowModel>() {
            @Override
            public void onNext(ColdStorageCashFlowModel model) {
                view.loadColdStorageCashFlow(model);
            }

            @Override
            public void onCompleted() {
                incrementProgress();
            }

            @Override
            public void onError(Throwable e) {
                incrementProgress();
                view.showInfo("获取冷库现金流失败");
            }
        });
    }

    void loadColdStorageVehicleTripStat() {
        csVehicleTripStatUseCase.ready(view.getStatRequest()).execute(new DefaultSubscriber<Integer>() {
            @Override
            public void onNext(Integer total) {
                view.loadVehicleTripStat(total);
            }

            @Override
            public void onCompleted() {
                incrementProgress();
            }

            @Override
            public void onError(Throwable e) {
                incrementProgress();
                view.showInfo("获取冷库车次失败");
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
        csCashFlowUseCase.unsubscribe();
        csExtrasExpensesUseCase.unsubscribe();
        csStatUseCase.unsubscribe();
        csVehicleTripStatUseCase.unsubscribe();
    }

    // 四个统计请求全部结束后隐藏加载提示
    private synchronized void incrementProgress() {
        ++progress;
        // Because the test is >= rather than ==, any increment past four calls hideLoading again,
        // which is harmless for an indicator already hidden.
        if (progress >= 4) {
            view.hideLoading();
        }
    }

    /**
     * Synchronized like incrementProgress, so the reset cannot interleave with an increment on
     * another thread.
     */
    private synchronized void initProgress() {
        progress = 0;
    }
}
