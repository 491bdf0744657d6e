/*
 * Answers runtime-value lookups for the AWS exit-call node by matching the definition's key
 * against constant strings and returning endpoint, service name or vendor from the node. txNode
 * must be an AWSCurrentExitCall, or the cast throws ClassCastException. Any key outside the three
 * matched ones raises IllegalStateException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitTypeBackendResolver;

public class AWSCurrentExitCallBackendResolver extends AGenericExitTypeBackendResolver {
	
	private static final String[] STRINGS = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	public AWSCurrentExitCallBackendResolver(AGenericExitPointDelegate genericExitCallDelegate) {
		super(genericExitCallDelegate);
	}

	@Override
	public String getRuntimeValue(ExitCallDefinition exitDef, TransactionNode txNode, Object data) {
		// The cast assumes the generic framework passes the node class named by
		// AWSExitPointDelegate.
		AWSCurrentExitCall exitCall = ((AWSCurrentExitCall)txNode);
		// exitDef.getKey() must be non-null, since equals is called on it; keys are tested in the
		// order endpoint, service, vendor.
		if (exitDef.getKey().equals(STRINGS[3])) {
			return exitCall.getEndpoint();
		} else if (exitDef.getKey().equals(STRINGS[1])) {
			return exitCall.getService();
		} else if (exitDef.getKey().equals(STRINGS[4])) {
			return exitCall.getVendor();
		} else {
			// The message places the unmatched key between two constant strings, which helps
			// identify which definition was misconfigured.
			throw new IllegalStateException(STRINGS[2] + exitDef.getKey() + STRINGS[0]);
		}
	}

    /**
     * Takes the String directly and XORs with a five-key cycle 0x24, 0x38, 0x0a, 0x52, 0x69, with
     * no single-character adjustment.
     */
    private static String decode(String s) {
        char ac[] = s.toCharArray();
        for (int i = 0; i < ac.length; i++)
            switch (i % 5) {
            case 0:
                ac[i] ^= 0x24;
                break;

            case 1:
                ac[i] ^= 0x38;
                break;

            case 2:
                ac[i] ^= 0x0a;
                break;

            case 3:
                ac[i] ^= 0x52;
                break;

            default:
                ac[i] ^= 0x69;
                break;
            }

        return (new String(ac)).intern();
    }
}
