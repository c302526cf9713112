/*
 * Fields shared by every listing detail. InformationMapper.FillCommonField copies them onto the
 * model after CreateModel has picked the subclass by adv_cate.
 */
package com.sytera.wow.data.entity.info.detail;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;

public class InformationDetailEntity extends EntityBase {

    /**
     * Category code; CreateModel casts src by this value, so it must match the subclass.
     */
    public int adv_cate;

    public int adv_id;

    public String addr_dst;

    public String addr_src;

    public Date adv_date;

    public Date valid_min;

    public Date valid_max;

    public int zone_dst;

    public int zone_src;

    public String zonestr_dst;

    public String zonestr_src;

    public String note;

    public String usr_guid;

    public String usr_name;

    public String usr_mobile;

    public String attachment1;

    public String attachment2;

    public String attachment3;


}
