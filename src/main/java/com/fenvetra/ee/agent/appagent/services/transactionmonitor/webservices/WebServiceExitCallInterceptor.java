/*
 * Handles outgoing web-service calls as exit points by overriding two AbstractExitPoint hooks.
 * getWebServiceInfo builds call details from the execution environment, and only does so when that
 * environment has an invoked object. createExitCallFromInfo turns an environment plus those
 * details into a WebServiceExitCallImpl. The name and description are produced by decodeString at
 * class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;

public class WebServiceExitCallInterceptor extends AbstractExitPoint {

    private static final String name = decodeString("");
    private static final String description = decodeString("");


    @Override
    protected WebServiceInfo getWebServiceInfo(MethodExecutionEnvironment env) {
        final Object invokedObject = env.getInvokedObject();
        if (invokedObject == null) {
            return null;
        }
        // WebServiceParams is given the whole environment, not only the invoked object that was
        // checked.
        return new WebServiceParams(env);
    }

    @Override
    protected ExitCallSource createExitCallFromInfo(MethodExecutionEnvironment env, WebServiceInfo info){
       // The environment is handed on together with its info, so the exit call has access to both.
       return new WebServiceExitCallImpl(env, info);
    }


    @Override
    public String getName(){
       return name;
    }

    public String getDescription(){
        return description;
    }

    /**
     * Uses its own five XOR keys, applied by index mod 5, so index 3 uses key 16; results are
     * interned.
     */
    private static String decodeString(String in) {
        char[] chars = in.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            switch (i % 5) {
                case 0: chars[i] = (char)(c ^ 113);
                    break;
                case 1: chars[i] = (char)(c ^ 124);
                    break;
                case 2: chars[i] = (char)(c ^ 102);
                    break;
                case 3: chars[i] = (char)(c ^ 16);
                    break;
                default: chars[i] = (char)(c ^ 53);
                    break;
            }
        }
        return (new String(chars)).intern();
    }
}
