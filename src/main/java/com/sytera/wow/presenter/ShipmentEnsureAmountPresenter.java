/*
 * Serves the amount-confirmation step of shipping from two sources. load fetches the vegetables
 * for the view's request and converts each one into a Shipment. loadShipment fetches inventory
 * with a default GetResultCondition and passes the items to the view unchanged. Both methods
 * report failure with the same info message and do nothing on completion. setView must be called
 * before load, and destroy unsubscribes both use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetInventoryUseCase;
import com.sytera.wow.domain.interactor.shipment.GetCustomerVegetablesUseCase;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.model.response.market.InventoryItem;
import com.sytera.wow.domain.model.response.shipment.CustomerVegetableModel;
import com.sytera.wow.shipment.entity.Shipment;
import com.sytera.wow.view.shipment.EnsureAmountView;

import java.util.ArrayList;
import java.util.List;

public class ShipmentEnsureAmountPresenter implements Presenter {
    private EnsureAmountView view;
    private GetCustomerVegetablesUseCase getCustomerVegetablesUseCase;
    private GetInventoryUseCase getInventoryUseCase;

    public ShipmentEnsureAmountPresenter(GetCustomerVegetablesUseCase getCustomerVegetablesUseCase,
                                         GetInventoryUseCase getInventoryUseCase) {
        this.getCustomerVegetablesUseCase = getCustomerVegetablesUseCase;
        this.getInventoryUseCase = getInventoryUseCase;
    }

    public void load() {
        // view.request() is called immediately, so the view must already be set when load runs,
        // not just when the callback fires.
        getCustomerVegetablesUseCase.ready(view.request()).execute(new DefaultSubscriber<List<CustomerVegetableModel>>() {
            @Override
            public void onNext(List<CustomerVegetableModel> customerVegetableModels) {
                List<Shipment> shipments = new ArrayList<Shipment>();
                for (CustomerVegetableModel item : customerVegetableModels) {
                    // Each Shipment takes name, price, costPrice and amount from its model in that
                    // order, one per model, keeping the list order.
                    Shipment shipment = new Shipment(item.name, item.price, item.costPrice, item.amount);
                    shipments.add(shipment);
                }
                view.load(shipments);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showInfo("加载数据失败");
            }
        });
    }

    public void loadShipment() {
        // A freshly built condition with no fields taken from the view, so this query does not
        // depend on the view's state; only the callbacks use the view.
        GetResultCondition condition = new GetResultCondition();
        getInventoryUseCase.ready(condition).execute(new DefaultSubscriber<List<InventoryItem>>() {
            @Override
            public void onNext(List<InventoryItem> items) {
                // Inventory items are forwarded as they are, without conversion into Shipment
                // objects.
                view.loadShipments(items);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showInfo("加载数据失败");
            }
        });
    }

    public void setView(EnsureAmountView view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        getCustomerVegetablesUseCase.unsubscribe();
        getInventoryUseCase.unsubscribe();
    }
}
