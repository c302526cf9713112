/*
 * Holds one release's download link, notes, date, name and its major, minor and revision numbers
 * as public fields.
 */
package com.sytera.wow.domain.model.response.basic;

import java.util.Date;

public class VersionItem {
    public String download_url;

    public int recid;

    public String release_notes;

    public Date release_date;

    public String release_name;

    public int ver_rev;

    public int ver_major;

    public int ver_minor;
}
