/*
 * Sends a new avatar for the user through SetAvatarUseCase, using the request built by the view,
 * and reports the outcome back to the view. setView must come first, and destroy unsubscribes the
 * use case.
 */
package com.sytera.wow.presenter;

import com.sytera.library.common.util.Validation;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.user.SetAvatarUseCase;
import com.sytera.wow.domain.model.request.user.SetUserAvatarRequest;
import com.sytera.wow.view.user.SetUserAvatarView;

public class UserAvatarPresenter  implements Presenter {

    private SetUserAvatarView view;
    private SetAvatarUseCase useCase;

    public UserAvatarPresenter(SetAvatarUseCase useCase) {
        this.useCase = useCase;
    }

    public void setView(SetUserAvatarView view)
    {
        this.view = view;
    }

    public void setAvatar()
    {
        SetUserAvatarRequest request = view.getSetUserAvatarRequest();
        // With a null request nothing is executed and the view receives no message at all.
        if(request != null)
        {
            useCase.ready(request).execute(new DefaultSubscriber<String>() {
                @Override
                public void onNext(String avatarFullName) {
                    // A call that completes without error still counts as failure unless the
                    // returned name passes Validation.isNotNullOrEmpty. Only then does the view
                    // receive that name.
                    if(Validation.isNotNullOrEmpty(avatarFullName))
                        view.setAvatarSuccess(avatarFullName);
                    else
                        view.showInfo("设置头像失败");
                }

                @Override
                public void onError(Throwable e) {
                    view.showInfo("设置头像失败");
                }
            });
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        useCase.unsubscribe();
    }
}
