package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SnapshotCollectionPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.Clock;
import com.fenvetra.ee.util.spi.Scheduler;

/**
 * Takes a snapshot on every nth occurrence of a business transaction, with at most
 * {@link #MAX_ACTIVE_SNAPSHOTS} active snapshots at a time.
 */
public class OccurrenceSampler implements SnapshotPolicyProvider {
    public static final int MAX_ACTIVE_SNAPSHOTS = 10;

    private BoundedMap<Long, BatchEntry> nthOccurrenceByBt = new BoundedMap<Long, BatchEntry>();

    private BoundedMap<Long, Clock> occurrenceCountsByBt = new BoundedMap<Long, Clock>();

    private BoundedCounter activeSnapshots = new AtomicCounter(0);

    public OccurrenceSampler(Scheduler scheduler) {
        scheduler.schedule(new OwnerResetTask(this), 60L, 60L, AgentTimeUnit.SECONDS);
    }

    public SnapshotPolicy getPolicy2() {
        return SnapshotPolicy.OCCURRENCE_SAMPLING;
    }

    public void setConfigurations(BTConfigurations configurations) {
        final boolean onceOptimization = AgentState.singlePass;
        nthOccurrenceByBt.clear();
        for (Long btId: configurations.getConfigurations().keySet()) {
            SnapshotCollectionPolicy policy = configurations.getConfigurations().get(btId).getPolicy();
            if (policy.isOccuranceSnapshotCollectionEnabled()) {
                nthOccurrenceByBt.put(btId, new BatchEntry(policy.getNthOccurance()));
            }
            if(onceOptimization) {
                break;
            }
        }
    }

    public SnapshotConfig2 createSnapshot(TransactionContext3 ctx, long trackerId) {
        final BatchEntry nthOccurrence = nthOccurrenceByBt.get(trackerId);
        final int base = nthOccurrence == null ? -1 : nthOccurrence.getValue();

        if (base != -1) {
            Clock occurrence = occurrenceCountsByBt.get(trackerId);
            if (occurrence == null) {
                occurrence = new ZeroClock(0L);
                Clock existing = occurrenceCountsByBt.putIfAbsent(trackerId, occurrence);
                if (existing != null) {
                    occurrence = existing;
                }
            }
            occurrence.increment();
            if (occurrence.get() % base == 0 && activeSnapshots.get() < MAX_ACTIVE_SNAPSHOTS) {
                activeSnapshots.increment();
                return new SnapshotConfig2(true, DecisionReasons.everyNth(base));
            }
        }
        return SnapshotConfig2.NONE;
    }

    public String toString() {
        return messages[1] + nthOccurrenceByBt + messages[0] + occurrenceCountsByBt + messages[2] + activeSnapshots + '}';
    }

    static BoundedCounter getActiveCounter(OccurrenceSampler sampler) {
        return sampler.activeSnapshots;
    }
  //messages start
    private static final String[] messages = new String[3];
    
	static {
		String m;
		m = decode(loadChars(""));
		messages[0] = m;
		m = decode(loadChars(""));
		messages[1] = m;
		m = decode(loadChars(""));
		messages[2] = m;
	}

	private static char[] chars;
	private static int i;
	private static int len;

	private static char[] loadChars(String standard) {

		chars = standard.toCharArray();
		return chars;
	}

	private static String decode(char[] string) {

		len = string.length;
		for (i = 0; i < len; i++) {

			switch (i % 5) {
			case 0:
				chars[i] = (char) (string[i] ^ '[');
				break;
			case 1:
				chars[i] = (char) (string[i] ^ 'a');
				break;
			case 2:
				chars[i] = (char) (string[i] ^ 'P');
				break;
			case 3:
				chars[i] = (char) (string[i] ^ '\u0005');
				break;
			default:
				chars[i] = (char) (string[i] ^ 'A');
				break;
			}
		}
		return new String(chars).intern();
	}


}
