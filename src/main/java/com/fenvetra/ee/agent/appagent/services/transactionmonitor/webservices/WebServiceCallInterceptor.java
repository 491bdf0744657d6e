/*
 * Exit point that describes each intercepted web service call with a new TransactionTargetData
 * built from the execution environment. It tracks that call with a WsCallTracker, which receives
 * both the environment and that data. Each hook builds fresh objects and no instance fields are
 * kept, so invocations share no per-call state. The name and description are fixed once at class
 * load by passing char arrays through decode.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;

public class WebServiceCallInterceptor extends AbstractExitPoint {
    private static final String name;
    private static final String description;

	@Override
	protected WebServiceInfo getWebServiceInfo(MethodExecutionEnvironment environment) {
		// A new object is built for every call, so nothing carries over between invocations.
		return new TransactionTargetData(environment);
	}

	/**
	 * Creates correct web service call object
	 */
	@Override
	protected ExitCallSource createExitCallFromInfo(
			MethodExecutionEnvironment environment, WebServiceInfo callState) {
		return new WsCallTracker(environment, callState);
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

    /**
     * XORs each character in place with a key chosen by index % 5 (index 7 uses 106) and returns
     * the interned result.
     */
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[index] ^= key;
        }
        return new String(chars).intern();
    }

    static {
        char[] name2 = "".toCharArray();
        name = decode(name2).intern();
        char[] description2 = "".toCharArray();
        description = decode(description2).intern();
    }
}
