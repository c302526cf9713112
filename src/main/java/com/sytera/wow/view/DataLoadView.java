/*
 * Adds show and hide calls for a loading indicator and a retry control to View.
 */
package com.sytera.wow.view;

public interface DataLoadView extends View {
    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();
}
