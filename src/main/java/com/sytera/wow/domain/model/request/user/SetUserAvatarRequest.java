/*
 * Pairs a user id with an avatar file. It has no jsonString of its own.
 */
package com.sytera.wow.domain.model.request.user;

import java.io.File;

public class SetUserAvatarRequest {
    public String userId;
    public File file;

    public SetUserAvatarRequest(String userId, File file) {
        this.userId = userId;
        this.file = file;
    }
}
