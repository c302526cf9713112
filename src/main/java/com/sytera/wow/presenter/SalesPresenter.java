/*
 * Coordinates seven sales-note use cases for two views. SalesView receives the results of adding
 * and editing a note; SalesManageView receives the note list and the results of confirming,
 * returning and deleting notes. Each action readies one use case with a condition object and
 * subscribes a callback that turns a Boolean or list result into a view call, showing an info or
 * error message on failure. Editing may chain two use cases, updating the vegetable list before
 * the note itself. Both views must be set through setView before any action runs, and destroy
 * unsubscribes every use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.AddSalesNoteUseCase;
import com.sytera.wow.domain.interactor.market.ConfirmSalesNoteUseCase;
import com.sytera.wow.domain.interactor.market.GetSalesNotesUseCase;
import com.sytera.wow.domain.interactor.market.RemoveSalesNoteUseCase;
import com.sytera.wow.domain.interactor.market.ReturnSalesNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSalesNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSalesVegetableListUseCase;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.ConfirmSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.GetSalesNoteResultCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.request.market.ReturnSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesVegetableListCondition;
import com.sytera.wow.domain.model.response.market.SalesNoteModel;
import com.sytera.wow.view.market.SalesManageView;
import com.sytera.wow.view.market.SalesView;

import java.util.List;

public class SalesPresenter implements Presenter{

    private GetSalesNotesUseCase getSalesNotesUseCase;
    private AddSalesNoteUseCase addSalesNoteUseCase;
    private ConfirmSalesNoteUseCase confirmSalesNoteUseCase;
    private ReturnSalesNoteUseCase returnSalesNoteUseCase;
    private RemoveSalesNoteUseCase  removeSalesNoteUseCase;
    private UpdateSalesVegetableListUseCase updateSalesVegetableListUseCase;
    private UpdateSalesNoteUseCase updateSalesNoteUseCase;

    private SalesView view;
    private SalesManageView salesManageView;

    public SalesPresenter(GetSalesNotesUseCase getSalesNotesUseCase, AddSalesNoteUseCase addSalesNoteUseCase,
                          ConfirmSalesNoteUseCase confirmSalesNoteUseCase, ReturnSalesNoteUseCase returnSalesNoteUseCase,
                          RemoveSalesNoteUseCase  removeSalesNoteUseCase,
                          UpdateSalesVegetableListUseCase updateSalesVegetableListUseCase,
                          UpdateSalesNoteUseCase updateSalesNoteUseCase){
        this.getSalesNotesUseCase=getSalesNotesUseCase;
        this.addSalesNoteUseCase=addSalesNoteUseCase;
        this.confirmSalesNoteUseCase=confirmSalesNoteUseCase;
        this.returnSalesNoteUseCase=returnSalesNoteUseCase;
        this.removeSalesNoteUseCase=removeSalesNoteUseCase;
        this.updateSalesVegetableListUseCase=updateSalesVegetableListUseCase;
        this.updateSalesNoteUseCase=updateSalesNoteUseCase;
    }

    /**
     * Both views are stored together with no null check, so any method that uses a view needs that
     * view set here first.
     */
    public void setView(SalesView view, SalesManageView salesManageView){
        this.view=view;
        this.salesManageView=salesManageView;
    }

    public void loadData()
    {
        salesManageView.showLoading();
       // The condition is read from the view once, when loadData is called, and that object is
       // what the query is readied with.
       final GetSalesNoteResultCondition request=salesManageView.getRequest();

        getSalesNotesUseCase.ready(request).execute(new DefaultSubscriber<List<SalesNoteModel>>() {
            @Override
            public void onNext(List<SalesNoteModel> salesNoteModels) {
                // For an empty list the indicator is hidden here before load. A non-empty list
                // goes to load without any hideLoading call from this presenter.
                if (salesNoteModels.size()<=0){
                    salesManageView.hideLoading();
                }
                salesManageView.load(salesNoteModels);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the indicator is hidden before the error text, unlike the success
                // branch, where hiding depends on the list size.
                salesManageView.hideLoading();
                salesManageView.showError(e.getMessage());
            }
        });
    }

    public void  addSalesNote(final AddSalesNoteCondition condition){
        addSalesNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

                // The original condition goes back to the view with the outcome in both branches.
                // A false result shows a failure message first.
                if (!aBoolean){
                    view.showInfo("出货失败");
                }
                view.addSalesNote(aBoolean,condition);
            }

            @Override
            public void onError(Throwable e) {
                // An exception is shown with its own message and then reported as a false outcome
                // for the same condition.
                view.showError(e.getMessage());
                view.addSalesNote(false,condition);
            }
        });
    }

    public void  confirmSalesNote(final  ConfirmSalesNoteCondition condition){
        confirmSalesNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // This follows the same pattern as adding: an info message on false, then
                // confirmSalesNote with the result and the original condition.
                if (!aBoolean){
                    salesManageView.showInfo("结算请求失败");
                }
                salesManageView.confirmSalesNote(aBoolean,condition);
            }

            @Override
            public void onError(Throwable e) {
                salesManageView.showError(e.getMessage());
                salesManageView.confirmSalesNote(false,condition);
            }
        });
    }

    /**
     * Either condition may be null. If both are present, the vegetable list is updated and then
     * the note. If only one is present, only its use case runs. If both are null, the method
     * returns without calling any use case or the view. Each branch that runs ends in one
     * UpdateSalesNote call per response.
     */
    public void updateSalesNote(final UpdateSalesNoteCondition noteCondition, final UpdateSalesVegetableListCondition condition)
    {
        if (condition!=null && noteCondition!=null){
            // The vegetable list is updated first. The note update is sent only from inside this
            // callback, once the list update reports true.
            updateSalesVegetableListUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    // Example: the list update returns false, so the message is shown, the view
                    // gets UpdateSalesNote(false), and the note update is never sent.
                    if (!aBoolean)
                    {
                        view.showInfo("修改出货订单的蔬菜列表失败！");
                        view.UpdateSalesNote(aBoolean);
                    }else {
                        // In this nested call, the note update's result alone decides the final
                        // UpdateSalesNote value, since the list update has already succeeded.
                        updateSalesNoteUseCase.ready(noteCondition).execute(new DefaultSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (!aBoolean){
                                    view.showInfo("修改出货订单失败！");
                                }
                                view.UpdateSalesNote(aBoolean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.showError(e.getMessage());
                                view.UpdateSalesNote(false);
                            }
                        });

                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A list-update exception also means the note update is never sent.
                    view.showError(e.getMessage());
                    view.UpdateSalesNote(false);
                }
            });
        }else if (noteCondition!=null){
            // Only the note changes here; no vegetable-list request is sent.
            updateSalesNoteUseCase.ready(noteCondition).execute(new DefaultSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (!aBoolean){
                        view.showInfo("修改出货订单失败！");
                    }
                    view.UpdateSalesNote(aBoolean);
                }

                @Override
                public void onError(Throwable e) {
                    view.showError(e.getMessage());
                    view.UpdateSalesNote(false);
                }
            });

        }else if (condition!=null){
            // Only the vegetable list changes here, and its result is reported as the outcome of
            // the whole edit.
            updateSalesVegetableListUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (!aBoolean)
                    {
                        view.showInfo("修改出货订单的蔬菜列表失败！");
                    }
                    view.UpdateSalesNote(aBoolean);
                }

                @Override
                public void onError(Throwable e) {
                    view.showError(e.getMessage());
                    view.UpdateSalesNote(false);
                }
            });
        }

    }

    /**
     * Returning a note follows the confirm pattern and reports to the management view along with
     * the original condition.
     */
    public  void returnSalesNote(final ReturnSalesNoteCondition condition){
        returnSalesNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (!aBoolean){
                    salesManageView.showInfo("退货请求失败");
                }
                salesManageView.returnSalesNote(aBoolean,condition);
            }

            @Override
            public void onError(Throwable e) {
                salesManageView.showError(e.getMessage());
                salesManageView.returnSalesNote(false,condition);
            }
        });
    }

    /**
     * position is only passed on to tell the view which entry to delete; it is captured as final
     * so the callback can use it.
     */
    public void removeSalesNote(RemoveNoteCondition condition, final int position) {
        removeSalesNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // deleteSalesNote runs only on a true result. On false or on an exception, only a
                // message is shown.
                if (aBoolean) {
                    salesManageView.deleteSalesNote(position);
                } else {
                    salesManageView.showInfo("删除销售单请求失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                salesManageView.showError(e.getMessage());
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
        // Each of the seven use cases is unsubscribed, whether or not its action was ever called.
        getSalesNotesUseCase.unsubscribe();
        addSalesNoteUseCase.unsubscribe();
        confirmSalesNoteUseCase.unsubscribe();
        returnSalesNoteUseCase.unsubscribe();
        removeSalesNoteUseCase.unsubscribe();
        updateSalesVegetableListUseCase.unsubscribe();
        updateSalesNoteUseCase.unsubscribe();
    }
}
