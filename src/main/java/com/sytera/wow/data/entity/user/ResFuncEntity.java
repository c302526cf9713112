/*
 * Pairs a count with a list of ResFuncModel items; count is its own field, not computed from the
 * list.
 */
package com.sytera.wow.data.entity.user;

import com.sytera.wow.data.entity.EntityBase;
import com.sytera.wow.domain.model.response.user.ResFuncModel;

import java.util.List;

public class ResFuncEntity extends EntityBase {

    public int count;
    public List<ResFuncModel> data;
}
