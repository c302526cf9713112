/*
 * Loads all functions by user-type group: it supplies the group request and receives string keys
 * alongside lists of function models.
 */
package com.sytera.wow.view.function;

import com.sytera.wow.domain.model.FunctionModel;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeGroupRequest;
import com.sytera.wow.ui.navigation.Navigator;
import com.sytera.wow.view.View;

import java.util.List;

/**
 * 功能加载视图，加载所有功能的功能列表信息
 */
public interface FunctionsLoadView extends View {
    GetFunctionsByUserTypeGroupRequest getFunctionRequest();

    void loadFunctions(List<String> keys, List<List<FunctionModel>> functions);

    /**
     * Redeclares View's getNavigator with the same signature.
     */
    @Override
    Navigator getNavigator();
}
