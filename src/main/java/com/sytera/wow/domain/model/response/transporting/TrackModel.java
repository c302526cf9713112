/*
 * Holds one track point: a timestamp plus boxed longitude, latitude and altitude, any of which may
 * be null.
 */
package com.sytera.wow.domain.model.response.transporting;

import java.util.Date;

/**
 * <pre>
 *     desc   : 轨迹
 * </pre>
 */
public class TrackModel {

    public Date ts;
    public Double lon;
    public Double lat;
    public Double alt;
}
