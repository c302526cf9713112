/*
 * Sorts SortModel items by their sort-letter strings: equal letters compare as equal, "#" always
 * goes after any other value, and the rest follow String.compareTo.
 */
package com.sytera.wow.ui.widget.SortListView;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

	public int compare(SortModel o1, SortModel o2) {
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
