/*
 * Serves several sales-client screens from one class: the client list (SalesClientView or
 * SalesClientMainView), adding, updating and debt confirmation, and the list of confirmation notes
 * (SalesClientConfirmView). Which use cases exist depends on the constructor chosen: the
 * four-argument one wires list, add, update and confirm, the one-argument one wires only the
 * confirmation notes, and the other fields stay null. The matching setView overload must follow,
 * and destroy unsubscribes only the use cases that were wired.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.AddSalesClientUseCase;
import com.sytera.wow.domain.interactor.market.ConfirmSalesClientDebtUseCase;
import com.sytera.wow.domain.interactor.market.GetSalesClientConfirmNotesUseCase;
import com.sytera.wow.domain.interactor.market.GetSalesClientsUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSalesClientUseCase;
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.model.request.market.ConfirmSalesClientDedtCondition;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.model.response.market.SalesClientConfirmModel;
import com.sytera.wow.domain.model.response.market.SalesClientModel;
import com.sytera.wow.view.market.SalesClientConfirmView;
import com.sytera.wow.view.market.SalesClientMainView;
import com.sytera.wow.view.market.SalesClientView;

import java.util.List;

public class SalesClientPresenter implements Presenter {
    private SalesClientView view;
    private SalesClientMainView mainView;
    private SalesClientConfirmView confirmView;
    private GetSalesClientsUseCase getSalesClientsUseCase;
    private AddSalesClientUseCase addSalesClientUseCase;
    private UpdateSalesClientUseCase updateSalesClientUseCase;
    private ConfirmSalesClientDebtUseCase confirmSalesClientDebtUseCase;
    private GetSalesClientConfirmNotesUseCase getSalesClientConfirmNotesUseCase;

    /**
     * Used by the list and edit screens; getSalesClientConfirmNotesUseCase stays null here, so
     * loadConfirmData cannot be called on an instance built this way.
     */
    public SalesClientPresenter(GetSalesClientsUseCase getSalesClientsUseCase,
                               AddSalesClientUseCase addSalesClientUseCase,
                               UpdateSalesClientUseCase updateSalesClientUseCase,
                               ConfirmSalesClientDebtUseCase confirmSalesClientDebtUseCase) {
        this.getSalesClientsUseCase = getSalesClientsUseCase;
        this.addSalesClientUseCase = addSalesClientUseCase;
        this.updateSalesClientUseCase = updateSalesClientUseCase;
        this.confirmSalesClientDebtUseCase = confirmSalesClientDebtUseCase;
    }

    /**
     * Used by the confirmation notes screen; the other four use cases stay null, so only
     * loadConfirmData and destroy work on an instance built this way.
     */
    public SalesClientPresenter(GetSalesClientConfirmNotesUseCase getSalesClientConfirmNotesUseCase) {
        this.getSalesClientConfirmNotesUseCase = getSalesClientConfirmNotesUseCase;
    }

    /**
     * Either view may be null: loadData uses view when it is set and falls back to mainView, while
     * the add, update and confirm results go only to view.
     */
    public void setView(SalesClientView view, SalesClientMainView mainView) {
        this.view = view;
        this.mainView = mainView;
    }

    public void setView(SalesClientConfirmView confirmView) {
        this.confirmView = confirmView;
    }

    public void loadData() {
        GetSalesClientCondition condition;
        // view wins when both are set; with view null, mainView must be non-null or reading its
        // request throws a NullPointerException.
        if (view != null) {
            condition = view.getSalesClientCondition();
        } else {
            condition = mainView.getRequest();
        }
        getSalesClientsUseCase.ready(condition).execute(new DefaultSubscriber<List<SalesClientModel>>() {
            @Override
            public void onNext(List<SalesClientModel> list) {
                // The same test runs again when the result arrives, so the list goes to whichever
                // view is set at delivery time.
                if (view != null) {
                    view.loadSaleClients(list);
                } else {
                    mainView.load(list);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void loadConfirmData() {

        getSalesClientConfirmNotesUseCase.ready(confirmView.getRequest()).execute(new DefaultSubscriber<List<SalesClientConfirmModel>>(){
            @Override
            public void onNext(List<SalesClientConfirmModel> list) {
                confirmView.load(list);
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message is shown as is, and it may be null for an exception
                // created without one.
                confirmView.showError(e.getMessage());
            }
        });
    }

    public void addSalesClient(final AddSalesClientCondition condition) {
        addSalesClientUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                // A false result adds a message, but the view's addSalesClient still runs with the
                // original condition, so the view gets a callback for every outcome.
                if (!result) view.showInfo("添加客户信息失败");
                view.addSalesClient(result, condition);
            }

            @Override
            public void onError(Throwable e) {
                // An error is reported as false along with the same condition, giving the view one
                // result shape for both kinds of failure.
                view.showError(e.getMessage());
                view.addSalesClient(false, condition);
            }
        });
    }

    public void updateSalesClient(final AddSalesClientCondition condition) {
        updateSalesClientUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                // Same pattern as adding: updateSalesClient on the view receives the flag and the
                // condition for success, a false result and an error alike.
                if (!result) view.showInfo("更新客户信息失败");
                view.updateSalesClient(result, condition);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
                view.updateSalesClient(false, condition);
            }
        });
    }

    public void confirmSalesClientDebt(ConfirmSalesClientDedtCondition condition) {
        confirmSalesClientDebtUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                // A false result shows a message first; ConfirmSalesClientDebt on the view is then
                // called in every case, with false on error.
                if (!result) {
                    view.showInfo("客户结算失败");
                }
                view.ConfirmSalesClientDebt(result);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
                view.ConfirmSalesClientDebt(false);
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
        // The null checks are needed because each constructor leaves some of these use cases
        // unset.
        if (getSalesClientsUseCase != null)
            getSalesClientsUseCase.unsubscribe();
        if (addSalesClientUseCase != null)
            addSalesClientUseCase.unsubscribe();
        if (updateSalesClientUseCase != null)
            updateSalesClientUseCase.unsubscribe();
        if (confirmSalesClientDebtUseCase != null)
            confirmSalesClientDebtUseCase.unsubscribe();
        if(getSalesClientConfirmNotesUseCase != null)
            getSalesClientConfirmNotesUseCase.unsubscribe();
    }
}
