/*
 * Plain view that receives a single version item to show.
 */
package com.sytera.wow.view;

import com.sytera.wow.domain.model.response.basic.VersionItem;

/**
 * 版本视图
 */
public interface VersionView extends View {
    void loadVersion(VersionItem version);
}
