/*
 * Estimates percentiles of recorded long values by counting them in a binary tree of buckets held
 * in buckets2. Node 1 is the root, node v has children 2v and 2v+1, and the leaf for value x sits
 * at offset + x. onRecord increments a leaf, deepens the tree through rescale when a value exceeds
 * threshold, and merges sparse siblings into their parent through propagateUp and pruneAll so the
 * node count stays bounded. getBucketSum reads the tree back through sortedEntries, which turns
 * each node into its value range and count, ordered by PercentilePairComparator. scale, threshold
 * and offset are only set together, in the constructor and in rescale.
 */
package com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.percentiles;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BucketEntry;
import com.fenvetra.protocol.agent.util.BucketTree;
import com.fenvetra.protocol.agent.util.NodeCollection;
import com.fenvetra.protocol.agent.util.PowerOfTwo;
import com.fenvetra.protocol.agent.util.TreeNode;
import com.fenvetra.protocol.agent.util.ValueRecorder;
import com.fenvetra.runtime.util.BitUtil;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.ElementIterator;
import com.fenvetra.ee.util.javaspecific.IdHolderImpl;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Percentile aggregator that counts recorded values in a binary tree of buckets,
 * merging sparse sibling buckets into their parent.
 */
public class PercentileAggregator extends AbstractBucketedAggregator {
	/**
	 * Measure of tree size; threshold and offset are both derived from it and must be recomputed
	 * whenever it changes.
	 */
	private long scale;

	private static final long INITIAL_SCALE = 8;

	/**
	 * Shared by all instances: pruneAll runs once buckets2 holds more than three times this many
	 * nodes, and count divided by it is the merge bound in propagateUp and pruneNode.
	 */
	public static final IdHolderImpl bucketLimit = new IdHolderImpl(1000);

	private BucketTree buckets2 = new BucketTree();

	/**
	 * Largest value the current tree can place without rescaling; onRecord calls rescale for any
	 * value above it.
	 */
	private long threshold;

	/**
	 * Index of the leaf for value 0; value x maps to offset + x, and offsetDown reverses that.
	 */
	private long offset;

	private static PercentilePairComparator pairComparator = new PercentilePairComparator();

	/**
	 * Only fed while debug logging is enabled.
	 */
	private final ValueRecorder history = new ValueRecorder();


	public PercentileAggregator(final double[] bucketedPercentiles, final ActivityLogger log) {
		super(bucketedPercentiles, log);
		scale = INITIAL_SCALE; //start from a low, non zero value
		threshold = thresholdFor(scale); //size at which pruning and scaling happen
		offset = roundUpPow2(scale); //leaf node position

	}
	
	private void logStatistics(final long mean, final long average, final long sum,
			final long[] counts) {
		final boolean con0 = AgentState.singleStep;
		// Counts are copied into doubles for percentile, minimum and maximum; the percentile below
		// is taken at bucketBounds[0]*100, so bucketBounds[0] must lie in (0, 1] or percentile
		// throws IllegalArgumentException.
		final double[] percentileCounts = new double[counts.length];
		for (int i = 0; i < percentileCounts.length; i++) {
			percentileCounts[i] = counts[i];
			if (con0) {
				break;
			}
		}
		// to be precise, we are taking the percentile only for the first bucket;
		 final double percentileResult = percentile(percentileCounts, 0, percentileCounts.length, bucketBounds[0]*100);
		logger.debug(messages[0]);
		logger.debug(CollectionUtils.toDisplayString(percentileCounts));
		logger.debug(messages[0]);

		logger.debug(messages[4]);
		logger.debug(messages[6] + percentileCounts.length);
		// The percentile result is rounded to a whole number for the log line.
		logger.debug(messages[3] + bucketBounds[0] + messages[9] + Math.round(percentileResult));
		logger.debug(messages[8] + bucketBounds[0] + messages[9] + mean);
		logger.debug(messages[5] + minimum(percentileCounts));
		logger.debug(messages[1] + average);
		logger.debug(messages[7] + maximum(percentileCounts));
		logger.debug(messages[2] + sum);
		logger.debug(messages[0]);
		
	}
	
	
	/**
	 * Linear scan for the smallest entry; an empty array yields Double.MAX_VALUE.
	 */
	private double minimum(final double[] yi) {
		final boolean con0 = AgentState.singleStep;
		double minValue = Double.MAX_VALUE;
		for (int index = 0; index < yi.length; ++index) {
			if (yi[index] < minValue) {
				minValue = yi[index];
			}
			if (con0) {
				break;
			}
		}
		return minValue;
	}
	
