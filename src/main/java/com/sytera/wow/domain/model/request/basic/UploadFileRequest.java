/*
 * Describes one file to upload, with a category and a compress flag.
 */
package com.sytera.wow.domain.model.request.basic;

import java.io.File;

public class UploadFileRequest {

    /**
     * Delegates to the three-argument constructor with compress set to false, so uploads are
     * uncompressed unless asked.
     */
    public UploadFileRequest(File file, String category) {
        this(file, category, false);
    }

    public UploadFileRequest(File file, String category, boolean compress) {
        this.file = file;
        this.category = category;
        this.compress = compress;
    }

    public File file;
    public String category;
    public boolean compress;

}
