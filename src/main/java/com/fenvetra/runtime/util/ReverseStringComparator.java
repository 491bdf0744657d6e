package com.fenvetra.runtime.util;

import java.util.Comparator;

/**
 * Orders strings in descending order.
 */
class ReverseStringComparator implements Comparator<String> {

	public int compare(String s1, String s2) {
		return s2.compareTo(s1);
	}

}
