/*
 * Loads a three-level district hierarchy into one view by running the same use case with a parent
 * id: 0 for the first level, then the id chosen at the level above. Each loader shows the loading
 * state first and hides it in onCompleted or onError, and routes the returned list to the view
 * callback for its own level. setView must be called before any loader, and destroy unsubscribes
 * the shared use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.exception.DefaultErrorBundle;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.basic.GetDistrictUseCase;
import com.sytera.wow.domain.model.request.basic.GetLowerLevelDistrictRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.view.DistrictView;

import java.util.List;

public class DistrictPresenter implements Presenter{

    private DistrictView view;
    private GetDistrictUseCase getDistrictUseCase;

    public DistrictPresenter(GetDistrictUseCase useCase) {
        this.getDistrictUseCase = useCase;
    }

    public void setView(DistrictView view){
        this.view = view;
    }

    /**
     * A parentId of 0 asks for the top-level districts; the three loaders differ only in the
     * parent id and in which view callback gets the list.
     */
    public void loadFirstLevelDistrict(){
        GetLowerLevelDistrictRequest condition = new GetLowerLevelDistrictRequest();
        condition.parentId = 0;
        this.view.showLoading();
        this.getDistrictUseCase
                .ready(condition)
                .execute(new DefaultSubscriber<List<DistrictModel>>(){
                    @Override
                    public void onNext(List<DistrictModel> districtModels) {
                        // Loading is not hidden here but in onCompleted, so it stays visible until
                        // the stream ends.
                        DistrictPresenter.this.view.loadFirstLevelDistrict(districtModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is cast to Exception so DefaultErrorBundle can build the
                        // text shown to the user.
                        DistrictPresenter.this.view.showError(new DefaultErrorBundle((Exception) e).getErrorMessage());
                        DistrictPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        DistrictPresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * Pass the id of a district from the first-level list; for example, choosing a district with
     * id 12 sends parentId 12 and the children arrive in loadSecondLevelDistrict.
     */
    public void loadSecondDistrict(int firstLevelId){
        GetLowerLevelDistrictRequest condition = new GetLowerLevelDistrictRequest();
        condition.parentId = firstLevelId;
        this.view.showLoading();
        this.getDistrictUseCase
                .ready(condition)
                .execute(new DefaultSubscriber<List<DistrictModel>>(){
                    @Override
                    public void onNext(List<DistrictModel> districtModels) {
                        DistrictPresenter.this.view.loadSecondLevelDistrict(districtModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DistrictPresenter.this.view.showError(new DefaultErrorBundle((Exception) e).getErrorMessage());
                        DistrictPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        DistrictPresenter.this.view.hideLoading();
                    }
                });
    }

    /**
     * The argument is the id of the chosen second-level district, and it becomes the parent id of
     * the third-level query.
     */
    public void loadThirdLevelDistrict(int secondFirstId){
        GetLowerLevelDistrictRequest condition = new GetLowerLevelDistrictRequest();
        condition.parentId = secondFirstId;
        this.view.showLoading();
        this.getDistrictUseCase
                .ready(condition)
                .execute(new DefaultSubscriber<List<DistrictModel>>() {
                    @Override
                    public void onNext(List<DistrictModel> districtModels) {
                        DistrictPresenter.this.view.loadThirdLevelDistrict(districtModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DistrictPresenter.this.view.showError(new DefaultErrorBundle((Exception) e).getErrorMessage());
                        DistrictPresenter.this.view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        DistrictPresenter.this.view.hideLoading();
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
        // One use case serves all three levels, so a single unsubscribe stops whichever level is
        // still loading.
        this.getDistrictUseCase.unsubscribe();
    }
}
