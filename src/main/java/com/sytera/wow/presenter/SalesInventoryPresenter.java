/*
 * Loads inventory items for the request the view supplies and hands the list to the view, showing
 * a loading indicator as the request starts. setView must come before loadInventory, and destroy
 * unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetInventoryUseCase;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.view.market.InventoryView;

import java.util.List;

public class SalesInventoryPresenter implements Presenter{

    private  GetInventoryUseCase userCase;
    private  InventoryView view;

    public  SalesInventoryPresenter(GetInventoryUseCase userCase)
    {
        this.userCase=userCase;
    }

    public void setView(InventoryView view){
        this.view=view;
    }

    public void  loadInventory(){
        view.showLoading();
        userCase.ready(view.getRequest()).execute(new DefaultSubscriber<List<InventoryItem>>() {
            @Override
            public void onNext(List<InventoryItem> inventoryItems) {
               // The loading indicator is not hidden in this branch; only the error branch below
               // calls hideLoading.
               view.load(inventoryItems);
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is hidden before the error text is shown, so a failed request does
                // not leave the view in its loading state.
                view.hideLoading();
                view.showError(e.getMessage());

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
          userCase.unsubscribe();
    }
}
