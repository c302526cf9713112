/*
 * Contract for a user-editing screen that hands out a district lookup request and an edit request,
 * and is given district and user-type lists.
 */
package com.sytera.wow.view.user;

import com.sytera.wow.domain.model.UserTypeModel;
import com.sytera.wow.domain.model.request.basic.GetHigherDistrictRequest;
import com.sytera.wow.domain.model.request.user.EditUserRequest;
import com.sytera.wow.domain.model.response.basic.DistrictModel;
import com.sytera.wow.view.View;

import java.util.List;

public interface UserEditView extends View
{
    GetHigherDistrictRequest getHigherDistrictRequest ();

    void loadDistricts (List<DistrictModel> districts);

    void loadUserTypes (List<UserTypeModel> userTypes);

    EditUserRequest getEditUserRequest ();

    /**
     * The edit's outcome arrives through exactly one of success or failed.
     */
    void success ();

    void failed ();
}
