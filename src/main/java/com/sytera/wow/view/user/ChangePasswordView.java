/*
 * Supplies the mobil value, its SMS code and a ChangePasswordRequest, then receives a success or
 * failed callback.
 */
package com.sytera.wow.view.user;

import com.sytera.wow.domain.model.request.user.ChangePasswordRequest;
import com.sytera.wow.view.View;

public interface ChangePasswordView extends View
{
    String getMobil();

    String getMobilSmsCode();

    ChangePasswordRequest getChangePasswordRequest ();

    void success ();

    void failed ();
}
