/*
 * Data-loading view that supplies the resource-function query, receives the resulting function
 * list, and removes a function by id.
 */
package com.sytera.wow.view;

import com.sytera.wow.domain.model.request.user.QueryResFuncRequest;
import com.sytera.wow.domain.model.response.user.ResFuncModel;

import java.util.List;

public interface FuncMainView extends DataLoadView {
    QueryResFuncRequest getResFuncListRequest();

    void loadResFuncList(List<ResFuncModel> funcs);

    void removeFunc(int funcId);
}
