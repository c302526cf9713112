package com.sytera.wow.domain.model.request.market;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds one spending entry. The money field is a boxed Double, so it can be null rather than 0.
 */
public class AddSpendingNoteItem implements Serializable {
    public String desc;
    public String dst_guid;
    public String tag;
    public String name;
    public Double money;
    public Date recdate;
}