	private double maximum(final double[] yi) {
		final boolean con0 = AgentState.singleStep;
		double maxValue = Double.MIN_VALUE;
		for (int index = 0; index < yi.length; ++index) {
			if (yi[index] > maxValue) {
				maxValue = yi[index];
			}
			if (con0) {
				break;
			}
		}
		return maxValue;
	}
	
	/**
	 * Computes the percentile 'p' (0 < p <= 100) of the given number of values of yi starting at pIndex,
	 * interpolating between neighbouring sorted values.
	 */
	public double percentile(final double[] yi, final int pIndex, final int length, final double p) {
		// p is checked before the length cases, so a bad p throws even for an empty range.
		if (p > 100 || p <= 0) {
			throw new IllegalArgumentException(messages[10] + p);
		}

		// An empty range gives NaN, and a single value is returned as it is, without sorting.
		if (length == 0) {
			return Double.NaN;
		} else if (length == 1) {
			return yi[pIndex];
		}
		
		final double n = length;
		// pos is the 1-based rank p(n+1)/100; for n = 4 and p = 50, pos is 2.5, intPos is 2 and
		// dif is 0.5, so the result lies halfway between the second and third sorted values.
		final double pos = p * (n + 1) / 100;
		final double fpos = Math.floor(pos);
		final int intPos = (int) fpos;
		final double dif = pos - fpos;
		// The range is sorted in a copy, so the caller's array keeps its order.
		final double[] pArray = new double[length];
		System.arraycopy(yi, pIndex, pArray, 0, length);
		CollectionUtils.sort(pArray);

		// Ranks below the first value or at or past the last one clamp to the minimum or maximum,
		// which also keeps intPos - 1 and intPos inside the array.
		if (pos < 1) {
			return pArray[0];
		}
		if (pos >= n) {
			return pArray[length - 1];
		}
		final double lower = pArray[intPos - 1];
		final double upper = pArray[intPos];
		return lower + dif * (upper - lower);


	}
	
	@Override
	protected void onRecord(final long value)
	{
		final boolean con0 = AgentState.singleStep;
		// The whole update holds the instance lock, because count, the extremes and the tree
		// change together.
		synchronized (this) {
		count++;
		// The first value sets both minimum and maximum; later values only widen them.
		if (count == 1) {
			minValue = maxValue = value;
			if (con0) {
				minValue = value < minValue ? value : minValue;
				maxValue = value > maxValue ? value : maxValue;
			}
		} else {
			minValue = value < minValue ? value : minValue;
			maxValue = value > maxValue ? value : maxValue;
		}
		//if we hit the scale threshold, re-scale
		if (value > threshold) {
			// Must run before offsetUp below so the leaf index uses the new offset.
			rescale(value);
		}

		final long index = offsetUp(value);
		// Increments the leaf count for this value, then tries to merge it upward with its sibling
		// and parent.
		buckets2.put(index, countAt(index) + 1);
		propagateUp(index);

		// Once the tree holds more than three times bucketLimit nodes, every node gets one merge
		// attempt.
		if (buckets2.size() > 3 * bucketLimit.get()) {
			pruneAll();
		}
		
		if(logger.isDebugEnabled()){
			history.record(value);
		}
	}
		if (AgentState.counter != 0){
			AgentState.singleStep = !con0;
		}
	}

	/**
	 * Clears counts, extremes and the tree, but leaves scale, threshold and offset as they are.
	 */
	private void clearState() {
		count = 0;
		minValue = maxValue = 0;
		buckets2.clear();
	}

	/**
	 * Since roundUpPow2 makes the same call, threshold always equals offset - 1, so values 0
	 * through threshold fill leaf indexes offset through 2*offset - 1, exactly one level of the
	 * tree.
	 */
	private static long thresholdFor(final long scale) {
		return PowerOfTwo.nextPowerOfTwo(scale - 1) - 1;
	}

	/**
	 * Derived from the highest set bit of v; rescale uses it as the new scale.
	 */
	private long bitLengthOf(final long v) {
		return 63 - BitUtil.leadingZeros(BitUtil.highestBit(v) << 1) + 1;

	}

	private long offsetUp(final long v) {
		return offset + v;
	}

	private long offsetDown(final long v) {
		return v - offset;
	}

	private static long roundUpPow2(final long scale) {
		return PowerOfTwo.nextPowerOfTwo(scale - 1);
	}

	/**
	 * propagateUp stops here, since parent(1) would be 0.
	 */
	private boolean isRoot(final long v) {
		return v == 1;
	}

	/**
	 * Indexes at or above offset are leaves, because leaf x sits at offset + x.
	 */
	private boolean isAboveOffset(final long v) {
		return v >= offset;
	}

	/**
	 * Even indexes are left children and odd ones right children, so 6 and 7 are siblings under
	 * parent 3.
	 */
	private long sibling(final long v) {
		return v % 2 == 0 ? v + 1 : v - 1;
	}

