/*
 * Registers the AWS generic exit-point type and tells the generic framework to create
 * AWSCurrentExitCall nodes for it. start logs, builds a RuleApplier from the instrumentation
 * context, keeps it in a field and applies it, then updates the shared AgentState.pendingCount
 * only when AgentState.activeFlag is non-zero. Constant strings are built at class load by a
 * five-position XOR.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericTypeCurrentExitCall;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

public class AWSExitPointDelegate extends AGenericExitPointDelegate {
	
	private RuleApplier ruleApplier;
	private static final Logger logger = Logger.getLogger(decode(toChars("")));
	private static final String[] STRINGS = new String[] {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};

	@Override
	public String getGenericExitPointType() {
		return STRINGS[0];
	}

	@Override
	public Class<? extends AGenericTypeCurrentExitCall> getGenericExitCall() {
		return AWSCurrentExitCall.class;
	}

	@Override
	public void start(InstrumentationContext ic, SnapshotContext sc) {
		// The count is read before apply runs, so the value written is the count at entry plus
		// one: entry 3, changed to 5 during apply, flag non-zero, gives 4.
		int pending = AgentState.pendingCount;
		logger.info(STRINGS[2]);
		// Each start call replaces any earlier RuleApplier held in the field.
		ruleApplier = new RuleApplier(ic);
		ruleApplier.apply();
		// When activeFlag is zero the local increment is skipped and pendingCount is left as is.
		if (AgentState.activeFlag != 0) {
			pending++;
			AgentState.pendingCount = pending;
		}
	}
	@Override
	protected String getName() {
		return STRINGS[1];
	}

    /**
     * For a one-character string the character is XORed with 0x3e, and decode then applies 0x7c at
     * index 0, for a combined key of 0x42.
     */
    private static char[] toChars(String s) {
        char ac[] = s.toCharArray();
        if (ac.length < 2)
            ac[0] ^= 0x3e;
        return ac;
    }

    private static String decode(char ac[]) {
        for (int i = 0; i < ac.length; i++)
            switch (i % 5) {
            case 0:
                ac[i] ^= 0x7c;
                break;

            case 1:
                ac[i] ^= 0x67;
                break;

            case 2:
                ac[i] ^= 0x0a;
                break;

            case 3:
                ac[i] ^= 0x5f;
                break;

            default:
                ac[i] ^= 0x3e;
                break;
            }

        return (new String(ac)).intern();
    }
}
