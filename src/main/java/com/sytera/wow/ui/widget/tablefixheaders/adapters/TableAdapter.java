package com.sytera.wow.ui.widget.tablefixheaders.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * An interface that must be implemented to provide Views that will be displayed in the
 * TableFixHeaders.
 * <p> Note that the methods <code>getView()</code>, <code>getWidth()</code> and
 * <code>getHeight()</code> are called by the main thread. The more time-consuming one are these
 * methods, the more slower the scroll will be.
 */
public interface TableAdapter {

	/**
	 * Type representing the items that should be ignored by the TableView when received by a Cell.
	 */
	static final int IGNORE_ITEM_VIEW_TYPE = -1;

	/**
	 * How many items are in the data set represented by this Adapter.
	 * 
	 * @return Count of items.
	 */
	int getRowCount();
	
	/**
	 * How many columns are in the data set represented by this Adapter.
	 *
	 * @return Count of columns.
	 */
	int getColumnCount();

	/**
	 * Return the height of any row.
	 * 
	 * @param row
	 *          the row position.
	 * @return The height in heights.
	 */
	int getHeight(int row);

	/**
	 * Return the width of any column.
	 *
	 * @param column
	 *          the column position.
	 * @return The width in widths.
	 */
	int getWidth(int column);

	/**
	 * Get a View that displays the data at the specified position in the data set.
	 * <p>
	 * A cell view can be a recycled on e that is not attached to any cells, this view is given as
	 * {@code convertView} , but take a look at the view type, because it can be {@value
	 * IGNORE_ITEM_VIEW_TYPE}.
	 * </p>
	 * 
	 * @param row
	 *          The row of the item whose view we want.
	 * @param column
	 *          The column of the item whose view we want.
	 * @param convertView
	 *          The old view to reuse. See above.
	 * @param parent
	 *          The parent that this view will eventually be attached to.
	 * @return A View corresponding to the data at the specified position.
	 */
	View getView(int row, int column, View convertView, ViewGroup parent);

	/**
	 * Get the type of View that will be created by {@link #getView} for the specified item.
	 * 
	 * @param row
	 *          The row of the item to check.
	 * @param column
	 *          The column of the item to check.
	 * @return Integer value identifying the type of the view needed to represent the item at
	 *         the given position. Type codes are interpreted relative to index 0 and count up to
	 *         <code>{@link #getViewTypeCount()} - 1</code>. This method will not be called when the
	 *         adapter reports that it has no data to display. Return {@link #IGNORE_ITEM_VIEW_TYPE}
	 *         for the cell recycler to ignore that cell and leave it empty.
	 */
	int getItemViewType(int row, int column);

	/**
	 * <p>
	 * Returns the number of types of Views that will be created by {@link #getView}. Each type
	 * represents a set of views that can be converted in {@link #getView}. If the adapter always
	 * returns the same type of View for all items, this method should return 1.
	 * </p>
	 * <p>
	 * This method will only be called when the adapter is set on the TableFixHeaders.
	 * </p>
	 * 
	 * @return The number of types of Views that will be created by this adapter (at least 1)
	 */
	int getViewTypeCount();

	/**
	 * Register an observer that is called when changes happen to the data used by this adapter.
	 * 
	 * @param observer
	 *          the object that gets notified when the data set changes.
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this adapter via
	 * {@link #registerDataSetObserver}.
	 * 
	 * @param observer
	 *          the object to unregister.
	 */
	void unregisterDataSetObserver(DataSetObserver observer);

}
