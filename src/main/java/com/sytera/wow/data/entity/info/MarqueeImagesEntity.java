package com.sytera.wow.data.entity.info;

import com.sytera.wow.data.entity.EntityBase;

/**
 * Four phases, each with an image field and a link URL field, all plain strings.
 */
public class MarqueeImagesEntity extends EntityBase {

    /**
     * phase1_url : phase1_url
     * phase2_img : phase2_img
     * phase3_url : phase3_url
     * phase4_img : phase4_img
     * phase2_url : phase2_url
     * phase3_img : phase3_img
     * phase4_url : phase4_url
     * respmsg : 查询证件号成功
     * phase1_img : phase1_img
     */

    public String phase1_url;
    public String phase2_img;
    public String phase3_url;
    public String phase4_img;
    public String phase2_url;
    public String phase3_img;
    public String phase4_url;
    public String phase1_img;
}
