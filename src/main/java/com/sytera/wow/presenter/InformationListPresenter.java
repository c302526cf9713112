/*
 * Loads a list of information items for the view and toggles the favourite status of single items.
 * loadData picks one of three list use cases by the runtime type of the view's request. All three
 * share a subscriber built by subscriber(), so they report results to the view the same way. The
 * favourite calls carry a list position so the view can update just that row, and destroy
 * unsubscribes all five use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.info.AddInformationToFavUseCase;
import com.sytera.wow.domain.interactor.info.GetFavInformationListUseCase;
import com.sytera.wow.domain.interactor.info.GetInformationListUseCase;
import com.sytera.wow.domain.interactor.info.GetMyInformationListUseCase;
import com.sytera.wow.domain.interactor.info.RemoveInformationFromFavUseCase;
import com.sytera.wow.domain.model.request.info.AddInformationToFavRequest;
import com.sytera.wow.domain.model.request.info.GetFavInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequestBase;
import com.sytera.wow.domain.model.request.info.GetMyInformationListRequest;
import com.sytera.wow.domain.model.request.info.RemoveInformationFromFavRequest;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.view.info.InformationListView;

import java.util.List;

import rx.Subscriber;

public class InformationListPresenter implements Presenter {
    private InformationListView view;
    private GetInformationListUseCase getInformationListUseCase;
    private GetMyInformationListUseCase getMyInformationListUseCase;
    private GetFavInformationListUseCase getFavInformationListUseCase;
    private AddInformationToFavUseCase addInformationToFavUseCase;
    private RemoveInformationFromFavUseCase removeInformationFromFavUseCase;

    public InformationListPresenter(GetInformationListUseCase getInformationListUseCase,
                                    GetMyInformationListUseCase getMyInformationListUseCase,
                                    GetFavInformationListUseCase getFavInformationListUseCase,
                                    AddInformationToFavUseCase addInformationToFavUseCase,
                                    RemoveInformationFromFavUseCase removeInformationFromFavUseCase) {
        this.getInformationListUseCase = getInformationListUseCase;
        this.getMyInformationListUseCase = getMyInformationListUseCase;
        this.getFavInformationListUseCase = getFavInformationListUseCase;
        this.addInformationToFavUseCase = addInformationToFavUseCase;
        this.removeInformationFromFavUseCase = removeInformationFromFavUseCase;
    }

    public void setView(InformationListView view) {
        this.view = view;
    }

    /**
     * The request's subtype selects the source; a request of any other type falls through without
     * starting a use case.
     */
    public void loadData() {
        view.showLoading();

        GetInformationListRequestBase request = view.getRequest();

        if (request instanceof GetInformationListRequest) {
            getInformationListUseCase
                    .ready((GetInformationListRequest) request)
                    .execute(subscriber());
        } else if (request instanceof GetFavInformationListRequest) {
            getFavInformationListUseCase
                    .ready((GetFavInformationListRequest) request)
                    .execute(subscriber());
        } else if (request instanceof GetMyInformationListRequest) {
            getMyInformationListUseCase
                    .ready((GetMyInformationListRequest) request)
                    .execute(subscriber());
        }

    }

    /**
     * position is not sent to the use case; the callback captures it so a true result tells the
     * view which row changed. A false result shows a fixed message, while an error shows the
     * exception's message.
     */
    public void addInformationToFav(AddInformationToFavRequest condition, int position) {
        addInformationToFavUseCase.ready(condition)
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result)
                            view.addInformationToFav(position);
                        else
                            view.showInfo("添加关注失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    /**
     * Works like addInformationToFav: true updates the row at position, false shows a fixed
     * message, and an error shows the exception's message. Neither favourite call shows a loading
     * indicator.
     */
    public void removeInformationFromFav(RemoveInformationFromFavRequest condition, int position) {
        removeInformationFromFavUseCase
                .ready(condition)
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result)
                            view.removeInformationFromFav(position);
                        else
                            view.showInfo("取消关注失败");
                    }

                    @Override
                    public void onError(Throwable e) {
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
        getInformationListUseCase.unsubscribe();
        getMyInformationListUseCase.unsubscribe();
        getFavInformationListUseCase.unsubscribe();
        addInformationToFavUseCase.unsubscribe();
        removeInformationFromFavUseCase.unsubscribe();
    }

    /**
     * Builds a new subscriber on each call because an RxJava Subscriber cannot be reused once it
     * has finished or been unsubscribed. Both completion and error hide the indicator that
     * loadData showed.
     */
    private Subscriber<List<InformationLiteModel>> subscriber() {
        return new DefaultSubscriber<List<InformationLiteModel>>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onNext(List<InformationLiteModel> list) {
                view.load(list);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
                view.hideLoading();
            }
        };
    }
}
