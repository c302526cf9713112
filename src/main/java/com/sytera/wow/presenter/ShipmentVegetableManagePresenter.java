/*
 * Loads and saves the vegetables tied to a customer. load fetches them with the view's vegetable
 * request and converts each model into a ShipmentVegetable. saveCustomerVegetables sends the
 * view's save request and reports success or failure. The two methods take separate requests from
 * the view. setView must be called before either, and destroy unsubscribes both use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.shipment.GetCustomerVegetablesUseCase;
import com.sytera.wow.domain.interactor.shipment.SaveCustomerVegetablesUseCase;
import com.sytera.wow.domain.model.response.shipment.CustomerVegetableModel;
import com.sytera.wow.shipment.entity.ShipmentVegetable;
import com.sytera.wow.view.shipment.CustomerVegetableManageView;

import java.util.ArrayList;
import java.util.List;

public class ShipmentVegetableManagePresenter implements Presenter {
    private CustomerVegetableManageView view;
    private GetCustomerVegetablesUseCase getCustomerVegetablesUseCase;
    private SaveCustomerVegetablesUseCase saveCustomerVegetablesUseCase;

    public ShipmentVegetableManagePresenter(GetCustomerVegetablesUseCase getCustomerVegetablesUseCase,
                                            SaveCustomerVegetablesUseCase saveCustomerVegetablesUseCase) {
        this.getCustomerVegetablesUseCase = getCustomerVegetablesUseCase;
        this.saveCustomerVegetablesUseCase = saveCustomerVegetablesUseCase;
    }

    public void setView(CustomerVegetableManageView view) {
        this.view = view;
    }

    public void load() {
        // Only onNext is overridden here, so a failed load produces no message or view call from
        // this presenter.
        getCustomerVegetablesUseCase.ready(view.getVegetableRequest()).execute(new DefaultSubscriber<List<CustomerVegetableModel>>() {
            @Override
            public void onNext(List<CustomerVegetableModel> customerVegetableModels) {

                List<ShipmentVegetable> vegetables = new ArrayList<ShipmentVegetable>();
                for (CustomerVegetableModel item : customerVegetableModels) {
                    // Each ShipmentVegetable takes name, price, costPrice and amount from its
                    // model in that order, one per model, keeping the list order.
                    ShipmentVegetable shipment = new ShipmentVegetable(item.name, item.price, item.costPrice, item.amount);
                    vegetables.add(shipment);
                }
                view.loadVegetables(vegetables);
            }
        });
    }

    public void saveCustomerVegetables() {
        saveCustomerVegetablesUseCase.ready(view.request()).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // A false result and an exception end the same way: the fixed save-failed message,
                // then saveVegetablesFailed. Only a true result calls saveVegetablesSuccess.
                if (aBoolean) {
                    view.saveVegetablesSuccess();
                } else {
                    view.showInfo("保存失败");
                    view.saveVegetablesFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showInfo("保存失败");
                view.saveVegetablesFailed();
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
        getCustomerVegetablesUseCase.unsubscribe();
        saveCustomerVegetablesUseCase.unsubscribe();
    }
}
