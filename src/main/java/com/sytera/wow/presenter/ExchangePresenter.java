/*
 * Connects the exchange (transfer) screens to three use cases for listing, adding and removing
 * exchange notes. Like the delivery presenter it holds two views: the manage view gets the list,
 * the loading state and removals, and the other view gets only the outcome of adding a note. Each
 * method sends its condition through ready(...).execute(...) and reacts in a subscriber, so
 * setView must run before any of them, and destroy unsubscribes all three use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.AddExchangeNoteUseCase;
import com.sytera.wow.domain.interactor.market.GetExchangeResultUseCase;
import com.sytera.wow.domain.interactor.market.RemoveExchangeUseCase;
import com.sytera.wow.domain.model.request.market.AddExchangeCondition;
import com.sytera.wow.domain.model.request.market.GetExchangeResultCondition;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.model.response.market.ExchangeModel;
import com.sytera.wow.view.market.ExchangeManageView;
import com.sytera.wow.view.market.ExchangeView;

import java.util.List;

public class ExchangePresenter implements Presenter {


    /**
     * Receives only the outcome of addExchangeNote.
     */
    private ExchangeView exchangeView;
    /**
     * Shows the loading state and receives the note list and removal results.
     */
    private ExchangeManageView exchangeManageView;
    private AddExchangeNoteUseCase addExchangeNoteUseCase;
    private GetExchangeResultUseCase getExchangeResultUseCase;
    private RemoveExchangeUseCase removeExchangeUseCase;

    public ExchangePresenter(AddExchangeNoteUseCase addExchangeNoteUseCase,
                             GetExchangeResultUseCase getExchangeResultUseCase,
                             RemoveExchangeUseCase removeExchangeNoteUseCase) {
        this.addExchangeNoteUseCase = addExchangeNoteUseCase;
        this.getExchangeResultUseCase = getExchangeResultUseCase;
        this.removeExchangeUseCase = removeExchangeNoteUseCase;
    }

    /**
     * Both views must be set before any load or edit method, since each one uses a view field.
     */
    public void setView(ExchangeView ExchangeView, ExchangeManageView ExchangeManageView){
        this.exchangeView = ExchangeView;
        this.exchangeManageView = ExchangeManageView;
    }

    public void loadData(){
        // The loading state is shown before the request, and only the onNext and onError paths
        // below hide it again.
        this.exchangeManageView.showLoading();
        GetExchangeResultCondition request = this.exchangeManageView.getRequest();
        this.getExchangeResultUseCase.ready(request)
                .execute(new DefaultSubscriber<List<ExchangeModel>>(){
                    @Override
                    public void onNext(List<ExchangeModel> models) {
                        ExchangePresenter.this.exchangeManageView.hideLoading();
                        ExchangePresenter.this.exchangeManageView.load(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ExchangePresenter.this.exchangeManageView.showError(e.getMessage());
                        ExchangePresenter.this.exchangeManageView.hideLoading();
                    }
                });
    }

    /**
     * The condition is final so the subscriber can return it to the view with the outcome.
     */
    public void addExchangeNote(final AddExchangeCondition condition){
        this.addExchangeNoteUseCase
                .ready(condition)
                .execute(new DefaultSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean r) {
                        // A false result shows a fixed failure message, but the view still gets
                        // the result and condition next, so it always learns the outcome.
                        if (!r){
                            ExchangePresenter.this.exchangeView.showError("请求调货失败");
                        }
                        ExchangePresenter.this.exchangeView.addExchangeNote(r,condition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ExchangePresenter.this.exchangeView.showError(e.getMessage());
                        // A thrown error is reported as a failed add with the same condition, so
                        // the view handles refusals and errors in one place.
                        ExchangePresenter.this.exchangeView.addExchangeNote(false,condition);
                    }
                });
    }

    /**
     * The position is not sent to the use case; it only tells the manage view which row to drop
     * once removal succeeds.
     */
    public void removeExchangeNote(RemoveNoteCondition condition, final int position){
        this.removeExchangeUseCase
                .ready(condition)
                .execute(new DefaultSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean r) {
                        // Only a true result removes the row; false leaves the list unchanged and
                        // shows an info message rather than an error.
                        if (r){
                            ExchangePresenter.this.exchangeManageView.removeExchangeNote(position);
                        } else {
                            ExchangePresenter.this.exchangeManageView.showInfo("撤销调货失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the row is kept and only the message is shown.
                        ExchangePresenter.this.exchangeManageView.showError(e.getMessage());
                    }
                });
    }

    /**
     * Nothing is paused or resumed; running requests continue until destroy.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Unsubscribing all three use cases stops callbacks from reaching either view after teardown.
     */
    @Override
    public void destroy() {
        this.addExchangeNoteUseCase.unsubscribe();
        this.getExchangeResultUseCase.unsubscribe();
        this.removeExchangeUseCase.unsubscribe();
    }
}
