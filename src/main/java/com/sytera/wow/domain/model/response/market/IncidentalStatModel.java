/*
 * A name paired with a money value, used as a statistics row.
 */
package com.sytera.wow.domain.model.response.market;

public class IncidentalStatModel {
    public String name;
    public double money;
}
