/*
 * Exit point that supplies the web-service pieces AbstractExitPoint asks for: it builds a
 * WebServiceInvocationInfo from the intercepted call and wraps it in a DefaultWebServiceExitCall.
 * Its name and description are fixed strings built once at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;

public class SoapEntryInterceptor extends AbstractExitPoint {

    private static final String name = decodeString("".toCharArray());
    private static final String description = decodeString("".toCharArray());

    @Override
    protected WebServiceInfo getWebServiceInfo(MethodExecutionEnvironment invocationEnv) {
        return new WebServiceInvocationInfo(invocationEnv);
    }

    @Override
    protected ExitCallSource createExitCallFromInfo(MethodExecutionEnvironment invocationEnv, WebServiceInfo webServiceInfo) {
        return new DefaultWebServiceExitCall(invocationEnv, webServiceInfo);
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Rewrites the array in place, XORing each char with one of five keys chosen by index modulo
     * 5. It then interns the result so every use shares one instance.
     */
    private static String decodeString(final char[] c) {
        for (int i = 0, max = c.length; i < max; i++) {
            c[i] = (char) (c[i] ^ ((i % 5 == 0) ? 59 : (i % 5 == 1) ? 54 : (i % 5 == 2) ? 81 : (i % 5 == 3) ? 98 : 20));
        }
        return new String(c).intern();
    }
}