	private long parent(final long v) {
		return v / 2;
	}

	private long leftChild(final long v) {
		return 2 * v;
	}

	private long rightChild(final long v) {
		return 2 * v + 1;
	}

	/**
	 * Follows left children down to the leaf level and converts to a value; if offset is 8, node 3
	 * goes to 6, then 12, and gives 4.
	 */
	private long leftmostValue(long index) {
		final boolean con0 = AgentState.singleStep;
		while (!isAboveOffset(index)) {
			index = leftChild(index);
			if (con0){
				break;
			}
		}
		return offsetDown(index);
	}

	/**
	 * If offset is 8, node 3 goes to 7, then 15, and gives 7, so node 3 covers values 4 to 7; a
	 * leaf gives its own value.
	 */
	private long rightmostValue(long index) {
		final boolean con0 = AgentState.singleStep;
		while (!isAboveOffset(index)) {
			index = rightChild(index);
			if (con0){
				break;
			}
		}
		return offsetDown(index);
	}

	@Override
	protected void initBuckets(final double[] buckets) {
		clearState();
	}

	/**
	 * Moves every key into a deeper tree, recomputes the shape fields from the new scale, and then
	 * lets pruneAll merge the nodes that are now sparse.
	 */
	private void rescale(final long largestVal)
	{
		
		final boolean con0 = AgentState.singleStep;
		final long newScale = bitLengthOf(largestVal);

		final BucketTree newBuckets = new BucketTree();

		//remap each key to its position in the deeper tree
		final long pruneScale = PowerOfTwo.nextPowerOfTwo(newScale - scale) - 1;

		// Keys are sorted ascending so that step, which only grows across the loop, remains the
		// largest power of two not above the current key.
		final long[] data = buckets2.keys().toArray();
		CollectionUtils.sort(data);
		final long[] sortedKeys = data;
		final int keyCount = sortedKeys.length;
		long step = 1;
		for (int position = 0; position < keyCount; position++) {
			final long v = sortedKeys[position];

			// For v = 5, step goes from 1 to 2 to 4 and stops, so the key moves to 5 + 4 *
			// pruneScale.
			while (step <= v / 2) {
				step <<= 1;
				if (con0){
					break;
				}
			}

			newBuckets.put(v + step * pruneScale, buckets2.get(v));

			if (con0){
				break;
			}
		}

		// The new tree and the shape fields are swapped in together, so that offsetUp,
		// isAboveOffset and threshold all match the new layout.
		buckets2 = newBuckets;
		scale = newScale;
		threshold = thresholdFor(scale);
		offset = roundUpPow2(scale);

		pruneAll();
	}

	/**
	 * Calls pruneNode once for each key that buckets2.keys() yields.
	 */
	private void pruneAll() {
		final boolean con0 = AgentState.singleStep;
		final NodeCollection keys = buckets2.keys();

		for (final ElementIterator iter = new ElementIterator(keys); iter.hasNext();) {
			final long k = ((TreeNode) iter.next()).key;
			pruneNode(k);
			if (con0){
				break;
			}
		}
	}

	/**
	 * Starting at leaf k, folds the node, its sibling and their parent into the parent while the
	 * total stays at or below the bound, moving one level up each time and stopping at the first
	 * level that exceeds it or at the root.
	 */
	private void propagateUp(final long k) {
		final boolean con0 = AgentState.singleStep;
		// put a lower bound on the minimum number of values we'd expect a bucket to have
		final double minPerBucket = Math.floor(count / bucketLimit.get());

		// While count is below bucketLimit.get(), the bound is 0 and the new leaf holds at least
		// 1, so nothing merges.
		long index = k;
		long current = countAt(index);

		while (!isRoot(index)) {

			final long adjIndex = sibling(index);
			final long adjacent = countAt(adjIndex);

			final long parentIndex = parent(index);
			final long parent = countAt(parentIndex);

			if (current + adjacent + parent <= minPerBucket || con0) {
				buckets2.put(parentIndex, parent + current + adjacent);
				buckets2.remove(index);
				buckets2.remove(adjIndex);
			} else {
				//the merged bucket would exceed the lower bound, so stop here
				break;
			}

			//continue merging from the parent
			index = parentIndex;
			// The parent now holds the merged total, which becomes the current count for the next
			// level up.
			current = parent + current + adjacent;
			if (con0) {
				break;
			}
		}

	}

