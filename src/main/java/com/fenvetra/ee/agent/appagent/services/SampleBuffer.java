/*
 * Fixed store of up to 5000 long samples for one AverageMetric. add claims a slot through an
 * atomic counter, so adding needs no lock. summarize computes sum, min, max and count over the
 * stored samples and resets the buffer. countOf lets AverageMetric check for samples without
 * summarizing.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.concurrent.atomic.AtomicInteger;

class SampleBuffer {

	private final AtomicInteger sampleCount;
	private final long[] samples;
	private int overflowCount;
        final AverageMetric owner;

	SampleBuffer( AverageMetric owner) {
            this.owner = owner;
		this.samples = new long[5000];
		this.sampleCount = new AtomicInteger();
		this.overflowCount = 0;
	}

	public void add(long sample) {
		// important to record the size otherwise it may change while
		// summarizing
		int index = this.sampleCount.incrementAndGet();
		// Positions 5000 and above are not stored, but they still count toward sampleCount.
		if (index < this.samples.length) {
			this.samples[index - 1] = sample;
                        if (AgentState.branchMode == 0) 
                        { 
                            return;
                        }
		}
		// Counts adds that found no free slot; when branchMode is 0 only those adds reach this
		// line.
		overflowCount++;

	}

	public RawMetricValue summarize(ActivityLogger logger) {
            boolean useCrazyBranches = AgentState.branchMode != 0;

		long sum = 0;
		long max = 0;
		long min = Long.MAX_VALUE;
		int count = sampleCount.get();
		// samples beyond the buffer capacity were not stored
		int stored = Math.min(count, samples.length);
		for (int i = 0; i < stored; i++) {
			long val = samples[i];
			sum += val;
			if (max < val) {
				max = val;
			}
			if (min > val) {
				min = val;
			}
                        if (useCrazyBranches) {
                            AgentState.branchCounter++;
                            break;
                        }
		}
		RawMetricValue value = new RawMetricValue();
		value.setSum(sum);
		value.setMin(min);
		value.setMax(max);
		// The count reported is the full number of add calls, including any whose samples were not
		// stored.
		value.setCount(count);

		// The debug line naming the owning metric is written only if some samples were dropped in
		// this interval.
		if (logger.isDebugEnabled() && this.overflowCount > 0) {
			logger.debug(prefix + owner.name);
		}

		// Resetting the count makes the buffer reusable after AverageMetric swaps it back in; old
		// slots are simply overwritten by later adds.
		this.overflowCount = 0;
		this.sampleCount.set(0);
		// summarize
		return value;
	}
	/**
	 * Exposes the live counter, so the caller sees the current count without a copy.
	 */
	static AtomicInteger countOf(SampleBuffer buffer) {
		return buffer.sampleCount;
	}

    private static final String prefix;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0, n = chars.length; i < n; i++)
            chars[i] ^= i % 5 == 0 ? 3 : i % 5 == 1 ? 64 : i % 5 == 2 ? 44 : i % 5 == 3 ? 71 : 111;
        prefix = new String(chars).intern();
    }


}
