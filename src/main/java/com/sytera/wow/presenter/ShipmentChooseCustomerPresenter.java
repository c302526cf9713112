/*
 * Loads sales clients for a customer-picking view and converts each client model into a Customer
 * built from its name and note. load runs two queries in sequence on the same use case and the
 * same request object. The first query fills the full customer list; once it completes, the
 * request's last_trade is set to 7 and the query is repeated to fill the recent-trade list.
 * loadAll runs only the first query. setView must come before either method, and destroy
 * unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.GetSalesClientsUseCase;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.shipment.entity.Customer;
import com.sytera.wow.view.shipment.ChooseCustomerView;

import java.util.ArrayList;
import java.util.List;

public class ShipmentChooseCustomerPresenter implements Presenter {

    private GetSalesClientsUseCase useCase;
    private ChooseCustomerView view;

    public ShipmentChooseCustomerPresenter(GetSalesClientsUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(ChooseCustomerView view) {
        this.view = view;
    }

    public void load() {
        // The same request object is reused for the second query, so the last_trade change below
        // also remains on this object after load.
        final GetSalesClientCondition request = view.request();
        useCase.ready(request).execute(new DefaultSubscriber<List<SalesClientModel>>() {
            @Override
            public void onNext(List<SalesClientModel> salesClientModels) {
                // Each call builds a new list, one Customer per model, in the order the models
                // arrive.
                List<Customer> customers = new ArrayList<Customer>();

                for (SalesClientModel model : salesClientModels) {
                    Customer customer = new Customer(model.name, model.note);
                    customers.add(customer);
                }
                view.loadAllCustomer(customers);
            }

            // The recent-customer query is started only from this completion callback, not from
            // onError, so it begins after the first query has signalled completion.
            @Override
            public void onCompleted() {
                // last_trade is overwritten on the shared request before the query is run again
                // with it.
                request.last_trade = 7;
                useCase.ready(request).execute(new DefaultSubscriber<List<SalesClientModel>>() {
                    @Override
                    public void onNext(List<SalesClientModel> salesClientModels) {
                        List<Customer> customers = new ArrayList<Customer>();

                        for (SalesClientModel model : salesClientModels) {
                            Customer customer = new Customer(model.name, model.note);
                            customers.add(customer);
                        }
                        view.loadRecentTradeCustomer(customers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of the second query only shows a message; the full list has
                        // already been delivered by the first query.
                        view.showInfo("获取常用客户失败");
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                view.showInfo("获取客户失败");
            }
        });
    }

    /**
     * Runs the same query as the first step of load, without the follow-up recent-customer query.
     * Its onCompleted is empty, so nothing runs after the list arrives.
     */
    public void loadAll() {
        final GetSalesClientCondition request = view.request();
        useCase.ready(request).execute(new DefaultSubscriber<List<SalesClientModel>>() {
            @Override
            public void onNext(List<SalesClientModel> salesClientModels) {
                List<Customer> customers = new ArrayList<Customer>();

                for (SalesClientModel model : salesClientModels) {
                    Customer customer = new Customer(model.name, model.note);
                    customers.add(customer);
                }
                view.loadAllCustomer(customers);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showInfo("获取客户失败");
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
        useCase.unsubscribe();
    }
}
