/*
 * Loads the home screen's function shortcuts and headline list into MainView. Functions come first
 * from a saved custom list. When that list is empty or fails, they are rebuilt from the logged-in
 * user's function ids filtered against the functions of the user's type, and the result is saved
 * back. Headlines are read from a cache and then from the network, and the network list replaces
 * the cached one only when it is not empty. setView must be called before any load, since every
 * request is read from the view.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.function.GetCustomFunctionListUseCase;
import com.sytera.wow.domain.interactor.function.GetFunctionsByUserTypeUseCase;
import com.sytera.wow.domain.interactor.function.SaveCustomFunctionListUseCase;
import com.sytera.wow.domain.interactor.info.GetCachedHeadlineListUseCase;
import com.sytera.wow.domain.interactor.info.GetInformationListUseCase;
import com.sytera.wow.domain.interactor.info.GetMarqueeImagesUseCase;
import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeRequest;
import com.sytera.wow.domain.model.request.basic.SaveCustomFunctionListRequest;
import com.sytera.wow.domain.model.request.basic.UserIdUserTypeRequest;
import com.sytera.wow.domain.model.request.info.GetInformationListRequest;
import com.sytera.wow.domain.model.response.info.InformationLiteModel;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.view.MainView;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter implements Presenter {
    private MainView mainView;

    private GetInformationListUseCase getInformationListUseCase;
    private GetMarqueeImagesUseCase getMarqueeImagesUseCase;
    /**
     * Reads the saved custom function list; saveSelectedFunctionUseCase writes it back after a
     * rebuild.
     */
    private GetCustomFunctionListUseCase getSelectFunctionListUseCase;
    private GetFunctionsByUserTypeUseCase getFunctionsByUserTypeUseCase;
    private SaveCustomFunctionListUseCase saveSelectedFunctionUseCase;
    /**
     * Serves cached headlines; loadHeadlineFromCache is its only caller.
     */
    private GetCachedHeadlineListUseCase getHeadlineListUseCase;

    public MainPresenter(GetCustomFunctionListUseCase getSelectFunctionListUseCase, GetInformationListUseCase getInformationListUseCase, GetFunctionsByUserTypeUseCase getFunctionsByUserTypeUseCase, SaveCustomFunctionListUseCase saveSelectedFunctionUseCase, GetCachedHeadlineListUseCase getHeadlineListUseCase) {
        this.getSelectFunctionListUseCase = getSelectFunctionListUseCase;
        this.getInformationListUseCase = getInformationListUseCase;
        this.getFunctionsByUserTypeUseCase = getFunctionsByUserTypeUseCase;
        this.saveSelectedFunctionUseCase = saveSelectedFunctionUseCase;
        this.getHeadlineListUseCase = getHeadlineListUseCase;
    }

    public void setView(MainView mainView) {
        this.mainView = mainView;
    }


    /**
     * 获取保存的功能列表
     */
    public void loadCustomFunctions() {
        getSelectFunctionListUseCase.ready(mainView.getFunctionRequest()).execute(new DefaultSubscriber<List<FunctionModel>>() {
            @Override
            public void onNext(List<FunctionModel> models) {
                // An empty saved list is still passed to the view before the fallback below runs;
                // the fallback shows nothing more when the user does not qualify.
                if (models.size() > 0)
                    mainView.loadSelectFunctionList(models);
                else {
                    mainView.loadSelectFunctionList(models);
                    loadCustomFunctionsFromUserSetting();
                }

            }

            @Override
            public void onError(Throwable e) {
                // On error the view is not updated here; only the fallback may load a list.
                loadCustomFunctionsFromUserSetting();
            }
        });
    }

    /**
     * Runs only for a logged-in user of a non-zero userType with at least one function id;
     * otherwise (also logged out) nothing is loaded.
     */
    void loadCustomFunctionsFromUserSetting() {
        final UserModel userModel = WowApplication.getUserInfo();
        if (userModel != null && userModel.userType != 0 && userModel.functions != null && userModel.functions.size() > 0 ) {
            UserIdUserTypeRequest request = this.mainView.getFunctionRequest();
            // The user type comes from the view's request, while the id filter below uses the
            // stored user's functions.
            GetFunctionsByUserTypeRequest functionsByUserTypeRequest = new GetFunctionsByUserTypeRequest(request.userType);
            getFunctionsByUserTypeUseCase.ready(functionsByUserTypeRequest).execute(new DefaultSubscriber<List<FunctionModel>>() {
                @Override
                public void onNext(List<FunctionModel> map) {
                    List<Integer> custom = userModel.functions;
                    List<FunctionModel> models = new ArrayList<>();

                    for (FunctionModel functionModel : map) {
                        // Keeps the order of the type's function list, not of the user's ids, and
                        // drops ids the type does not offer: for type functions 1, 2, 3 and ids
                        // [3, 1], the result is 1 then 3.
                        if (custom.contains(functionModel.getId())) {
                            models.add(functionModel);
                        }
                    }
                    SaveCustomFunctionListRequest request = new SaveCustomFunctionListRequest();
                    request.userId = userModel.userId;
                    request.functionIds = (ArrayList<Integer>) custom;
                    // The save result is ignored; the view is loaded with the filtered list
                    // whether or not saving succeeds.
                    saveSelectedFunctionUseCase.ready(request).execute(new DefaultSubscriber<>());
                    mainView.loadSelectFunctionList(models);
                }
            });
        }
    }
    public void loadHeadlineList() {
        GetInformationListRequest informationListRequest = mainView.getInformationListRequest();
        // The cache request is started first, then the network request with the same request
        // object.
        loadHeadlineFromCache(informationListRequest);
        getInformationListUseCase.ready(informationListRequest).execute(new DefaultSubscriber<List<InformationLiteModel>>() {
            @Override
            public void onNext(List<InformationLiteModel> models) {
                // A null or empty network list is not passed on, so it never replaces headlines
                // already shown from the cache.
                if (models != null && models.size() > 0) {
                    mainView.loadInformationList(models);
                }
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
        getSelectFunctionListUseCase.unsubscribe();
        getFunctionsByUserTypeUseCase.unsubscribe();
        saveSelectedFunctionUseCase.unsubscribe();
        getHeadlineListUseCase.unsubscribe();
    }

    private void loadHeadlineFromCache(GetInformationListRequest request) {
        getHeadlineListUseCase.ready(request).execute(new DefaultSubscriber<List<InformationLiteModel>>() {
            @Override
            public void onNext(List<InformationLiteModel> models) {
                // The cached list is passed on as is, without the empty check the network result
                // gets.
                mainView.loadInformationList(models);
            }
        });
    }


}
