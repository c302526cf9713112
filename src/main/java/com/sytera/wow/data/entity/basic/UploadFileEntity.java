/*
 * Response that adds only the filename string to the inherited respnum and respmsg.
 */
package com.sytera.wow.data.entity.basic;

import com.sytera.wow.data.entity.EntityBase;

public class UploadFileEntity extends EntityBase {

    /**
     * respnum : 1001
     * respmsg : 文件上传成功
     * filename : 201501051635367410849111.jpg
     */
    public String filename;
}
