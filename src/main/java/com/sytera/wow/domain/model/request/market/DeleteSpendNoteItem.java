/*
 * Holds a record id and date as a plain holder that is not Serializable.
 */
package com.sytera.wow.domain.model.request.market;

import java.util.Date;

public class DeleteSpendNoteItem {
    public int recid;
    public Date recdate;
}
