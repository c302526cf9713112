/*
 * Connects a land and planting-record screen (view) and a planting-record editing screen
 * (manageView) to eight use cases. Query methods read their request from a screen, while add,
 * harvest, modify, delete and track-note take it as an argument; each binds it with ready(...) and
 * runs it with execute(...) and an anonymous DefaultSubscriber. Land list, planting-record list
 * and delete report to view; vegetable list, add, harvest and modify report to manageView. setView
 * must come before any of these, as neither field is null-checked, and destroy unsubscribes all
 * eight use cases. No method here shows or hides a loading indicator.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.plant.AddGrowingInfoUseCase;
import com.sytera.wow.domain.interactor.plant.AddTrackNoteUseCase;
import com.sytera.wow.domain.interactor.plant.DeleteGrowingInfoUseCase;
import com.sytera.wow.domain.interactor.plant.GetGrowingInfoListUseCase;
import com.sytera.wow.domain.interactor.plant.GetLandListUseCase;
import com.sytera.wow.domain.interactor.plant.GetVegetableListUseCase;
import com.sytera.wow.domain.interactor.plant.HarvestGrowingInfoUseCase;
import com.sytera.wow.domain.interactor.plant.ModifyGrowingInfoUseCase;
import com.sytera.wow.domain.model.request.plant.AddGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.AddTrackNoteRequest;
import com.sytera.wow.domain.model.request.plant.DeleteGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.GetGrowingInfoListRequest;
import com.sytera.wow.domain.model.request.plant.GetLandListRequest;
import com.sytera.wow.domain.model.request.plant.GetPlantVegetableListRequest;
import com.sytera.wow.domain.model.request.plant.HarvestGrowingInfoRequest;
import com.sytera.wow.domain.model.request.plant.ModifyGrowingInfoRequest;
import com.sytera.wow.domain.model.response.plant.GrowingInfo;
import com.sytera.wow.domain.model.response.plant.LandInfo;
import com.sytera.wow.domain.model.response.plant.VegetableInfo;
import com.sytera.wow.view.plant.GrowingInfoManageView;
import com.sytera.wow.view.plant.LandMainView;

import java.util.List;

public class PlantPresenter implements Presenter {
    /**
     * Receives land and planting-record lists plus the delete outcome; null until setView.
     */
    private LandMainView view;
    /**
     * Supplies the vegetable-list request and receives the vegetable list and the add, harvest and
     * modify outcomes; null until setView.
     */
    private GrowingInfoManageView manageView;
    private GetLandListUseCase getLandListUseCase;
    private GetGrowingInfoListUseCase getGrowingInfoListUseCase;
    private AddGrowingInfoUseCase addGrowingInfoUseCase;
    private GetVegetableListUseCase getVegetableListUseCase;
    private DeleteGrowingInfoUseCase deleteGrowingInfoUseCase;
    private AddTrackNoteUseCase addTrackNoteUseCase;
    private HarvestGrowingInfoUseCase harvestGrowingInfoUseCase;
    private ModifyGrowingInfoUseCase modifyGrowingInfoUseCase;
    public PlantPresenter(GetLandListUseCase getLandListUseCase,
                          GetGrowingInfoListUseCase getGrowingInfoListUseCase,
                          AddGrowingInfoUseCase addGrowingInfoUseCase,
                          GetVegetableListUseCase getVegetableListUseCase,
                          DeleteGrowingInfoUseCase deleteGrowingInfoUseCase,
                          AddTrackNoteUseCase addTrackNoteUseCase,
                          HarvestGrowingInfoUseCase harvestGrowingInfoUseCase,
                          ModifyGrowingInfoUseCase modifyGrowingInfoUseCase) {
        this.getLandListUseCase = getLandListUseCase;
        this.getGrowingInfoListUseCase = getGrowingInfoListUseCase;
        this.addGrowingInfoUseCase = addGrowingInfoUseCase;
        this.getVegetableListUseCase= getVegetableListUseCase;
        this.deleteGrowingInfoUseCase = deleteGrowingInfoUseCase;
        this.addTrackNoteUseCase = addTrackNoteUseCase;
        this.harvestGrowingInfoUseCase = harvestGrowingInfoUseCase;
        this.modifyGrowingInfoUseCase = modifyGrowingInfoUseCase;
    }

    /**
     * The two views are stored independently; a screen that uses only one group of methods may
     * leave the other null.
     */
    public void setView(LandMainView view,GrowingInfoManageView manageView) {
        this.view = view;
        this.manageView = manageView;
    }

    public void getLandList() {
        // The request is taken from the view at call time, so it reflects whatever the screen
        // holds at that moment.
        GetLandListRequest request = view.getLandListRequest();
        getLandListUseCase.ready(request).execute(new DefaultSubscriber<List<LandInfo>>() {

            @Override
            public void onNext(List<LandInfo> result) {
                // On error only e.getMessage() is shown and the list is not cleared, so a
                // previously loaded list stays visible.
                view.loadLandList(result);
            }

            @Override
            public void onError(Throwable e) {
                view.showError((e.getMessage()));
            }
        });
    }

    public void getGrowingInfoList(){
        GetGrowingInfoListRequest request = view.getGrowingInfoListRequest();
        getGrowingInfoListUseCase.ready(request).execute(new DefaultSubscriber<List<GrowingInfo>>() {

            @Override
            public void onNext(List<GrowingInfo> result) {
                view.loadGrowingInfoList(result);
            }

            @Override
            public void onError(Throwable e) {
                view.showError((e.getMessage()));
            }
        });
    }

    public void getVegetableList() {
        // The vegetable request comes from manageView, not from the land screen.
        GetPlantVegetableListRequest request = manageView.getRequest();
        getVegetableListUseCase.ready(request).execute(new DefaultSubscriber<List<VegetableInfo>>() {

            @Override
            public void onNext(List<VegetableInfo> result) {
                manageView.loadVegetableList(result);
            }

            @Override
            public void onError(Throwable e) {
                manageView.showError((e.getMessage()));
            }
        });
    }

    /**
     * Example: result true hands true to manageView and then shows the text meaning the planting
     * record was added; false hands false and shows the failure text. The view always gets the
     * flag before the message.
     */
    public void AddGrowingInfoList(AddGrowingInfoRequest request) {
        addGrowingInfoUseCase.ready(request).execute(new DefaultSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean result) {
                manageView.addGrowingInfo(result);
                if (!result.booleanValue()) {
                    manageView.showInfo("添加种植记录失败！");
                } else {
                    manageView.showInfo("添加种植记录成功！");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed call is reported to the view as false, so it sees the same flag as a
                // rejected add, followed by the raw error message.
                manageView.addGrowingInfo(false);
                manageView.showError((e.getMessage()));
            }
        });
    }

    /**
     * Same flow as AddGrowingInfoList for harvesting: the flag goes to
     * manageView.harvestGrowingInfo, then a success or failure message; errors map to false plus
     * e.getMessage().
     */
    public void HarvestGrowingInfo(HarvestGrowingInfoRequest request) {
        harvestGrowingInfoUseCase.ready(request).execute(new DefaultSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean result) {
                manageView.harvestGrowingInfo(result);
                if (!result.booleanValue()) {
                    manageView.showInfo("种植记录收割失败！");
                } else {
                    manageView.showInfo("种植记录收割成功！");
                }
            }

            @Override
            public void onError(Throwable e) {
                manageView.harvestGrowingInfo(false);
                manageView.showError((e.getMessage()));
            }
        });
    }

    /**
     * Same flow for modification, through manageView.modifyGrowingInfo and the modify success or
     * failure texts.
     */
    public void ModifyGrowingInfo(ModifyGrowingInfoRequest request) {
        modifyGrowingInfoUseCase.ready(request).execute(new DefaultSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean result) {
                manageView.modifyGrowingInfo(result);
                if (!result.booleanValue()) {
                    manageView.showInfo("种植记录修改失败！");
                } else {
                    manageView.showInfo("种植记录修改成功！");
                }
            }

            @Override
            public void onError(Throwable e) {
                manageView.modifyGrowingInfo(false);
                manageView.showError((e.getMessage()));
            }
        });
    }

    /**
     * Unlike add, harvest and modify, the delete outcome and its messages go to the land screen
     * view, the one that also receives the planting-record list.
     */
    public void DeleteGrowingInfo(DeleteGrowingInfoRequest request){
        deleteGrowingInfoUseCase.ready(request).execute(new DefaultSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean result) {
                view.deleteGrowingInfo(result);
                if (!result.booleanValue()) {
                    view.showInfo("删除种植记录失败！");
                } else {
                    view.showInfo("删除种植记录成功！");
                }
            }

            @Override
            public void onError(Throwable e) {
                view.deleteGrowingInfo(false);
                view.showError((e.getMessage()));
            }
        });
    }

    /**
     * Starts the track-note request but ignores both its result and any error, so the caller gets
     * no feedback either way.
     */
    public void addTrackNote(AddTrackNoteRequest request){
        addTrackNoteUseCase.ready(request).execute(new DefaultSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean result) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
    /**
     * Pause and resume do nothing; requests already started are not stopped by them.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Each of the eight use cases is unsubscribed, whether or not it was ever started.
        getLandListUseCase.unsubscribe();
        getGrowingInfoListUseCase.unsubscribe();
        addGrowingInfoUseCase.unsubscribe();
        addTrackNoteUseCase.unsubscribe();
        getVegetableListUseCase.unsubscribe();
        deleteGrowingInfoUseCase.unsubscribe();
        harvestGrowingInfoUseCase.unsubscribe();
        modifyGrowingInfoUseCase.unsubscribe();
    }
}
