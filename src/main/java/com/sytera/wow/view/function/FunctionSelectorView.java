/*
 * Function-selection screen: it supplies the request for a user's functions and the request that
 * saves the chosen list. It receives string keys alongside lists of link models, and success()
 * signals that the save finished.
 */
package com.sytera.wow.view.function;

import com.sytera.wow.domain.model.request.basic.SaveCustomFunctionListRequest;
import com.sytera.wow.domain.model.request.basic.UserIdUserTypeRequest;
import com.sytera.wow.domain.model.response.LnkModel;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.View;

import java.util.List;

/**
 * 功能选择视图
 */
public interface FunctionSelectorView extends View {
    UserIdUserTypeRequest getFunctionRequest();

    SaveCustomFunctionListRequest saveSelectFunctionRequest();

    void success();

    void loadFunctionList(List<String> keys, List<List<LnkModel>> values);

    /**
     * Redeclares View's getNavigator with the same signature.
     */
    @Override
    Navigator getNavigator();
}
