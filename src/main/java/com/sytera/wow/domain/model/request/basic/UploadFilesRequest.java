/*
 * Groups several single-file upload requests into one.
 */
package com.sytera.wow.domain.model.request.basic;

import java.util.List;

public class UploadFilesRequest {

    public List<UploadFileRequest> requests;

    public UploadFilesRequest(List<UploadFileRequest> requests) {
        // Keeps the given list itself, so later changes to that list show through here.
        this.requests = requests;
    }
}
