/*
 * Generic list view: it supplies a request of type R and receives the loaded items of type T.
 */
package com.sytera.wow.view;

import java.util.List;

public interface LoadListView<T, R> extends DataLoadView {
    void load(List<T> data);

    R getRequest();
}
