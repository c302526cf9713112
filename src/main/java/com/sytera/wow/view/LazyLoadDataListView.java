/*
 * Adds a load mode (Initial, More or Reload) and a clear call to the list view.
 */
package com.sytera.wow.view;

public interface LazyLoadDataListView<T, R> extends LoadListView<T, R> {
    enum LoadMode {
        Initial, More, Reload
    }

    LoadMode getLoadMode();

    void clear();
}
