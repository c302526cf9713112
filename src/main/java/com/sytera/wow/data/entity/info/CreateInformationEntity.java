/*
 * Response that adds adv_date as a Date and the ints adv_cate and adv_id to the base fields.
 */
package com.sytera.wow.data.entity.info;

import com.sytera.wow.data.entity.EntityBase;

import java.util.Date;

public class CreateInformationEntity extends EntityBase {

    /**
     * adv_date : 2017-01-01 14:55:23
     * adv_cate : 3
     * adv_id : 1
     */

    public Date adv_date;
    public int adv_cate;
    public int adv_id;
}
