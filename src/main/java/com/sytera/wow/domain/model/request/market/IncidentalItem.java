/*
 * Serializable record of one incidental expense, whose recdate is set to the time of creation.
 */
package com.sytera.wow.domain.model.request.market;

import com.sytera.library.common.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

public class IncidentalItem implements Serializable{
	public String name;
	public String tag;
	public double money;
	public String desc;
	public Date recdate;
	public IncidentalItem()
	{
		recdate = DateUtil.getNow();
	}
}
