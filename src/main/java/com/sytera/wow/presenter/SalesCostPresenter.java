/*
 * Manages sales cost records across two views: SalesCostMainView handles the surplus money balance
 * and adding new spending notes, while SalesCostManageView lists, removes and updates existing
 * notes. Each method builds or reads a request, hands it to its use case and reports the flag or
 * data back to the view that owns that action, with messages for success and failure. setView must
 * supply both views first, since each method calls one of them, and destroy unsubscribes all six
 * use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.AddSpendingNoteUseCase;
import com.sytera.wow.domain.interactor.market.GetPurplusNoteUseCase;
import com.sytera.wow.domain.interactor.market.GetSpendingNotesUseCase;
import com.sytera.wow.domain.interactor.market.RemoveSpendingNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdatePurplusNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSpendingNoteUseCase;
import com.sytera.wow.domain.model.request.market.AddSpendingNoteCondition;
import com.sytera.wow.domain.model.request.market.AddSpendingNoteItem;
import com.sytera.wow.domain.model.request.market.DeleteSpendingNoteCondition;
import com.sytera.wow.domain.model.request.market.GetPurchaseNoteCondition;
import com.sytera.wow.domain.model.request.market.GetSpendingNotesRequest;
import com.sytera.wow.domain.model.request.market.ModifySpendingNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdatePurplusCondition;
import com.sytera.wow.domain.model.response.market.SpendingNoteModel;
import com.sytera.wow.view.market.SalesCostMainView;
import com.sytera.wow.view.market.SalesCostManageView;

import java.util.ArrayList;
import java.util.List;

public class SalesCostPresenter implements Presenter {
    private SalesCostMainView view;
    private SalesCostManageView manageView;
    private AddSpendingNoteUseCase addSpendingNoteUseCase;
    private GetSpendingNotesUseCase getSpendingNotesUseCase;
    private RemoveSpendingNoteUseCase removeSpendingNoteUseCase;
    private UpdateSpendingNoteUseCase updateSpendingNoteUseCase;
    private GetPurplusNoteUseCase getPurplusNoteUseCase;
    private UpdatePurplusNoteUseCase updatePurplusNoteUseCase;

    /**
     * The parameter order differs from the field order below: the two surplus use cases come first
     * and the four spending note use cases after them.
     */
    public SalesCostPresenter(UpdatePurplusNoteUseCase updatePurplusNoteUseCase,
                              GetPurplusNoteUseCase getPurplusNoteUseCase,
                              AddSpendingNoteUseCase addSpendingNoteUseCase,
                              GetSpendingNotesUseCase getSpendingNotesUseCase,
                              RemoveSpendingNoteUseCase removeSpendingNoteUseCase,
                              UpdateSpendingNoteUseCase updateSpendingNoteUseCase) {
        this.addSpendingNoteUseCase = addSpendingNoteUseCase;
        this.getSpendingNotesUseCase = getSpendingNotesUseCase;
        this.removeSpendingNoteUseCase = removeSpendingNoteUseCase;
        this.updateSpendingNoteUseCase = updateSpendingNoteUseCase;
        this.getPurplusNoteUseCase = getPurplusNoteUseCase;
        this.updatePurplusNoteUseCase = updatePurplusNoteUseCase;
    }

    public void setView(SalesCostMainView view, SalesCostManageView manageView) {
        this.view = view;
        this.manageView = manageView;
    }

    public void getPurplusMoney() {
        // The request is created with no fields set, so the fetched surplus amount does not depend
        // on any view input.
        GetPurchaseNoteCondition condition = new GetPurchaseNoteCondition();
        getPurplusNoteUseCase.ready(condition).execute(new DefaultSubscriber<Double>() {
            @Override
            public void onNext(Double result) {
                view.getPurplusNote(result);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
            }
        });
    }

    public void updatePurplusItem(double purplusMoney) {
        UpdatePurplusCondition condition = new UpdatePurplusCondition();
        // The amount is sent as given; for example updatePurplusItem(1500.0) sends a condition
        // whose money is 1500.0.
        condition.money = purplusMoney;
        updatePurplusNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                // The view receives the flag for every outcome, including false on error, and the
                // success or failure message follows it.
                view.updatePurplusNote(result);
                if (!result) {
                    view.showInfo("更新资金结余失败！");
                } else {
                    view.showInfo("更新资金结余成功！");
                }
            }

            @Override
            public void onError(Throwable e) {
                view.updatePurplusNote(false);
                view.showError(e.getMessage());
            }
        });
    }

    public void loadData() {
        // The indicator is hidden in onNext and onError, not in onCompleted, so the arrival of the
        // list is what ends the loading state.
        manageView.showLoading();
        // The manage view's own request decides which spending notes are loaded.
        GetSpendingNotesRequest condition = manageView.getRequest();
        getSpendingNotesUseCase.ready(condition).execute(new DefaultSubscriber<List<SpendingNoteModel>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(List<SpendingNoteModel> list) {
                manageView.hideLoading();
                manageView.load(list);
                // An empty list is still given to the view first; only then is the base
                // subscriber's onCompleted called as well.
                if (list.size() <= 0) {
                    super.onCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                manageView.hideLoading();
                manageView.showError(e.getMessage());
            }
        });
    }

    public void addSpendingNote(final AddSpendingNoteItem item) {
        // remittance income is stored as a negative amount
        if (item.name.equals("汇款收入")) {
            item.money = -1.0 * item.money;
        }
        // The condition wraps the single item in a new list, so each call sends exactly one note.
        final AddSpendingNoteCondition condition = new AddSpendingNoteCondition();
        condition.data = new ArrayList<>();
        condition.data.add(item);
        addSpendingNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                view.addIncidentalNote(result);
                if (!result) {
                    // Both messages are built around item.tag, so the tag decides what the user is
                    // told was added.
                    view.showInfo("添加" + item.tag + "失败！");
                } else {
                    view.showInfo("添加" + item.tag + "成功！");
                }
            }

            @Override
            public void onError(Throwable e) {
                view.addIncidentalNote(false);
                view.showError(e.getMessage());
            }
        });
    }

    /**
     * position is captured for the callback and is used only on success, when it is passed back to
     * removeIncidentalNote.
     */
    public void removeSpendingNote(DeleteSpendingNoteCondition condition, final int position) {
        removeSpendingNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (result) {
                    manageView.removeIncidentalNote(position, result);
                } else {
                    // A false result shows a message and skips removeIncidentalNote, so this
                    // presenter does not touch the view's list in that case.
                    manageView.showInfo("删除记录失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                manageView.showError(e.getMessage());
            }
        });
    }

    public void updateSpendingNote(ModifySpendingNoteCondition condition, final int position) {
        updateSpendingNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                // As with removal, only a true result reaches updateIncidentalNote; a false result
                // shows a message and an error shows its text.
                if (result) {
                    manageView.updateIncidentalNote(result);
                } else {
                    manageView.showInfo("更新记录失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                manageView.showError(e.getMessage());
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
        // The single constructor sets all six use cases, so no null checks are used here, unlike
        // in SalesClientPresenter.
        addSpendingNoteUseCase.unsubscribe();
        getSpendingNotesUseCase.unsubscribe();
        removeSpendingNoteUseCase.unsubscribe();
        updateSpendingNoteUseCase.unsubscribe();
        getPurplusNoteUseCase.unsubscribe();
        updatePurplusNoteUseCase.unsubscribe();
    }
}
