/*
 * Connects two local-purchase screens to four use cases: a management view that lists purchase
 * records and removes them, and an entry view that adds records and picks from a vegetable list.
 * setView must be called after construction and before any load or edit call, since every callback
 * writes to the stored views. Each public action reads its request, runs a use case with an
 * anonymous subscriber, and turns the result into view calls: a list to load, a removed position,
 * or a success flag with the original condition. destroy unsubscribes the add, result and removal
 * use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.GetVegetablesUseCase;
import com.sytera.wow.domain.interactor.market.AddLocalPurchaseNoteUseCase;
import com.sytera.wow.domain.interactor.market.GetLocalPurchaseResultUseCase;
import com.sytera.wow.domain.interactor.market.RemoveLocalPurchaseNoteUseCase;
import com.sytera.wow.domain.model.request.market.AddLocalPurchaseCondition;
import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.response.market.LocalPurchaseModel;
import com.sytera.wow.domain.model.response.vegetable.VegetableModel;
import com.sytera.wow.view.market.LocalPurchaseManageView;
import com.sytera.wow.view.market.LocalPurchaseView;

import java.util.List;

/**
 * Desc:本地进货展现类
 */
public class LocalPurchasePresenter implements Presenter {
    /**
     * Receives the record list, loading state and removals; it stays null until setView assigns
     * it.
     */
    private LocalPurchaseManageView localPurchaseManageView;

    private AddLocalPurchaseNoteUseCase addLocalPurchaseNoteUseCase;
    private GetLocalPurchaseResultUseCase getLocalPurchaseResultUseCase;
    private RemoveLocalPurchaseNoteUseCase removeLocalPurchaseNoteUseCase;
    /**
     * Receives the vegetable list and add results; it stays null until setView assigns it.
     */
    private LocalPurchaseView localPurchaseView;
    private GetVegetablesUseCase getVegetablesUseCase;

    public LocalPurchasePresenter(AddLocalPurchaseNoteUseCase addLocalPurchaseNoteUseCase, GetLocalPurchaseResultUseCase getLocalPurchaseResultUseCase, RemoveLocalPurchaseNoteUseCase removeLocalPurchaseNoteUseCase, GetVegetablesUseCase getVegetablesUseCase) {
        this.addLocalPurchaseNoteUseCase = addLocalPurchaseNoteUseCase;
        this.getLocalPurchaseResultUseCase = getLocalPurchaseResultUseCase;
        this.removeLocalPurchaseNoteUseCase = removeLocalPurchaseNoteUseCase;
        this.getVegetablesUseCase = getVegetablesUseCase;
    }

    public void setView(LocalPurchaseView localPurchaseView, LocalPurchaseManageView localPurchaseManageView) {
        this.localPurchaseView = localPurchaseView;
        this.localPurchaseManageView = localPurchaseManageView;
    }

    public void loadData() {
        // Loading is shown before the request, and both callbacks hide it, so a failed request
        // does not leave the indicator up.
        localPurchaseManageView.showLoading();
        GetSalesResultCondition condition = this.localPurchaseManageView.getRequest();
        // The filter comes from the view at call time, so each loadData call uses whatever
        // conditions the screen holds then.
        getLocalPurchaseResultUseCase.ready(condition).execute(new DefaultSubscriber<List<LocalPurchaseModel>>() {
            @Override
            public void onNext(List<LocalPurchaseModel> models) {
                localPurchaseManageView.hideLoading();
                localPurchaseManageView.load(models);
            }

            @Override
            public void onError(Throwable e) {
                localPurchaseManageView.showError(e.getMessage());
                localPurchaseManageView.hideLoading();
            }
        });
    }

    public void loadVegetables() {
        getVegetablesUseCase.execute(new DefaultSubscriber<List<VegetableModel>>() {
            @Override
            public void onNext(List<VegetableModel> models) {
                // Only the entry view gets the vegetables, so this needs the first argument of
                // setView to be set.
                localPurchaseView.loadVegetables(models);
            }

            @Override
            public void onError(Throwable e) {
                localPurchaseView.showError(e.getMessage());
            }
        });
    }

    public void addLocalPurchaseNote(final AddLocalPurchaseCondition condition) {
        addLocalPurchaseNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                // A false result still reaches the view below, after the error text, so the screen
                // learns the outcome on every path.
                if (!result) {
                    localPurchaseView.showError("添加本地进货信息失败");
                }
                localPurchaseView.addLocalPurchaseNote(result, condition);
            }

            @Override
            public void onError(Throwable e) {
                localPurchaseView.showError(e.getMessage());
                // An exception is reported as a failed add with the same condition, so the view
                // handles it like a false result.
                localPurchaseView.addLocalPurchaseNote(false, condition);
            }
        });
    }

    /**
     * position is the index the management view should drop; it is used only when the service
     * confirms the removal.
     */
    public void removeLocalPurchaseNote(RemoveNoteCondition condition, final int position) {
        removeLocalPurchaseNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (result) {
                    localPurchaseManageView.removeLocalPurchaseNote(position);
                } else {
                    // A refused removal leaves the list unchanged and shows an informational
                    // message instead of an error.
                    localPurchaseManageView.showInfo("删除本地进货信息失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                localPurchaseManageView.showError(e.getMessage());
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
        addLocalPurchaseNoteUseCase.unsubscribe();
        getLocalPurchaseResultUseCase.unsubscribe();
        removeLocalPurchaseNoteUseCase.unsubscribe();
    }
}
