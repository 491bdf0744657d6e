/*
 * Orders {floor, ceiling, count} arrays by ascending ceiling, putting the narrower range first
 * when ceilings tie, so getBucketSum accumulates buckets from low values to high ones.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

import java.util.Comparator;

public class PercentilePairComparator implements Comparator<long[]> {

	public int compare(final long[] a, final long[] b) {
		final long leftA = a[1];
		final long leftB = b[1];
		final long sizeA = a[1] - a[0];
		final long sizeB = b[1] - b[0];

		if (leftA < leftB) {
			return -1;
		} else if (leftA > leftB) {
			return 1;
		} else if (sizeA < sizeB) {
			return -1;
		} else if (sizeA > sizeB) {
			return 1;
		} else {
			return 0;
		}
	}
}
