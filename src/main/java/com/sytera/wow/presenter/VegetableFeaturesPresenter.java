/*
 * Loads the feature data of a vegetable through GetVegetableFeatureUseCase with the view's request
 * and shows it. The loading indicator is shown before execution and hidden in onCompleted or
 * onError. setView must come first, and destroy unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.vegetable.GetVegetableFeatureUseCase;
import com.sytera.wow.domain.model.response.vegetable.VegetableFeatureModel;
import com.sytera.wow.view.vegetable.VegetableFeaturesView;

import java.util.List;

public class VegetableFeaturesPresenter implements Presenter {
    private VegetableFeaturesView view;
    private GetVegetableFeatureUseCase getVegetableFeatureUseCase;
    public VegetableFeaturesPresenter(GetVegetableFeatureUseCase getVegetableFeatureUseCase)
    {
        this.getVegetableFeatureUseCase = getVegetableFeatureUseCase;
    }

    public void setView(VegetableFeaturesView view)
    {
        this.view = view;
    }

    public void load()
    {
        view.showLoading();
        getVegetableFeatureUseCase.ready(view.getVegetableFeatureRequest()).execute(new DefaultSubscriber<List<VegetableFeatureModel>>() {
            @Override
            public void onNext(List<VegetableFeatureModel> vegetableFeatureModels) {
                // The use case returns a list but the view takes one model, so only the first
                // entry is used. An empty list leaves the view unchanged apart from the indicator
                // being hidden.
                if(vegetableFeatureModels.size() > 0)
                    view.loadVegetableFeatures(vegetableFeatureModels.get(0));
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The failure message is shown before the indicator is hidden, and no features are
                // loaded.
                view.showInfo("加载蔬菜规格失败");
                view.hideLoading();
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
        getVegetableFeatureUseCase.unsubscribe();
    }
}
