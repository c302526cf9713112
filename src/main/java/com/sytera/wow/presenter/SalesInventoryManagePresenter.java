/*
 * Sends an inventory update built from the view's condition through the update use case and
 * reports the outcome back to the same view. setView must be called before updateInventory,
 * because the condition is read from the view when the call is made. destroy unsubscribes the use
 * case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.UpdateInventoryUseCase;
import com.sytera.wow.view.market.InventoryManageView;

public class SalesInventoryManagePresenter implements Presenter {

    private UpdateInventoryUseCase updateInventoryUseCase;
    private InventoryManageView view;

    public SalesInventoryManagePresenter(UpdateInventoryUseCase updateInventoryUseCase){
        this.updateInventoryUseCase=updateInventoryUseCase;
    }

    public void setView(InventoryManageView view){
        this.view=view;
    }

    public void updateInventory()
    {
        updateInventoryUseCase.ready(view.getCondition()).execute(new DefaultSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {
                // A false result first adds a failure message. The view then receives
                // updateInventory in both branches, with false here and in onError.
                if (!aBoolean){
                    view.showInfo("更新库存失败");
                }
                view.updateInventory(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                // An exception is reported with its own message and then treated the same as a
                // false result.
                view.showError(e.getMessage());
                view.updateInventory(false);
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
        updateInventoryUseCase.unsubscribe();
    }
}
