/*
 * Drives two screens of a transport note feature. A main view lists notes, and a detail view shows
 * one note, its recent position and its track, and lets the user mark it departed or arrived. Each
 * action shows the target view's loading indicator and runs one of six use cases with a request
 * from that view or from the caller. On success it passes the result on before hiding the
 * indicator; errors are wrapped in DefaultErrorBundle to get the text shown. setView must supply
 * both views before any action, and destroy unsubscribes all six use cases.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.exception.DefaultErrorBundle;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.transporting.GetRecentUseCase;
import com.sytera.wow.domain.interactor.transporting.GetTrackUseCase;
import com.sytera.wow.domain.interactor.transporting.GetTransportingNoteUseCase;
import com.sytera.wow.domain.interactor.transporting.GetTransportingNotesUseCase;
import com.sytera.wow.domain.interactor.transporting.SetTransportingArriveUseCase;
import com.sytera.wow.domain.interactor.transporting.SetTransportingDepartUseCase;
import com.sytera.wow.domain.model.request.transporting.SetTransportingStateCondition;
import com.sytera.wow.domain.model.response.transporting.TrackModel;
import com.sytera.wow.domain.model.response.transporting.TransportingDetailModel;
import com.sytera.wow.domain.model.response.transporting.TransportingNoteModel;
import com.sytera.wow.view.transporting.TransportingDetailView;
import com.sytera.wow.view.transporting.TransportingMainView;

import java.util.List;

public class TransportingPresenter implements Presenter {

    /**
     * Receives only the note list and errors from loading it.
     */
    private TransportingMainView mainView;
    /**
     * Target of every action except the list load.
     */
    private TransportingDetailView detailView;
    private GetTransportingNotesUseCase getTransportingNotesUseCase;
    private GetTransportingNoteUseCase getTransportingNoteUseCase;
    private SetTransportingDepartUseCase setTransportingDepartUseCase;
    private SetTransportingArriveUseCase setTransportingArriveUseCase;
    private GetTrackUseCase getTrackUseCase;
    private GetRecentUseCase getRecentUseCase;
    public TransportingPresenter(GetTransportingNotesUseCase getTransportingNotesUseCase,
                                 GetTransportingNoteUseCase getTransportingNoteUseCase,
                                 SetTransportingDepartUseCase setTransportingDepartUseCase,
                                 SetTransportingArriveUseCase setTransportingArriveUseCase,
                                 GetTrackUseCase getTrackUseCase,
                                 GetRecentUseCase getRecentUseCase)
    {
        this.getTransportingNotesUseCase = getTransportingNotesUseCase;
        this.getTransportingNoteUseCase = getTransportingNoteUseCase;
        this.setTransportingArriveUseCase = setTransportingArriveUseCase;
        this.setTransportingDepartUseCase = setTransportingDepartUseCase;
        this.getTrackUseCase = getTrackUseCase;
        this.getRecentUseCase = getRecentUseCase;
    }


    /**
     * Both views are stored together, so passing null for one works only if the methods that use
     * it are never called.
     */
    public void setView(TransportingMainView mainView,TransportingDetailView detailView)
    {
        this.mainView = mainView;
        this.detailView = detailView;
    }

    public void loadTransportingList()
    {
        mainView.showLoading();
        // On success the list is handed over before the indicator is hidden; on error the
        // indicator is hidden before the message is shown.
        getTransportingNotesUseCase.ready(mainView.getRequest()).execute(new DefaultSubscriber<List<TransportingNoteModel>>() {
            @Override
            public void onNext(List<TransportingNoteModel> transportingNoteModels) {
                mainView.load(transportingNoteModels);
                mainView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                mainView.hideLoading();
                // The Throwable is cast to Exception to build a DefaultErrorBundle, whose
                // getErrorMessage supplies the shown text; every handler below repeats this
                // pattern.
                mainView.showError(new DefaultErrorBundle((Exception) e).getErrorMessage());
            }
        });
    }

    public void loadTransportingDetail()
    {
        detailView.showLoading();
        // The detail request is read from the detail view, so the note fetched is whichever one
        // that view's request describes.
        getTransportingNoteUseCase.ready(detailView.getDetailRequest()).execute(new DefaultSubscriber<TransportingDetailModel>() {
            @Override
            public void onNext(TransportingDetailModel detailModel) {
                detailView.loadDetailData(detailModel);
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                detailView.hideLoading();
                detailView.showError(new DefaultErrorBundle((Exception) e).getErrorMessage());
            }
        });
    }

    /**
     * Unlike the loads, this takes its condition from the caller rather than the view, so the
     * caller decides what is sent. The Boolean result goes to the view as is, and the view decides
     * what true or false means.
     */
    public void setTransportingDepart(SetTransportingStateCondition condition)
    {
        detailView.showLoading();
        setTransportingDepartUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                detailView.setTransportingDepart(result);
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                detailView.hideLoading();
                detailView.showError(new DefaultErrorBundle((Exception) e).getErrorMessage());
            }
        });
    }

    /**
     * Same flow as setTransportingDepart, but through the arrive use case and
     * setTransportingArrive on the view.
     */
    public void setTransportingArrvie(SetTransportingStateCondition condition)
    {
        detailView.showLoading();
        setTransportingArriveUseCase.ready(condition).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                detailView.setTransportingArrive(result);
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                detailView.hideLoading();
                detailView.showError(new DefaultErrorBundle((Exception) e).getErrorMessage());
            }
        });
    }

    public void loadRecent()
    {
        detailView.showLoading();
        getRecentUseCase.ready(detailView.getRecentRequest()).execute(new DefaultSubscriber<List<TrackModel>>() {
            @Override
            public void onNext(List<TrackModel> tracks) {
                // Only the first track is shown, so with three tracks only tracks.get(0) reaches
                // the view. With an empty list the view gets nothing except the hidden indicator.
                if(tracks.size() > 0) detailView.loadRecent(tracks.get(0));
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                detailView.hideLoading();
                detailView.showError(new DefaultErrorBundle((Exception) e).getErrorMessage());
            }
        });
    }

    public void loadTrack()
    {
        detailView.showLoading();
        // Unlike loadRecent, the whole list goes to the view, empty or not.
        getTrackUseCase.ready(detailView.getTrackRequest()).execute(new DefaultSubscriber<List<TrackModel>>() {
            @Override
            public void onNext(List<TrackModel> tracks) {
                detailView.loadTrack(tracks);
                detailView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                detailView.hideLoading();
                detailView.showError(new DefaultErrorBundle((Exception) e).getErrorMessage());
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
        // All six use cases are unsubscribed, whether or not their action was ever run.
        getTransportingNotesUseCase.unsubscribe();
        getTransportingNoteUseCase.unsubscribe();
        setTransportingDepartUseCase.unsubscribe();
        setTransportingArriveUseCase.unsubscribe();
        getTrackUseCase.unsubscribe();
        getRecentUseCase.unsubscribe();
    }
}
