/*
 * Connects the loss-record screens to four use cases: a manage view lists, removes and re-dates
 * records, and an entry view adds them. setView must be called before any action, since every
 * callback writes to the stored views. Each action runs its use case with an anonymous subscriber
 * and maps the outcome to view calls. It passes back the list position or the original condition
 * so the view can update the affected row. destroy unsubscribes all four use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.AddLossNoteUseCase;
import com.sytera.wow.domain.interactor.market.GetLossResultUseCase;
import com.sytera.wow.domain.interactor.market.RemoveLossNoteUseCase;
import com.sytera.wow.domain.interactor.market.UpdateSalesDateUseCase;
import com.sytera.wow.domain.model.request.market.AddLossCondition;
import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.request.market.UpdateSalesDateCondition;
import com.sytera.wow.domain.model.response.market.LossModel;
import com.sytera.wow.view.market.LossManageView;
import com.sytera.wow.view.market.LossView;

import java.util.List;

public class LossPresenter implements Presenter {
    /**
     * The fields share their type names; in the calls below, LossView and LossManageView are these
     * fields, not the types.
     */
    private LossView LossView;
    private LossManageView LossManageView;

    private AddLossNoteUseCase addLossNoteUseCase;
    private GetLossResultUseCase getLossResultUseCase;
    private RemoveLossNoteUseCase removeLossNoteUseCase;
    private UpdateSalesDateUseCase updateSalesDateUseCase;

    public LossPresenter(AddLossNoteUseCase addLossNoteUseCase, GetLossResultUseCase getLossResultUseCase, RemoveLossNoteUseCase removeLossNoteUseCase, UpdateSalesDateUseCase updateSalesDateUseCase) {
        this.addLossNoteUseCase = addLossNoteUseCase;
        this.getLossResultUseCase = getLossResultUseCase;
        this.removeLossNoteUseCase = removeLossNoteUseCase;
        this.updateSalesDateUseCase = updateSalesDateUseCase;
    }

    public void setView(LossView LossView, LossManageView LossManageView) {
        this.LossView = LossView;
        this.LossManageView = LossManageView;
    }

    public void loadData() {
        // Both callbacks hide loading, so the indicator does not stay up when the request fails.
        LossManageView.showLoading();
        GetSalesResultCondition condition = this.LossManageView.getRequest();
        getLossResultUseCase.ready(condition).execute(new DefaultSubscriber<List<LossModel>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(List<LossModel> models) {
                LossManageView.hideLoading();
                LossManageView.load(models);
            }

            @Override
            public void onError(Throwable e) {
                LossManageView.hideLoading();
                LossManageView.showError(e.getMessage());
            }
        });
    }

    public void addLossNote(final AddLossCondition condition) {
        addLossNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (!result) {
                    LossView.showInfo("添加损耗信息失败");
                }
                // The view is told the outcome on every path, with the condition it submitted; a
                // false result first shows an info message.
                LossView.addLossNote(result, condition);
            }

            @Override
            public void onError(Throwable e) {
                LossView.showError(e.getMessage());
                // An exception counts as a failed add, as with a false result.
                LossView.addLossNote(false, condition);
            }
        });
    }

    public void removeLossNote(RemoveNoteCondition condition, final int position) {
        removeLossNoteUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (result) {
                    // position is the row the manage view removes; it is used only when the
                    // service confirms.
                    LossManageView.removeLossNote(position);
                } else {
                    LossManageView.showInfo("删除损耗信息失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                LossManageView.showError(e.getMessage());
            }
        });

    }

    /**
     * Changes a record's date through UpdateSalesDateUseCase. On success it gives the view the row
     * position and condition.recdate_mod so it can update that row.
     */
    public void updateLossNote(UpdateSalesDateCondition condition, final int position) {
        updateSalesDateUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (result) {
                    LossManageView.updateLossNote(position, condition.recdate_mod);
                } else {
                    // On a refusal the row keeps its old date and an info message is shown.
                    LossManageView.showInfo("更新损耗录入时间失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors show the exception text and leave the row as it was.
                LossManageView.showError(e.getMessage());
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
        addLossNoteUseCase.unsubscribe();
        getLossResultUseCase.unsubscribe();
        removeLossNoteUseCase.unsubscribe();
        updateSalesDateUseCase.unsubscribe();
    }
}
