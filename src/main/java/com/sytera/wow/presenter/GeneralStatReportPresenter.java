/*
 * Loads four statistics sections for one report screen: cold storage cash flow, cold storage
 * extras expenses, point-of-sale cash flow and the general summary list. Each section starts its
 * own use-case request with parameters taken from the view and hands the result to a matching view
 * method. When a request completes or fails, it bumps a shared progress counter. The loading
 * indicator shown by load is hidden once that counter reaches four, so a failing section still
 * ends the loading state and shows a message naming that section. setView must run before load,
 * and destroy unsubscribes all four use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.stat.GetColdStorageCashFlowUseCase;
import com.sytera.wow.domain.interactor.stat.GetColdStorageExtrasExpensesUseCase;
import com.sytera.wow.domain.interactor.stat.GetGeneralStatUseCase;
import com.sytera.wow.domain.interactor.stat.GetPointOfSaleCashFlowUseCase;
import com.sytera.wow.domain.model.response.stat.ColdStorageCashFlowModel;
import com.sytera.wow.domain.model.response.stat.ExtrasModel;
import com.sytera.wow.domain.model.response.stat.GeneralStatModel;
import com.sytera.wow.domain.model.response.stat.PointOfSaleCashFlowModel;
import com.sytera.wow.view.stat.GeneralStatReportView;

import java.util.List;

public class GeneralStatReportPresenter implements Presenter{

    private GetGeneralStatUseCase generalStatUseCase;

    /**
     * Counts how many of the four section requests have finished, by completion or by error; it is
     * only read or written inside the synchronized helpers, so callbacks arriving on different
     * threads cannot lose an increment.
     */
    private int progress = 0;

    private GetColdStorageCashFlowUseCase csCashFlowUseCase;

    private GetColdStorageExtrasExpensesUseCase csExtrasExpensesUseCase;

    private GetPointOfSaleCashFlowUseCase posCashFlowUseCase;

    private GeneralStatReportView view;

    public GeneralStatReportPresenter(GetGeneralStatUseCase generalStatUseCase,
                                      GetColdStorageCashFlowUseCase csCashFlowUseCase,
                                      GetColdStorageExtrasExpensesUseCase csExtrasExpensesUseCase,
                                      GetPointOfSaleCashFlowUseCase posCashFlowUseCase){
        this.generalStatUseCase = generalStatUseCase;
        this.csCashFlowUseCase = csCashFlowUseCase;
        this.csExtrasExpensesUseCase = csExtrasExpensesUseCase;
        this.posCashFlowUseCase = posCashFlowUseCase;
    }

    /**
     * Must be called before load, because load and every callback dereference the view without a
     * null check.
     */
    public void setView(GeneralStatReportView view) {
        this.view = view;
    }

    public void load(){
        // The indicator shown here is hidden only by incrementProgress, not by any single
        // request's callback.
        view.showLoading();

        // 加载各个模块的统计数据
        initProgress();
        loadColdStorageCashFlow();
        loadColdStorageExtrasExpenses();
        loadPointOfSaleCashFlowStat();
        loadGeneralStat();
    }

    private void loadGeneralStat(){
        // The summary result is a list, unlike the other three sections, and its request comes
        // from a separate getter on the view.
        generalStatUseCase.ready(view.getGeneralStatRequest())
                .execute(new DefaultSubscriber<List<GeneralStatModel>>() {
                    @Override
                    public void onNext(List<GeneralStatModel> models) {
                        view.loadGeneralStat(models);
                    }

                    @Override
                    public void onCompleted() {
                        // Completion and error are separate callbacks, so each one advances the
                        // counter itself; a request that reaches neither leaves the screen
                        // loading.
                        incrementProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is counted before the message so that a failure still lets the
                        // other three finishing sections hide the loading state.
                        incrementProgress();
                        view.showInfo("获取汇总统计数据失败");
                    }
                });
    }

    private void loadColdStorageExtrasExpenses(){
        // The extras request reuses the same cold storage request object as the cash flow section.
        csExtrasExpensesUseCase.ready(view.getColdStorageStatRequest())
                .execute(new DefaultSubscriber<ExtrasModel>() {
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
                        view.showInfo("获取冷库杂费数据失败");
                    }
                });
    }

    private void loadColdStorageCashFlow(){
        // Shares getColdStorageStatRequest with the extras section, so both cold storage sections
        // are built from the same view parameters.
        csCashFlowUseCase.ready(view.getColdStorageStatRequest())
                .execute(new DefaultSubscriber<ColdStorageCashFlowModel>() {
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
                        view.showInfo("获取冷库现金流数据失败");
                    }
                });
    }

    private void loadPointOfSaleCashFlowStat(){
        // The point-of-sale request comes from the view's getPointOfSaleStatRequest1 getter.
        posCashFlowUseCase.ready(view.getPointOfSaleStatRequest1())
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
                        view.showInfo("获取销售点现金流数据失败");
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
        // Each use case is unsubscribed so that callbacks stop touching the view after the screen
        // is gone.
        csCashFlowUseCase.unsubscribe();
        csExtrasExpensesUseCase.unsubscribe();
        generalStatUseCase.unsubscribe();
        posCashFlowUseCase.unsubscribe();
    }

    private synchronized void incrementProgress(){
        // For example, three sections complete and one fails: the counts go 1, 2, 3, 4, and
        // loading is hidden on the fourth call whichever of them it was.
        ++progress;

        // 四个统计模块都结束后隐藏加载状态
        if(progress >= 4)
            view.hideLoading();
    }

    private synchronized void initProgress(){
        // Synchronized like incrementProgress, so the reset and the increments never interleave.
        this.progress = 0;
    }
}
