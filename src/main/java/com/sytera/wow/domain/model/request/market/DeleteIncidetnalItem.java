/*
 * Identifies a record by id and date; it is Serializable and has no JSON logic.
 */
package com.sytera.wow.domain.model.request.market;

import java.io.Serializable;
import java.util.Date;

public class DeleteIncidetnalItem implements Serializable {
    public int recid;
    public Date recdate;
}
