/*
 * Loads inventory items through GetInventoryUseCase, using the request the view supplies, and
 * turns each item into a ShipmentVegetable for the view's selection list. setView must be called
 * before load, because load reads the request from the view and reports back to it. destroy
 * unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetInventoryUseCase;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.shipment.entity.ShipmentVegetable;
import com.sytera.wow.view.shipment.VegetableSelectView;

import java.util.ArrayList;
import java.util.List;

public class ShipmentVegetableSelectPresenter implements Presenter {
    private VegetableSelectView view;
    private GetInventoryUseCase getInventoryUseCase;

    public ShipmentVegetableSelectPresenter(GetInventoryUseCase getInventoryUseCase) {
        this.getInventoryUseCase = getInventoryUseCase;
    }

    public void setView(VegetableSelectView view) {
        this.view = view;
    }

    public void load()
    {
        // The request is read from the view at call time, so each load uses whatever conditions
        // the view holds at that moment.
        getInventoryUseCase.ready(view.request()).execute(new DefaultSubscriber<List<InventoryItem>>() {
            @Override
            public void onNext(List<InventoryItem> inventoryItems) {
                List<ShipmentVegetable> vegetables = new ArrayList<>();
                // Items map one-to-one in the order received, and an empty list still reaches the
                // view as an empty list. For the second argument, lastprice 0 with unitcost 3.5
                // gives 3.5, while lastprice 4.2 gives 4.2. Any value of zero or below falls back
                // to unitcost.
                for(InventoryItem item : inventoryItems)
                {
                    // fall back to unit cost when there is no last price
                    ShipmentVegetable vegetable = new ShipmentVegetable(item.vegname, item.lastprice > 0 ? item.lastprice: item.unitcost, item.unitcost, item.amount);
                    vegetables.add(vegetable);
                }
                view.loadVegetables(vegetables);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the view gets only a fixed message and loadVegetables is not called.
                view.showInfo("加载数据失败");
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
        getInventoryUseCase.unsubscribe();
    }
}
