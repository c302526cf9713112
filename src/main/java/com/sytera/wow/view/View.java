/*
 * Base view contract: it exposes a Context and a Navigator and shows info or error strings.
 */
package com.sytera.wow.view;

import android.content.Context;

import com.sytera.wow.ui.navigation.Navigator;

/**
 * 视图基类
 */
public interface View {
    Context getContext();

    Navigator getNavigator();

    void showInfo(String info);

    void showError(String error);
}
