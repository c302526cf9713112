/*
 * Supplies a SetUserAvatarRequest and, on success, receives the new avatar URL as a string.
 */
package com.sytera.wow.view.user;

import com.sytera.wow.domain.model.request.user.SetUserAvatarRequest;
import com.sytera.wow.view.View;

public interface SetUserAvatarView extends View
{
    SetUserAvatarRequest getSetUserAvatarRequest ();

    void setAvatarSuccess (String avatarUrl);
}