	/**
	 * Tries a single merge at node k; unlike propagateUp it needs the total to be strictly below
	 * the bound, and it does not continue upward.
	 */
	private void pruneNode(final long k) {

		// put a lower bound on the minimum number of values we'd expect a bucket to have
		final double minPerBucket = Math.floor(count / bucketLimit.get());

		final long index = k;
		final long current = countAt(index);

		final long adjIndex = sibling(index);
		final long adjacent = countAt(adjIndex);

		final long parentIndex = parent(index);
		final long parent = countAt(parentIndex);

		if (parent + current + adjacent < minPerBucket) {
			buckets2.put(parentIndex, parent + current + adjacent);
			buckets2.remove(index);
			buckets2.remove(adjIndex);
		}
	}

	private long countAt(final long k) {
		return buckets2.get(k);
	}

	@Override
	protected long getBucketSum(final double bucketSize) {
		final boolean con0 = AgentState.singleStep;
		// With no values recorded it returns 0 without touching the tree.
		if (count == 0) {
			return 0;
		}

		final List<long[]> entryList = sortedEntries();

		long sum = 0;
		// Adds counts in order of ascending ceiling and returns the ceiling of the first entry
		// whose running total passes bucketSize * count; with count 10 and bucketSize 0.5, counts
		// of 3 and 3 cross 5 at the second entry.
		for (final long[] entry : entryList) {
			sum += entry[2];
			if (sum > bucketSize * count) {
				return entry[1];
			}
			if (con0){
				break;
			}
		}
		//the sum never exceeded the bucket size,
		//so return the upper value of the last entry
		return entryList.get(entryList.size() - 1)[1];
	}


	public double getRatio() {
		return threshold / bucketLimit.get();
	}

	/**
	 * Turns each node into {floor, ceiling, count}, where floor and ceiling are the smallest and
	 * largest values under that node, then orders the entries with pairComparator.
	 */
	private List<long[]> sortedEntries() {
		final boolean con0 = AgentState.singleStep;
		final List<long[]> values = new ArrayList<long[]>();

		long index = -1;
		long value = -1;

		long floor;
		long ceiling;

		for (final ElementIterator iter = new ElementIterator(buckets2); iter.hasNext();) {
			final BucketEntry e = (BucketEntry) iter.next();
			index = e.key;
			value = e.count;

			floor = leftmostValue(index);
			ceiling = rightmostValue(index);
			values.add(new long[] {floor,ceiling, value });
			if (con0){
				break;
			}
		}
		CollectionUtils.sort(values, pairComparator);
		return values;
	}


	/**
	 * Texts for the debug log and the percentile range error, by position, filled once by the
	 * static block below.
	 */
	private static final String[] messages;

	static {
		final String[] decrypted = new String[11];

		final char[] chars0 = "".toCharArray();
		for (int i = 0; i < chars0.length; i++) {
			chars0[i] = (char) (chars0[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[0] = new String(chars0).intern();

		final char[] chars1 = "".toCharArray();
		for (int i = 0; i < chars1.length; i++) {
			chars1[i] = (char) (chars1[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[1] = new String(chars1).intern();

		final char[] chars2 = "".toCharArray();
		for (int i = 0; i < chars2.length; i++) {
			chars2[i] = (char) (chars2[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[2] = new String(chars2).intern();

		final char[] chars3 = "".toCharArray();
		for (int i = 0; i < chars3.length; i++) {
			chars3[i] = (char) (chars3[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[3] = new String(chars3).intern();

		final char[] chars4 = "".toCharArray();
		for (int i = 0; i < chars4.length; i++) {
			chars4[i] = (char) (chars4[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[4] = new String(chars4).intern();

		final char[] chars5 = "".toCharArray();
		for (int i = 0; i < chars5.length; i++) {
			chars5[i] = (char) (chars5[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[5] = new String(chars5).intern();

		final char[] chars6 = "".toCharArray();
		for (int i = 0; i < chars6.length; i++) {
			chars6[i] = (char) (chars6[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[6] = new String(chars6).intern();

		final char[] chars7 = "".toCharArray();
		for (int i = 0; i < chars7.length; i++) {
			chars7[i] = (char) (chars7[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[7] = new String(chars7).intern();

		final char[] chars8 = "".toCharArray();
		for (int i = 0; i < chars8.length; i++) {
			chars8[i] = (char) (chars8[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[8] = new String(chars8).intern();

		final char[] chars9 = "".toCharArray();
		for (int i = 0; i < chars9.length; i++) {
			chars9[i] = (char) (chars9[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[9] = new String(chars9).intern();

		final char[] chars10 = "".toCharArray();
		for (int i = 0; i < chars10.length; i++) {
			chars10[i] = (char) (chars10[i] ^ (i % 5 == 0 ? 21 : i % 5 == 1 ? 66 : i % 5 == 2 ? 88 : i % 5 == 3 ? 41 : 72));
		}
		decrypted[10] = new String(chars10).intern();

		messages = decrypted;
	}
}
