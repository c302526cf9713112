/*
 * Pairs an image with a url, both set through the constructor.
 */
package com.sytera.wow.domain.model.response.info;

public class MarqueeImageModel {
    public String image;
    public String url;

    public MarqueeImageModel(String image, String url) {
        this.image = image;
        this.url = url;
    }
}
