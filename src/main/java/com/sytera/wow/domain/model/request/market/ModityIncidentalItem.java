/*
 * Serializable record of an edited incidental expense, keyed by recid.
 */
package com.sytera.wow.domain.model.request.market;

import java.io.Serializable;
import java.util.Date;

public class ModityIncidentalItem implements Serializable {
	public int recid;
	public double money;
	public String desc;
	public Date recdate;
}
