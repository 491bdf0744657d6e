/*
 * Exit call that keeps the behaviour of WebServiceExitCall but reports a fixed service name, built
 * at class load, instead of one taken from the WebServiceInfo.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public class WebServiceTypeInterceptor extends WebServiceExitCall {
    private static final String TYPE_NAME;

    static {
        // Chars are XORed with a five-key cycle chosen by index mod 5, then interned once.
        String nameType = "";
        char[] typeChars = nameType.toCharArray();
        for (int i = 0; i < typeChars.length; i++) {
            switch (i % 5) {
                case 0:
                    typeChars[i] ^= 127;
                    break;
                case 1:
                    typeChars[i] ^= 119;
                    break;
                case 2:
                    typeChars[i] ^= 61;
                    break;
                case 3:
                    typeChars[i] ^= 106;
                    break;
                default:
                    typeChars[i] ^= 72;
                    break;
            }
        }
        TYPE_NAME = new String(typeChars).intern();
    }

    public WebServiceTypeInterceptor(MethodExecutionEnvironment methodExecutionEnvironment, WebServiceInfo webService) {
        super(methodExecutionEnvironment, webService);

    }

    /**
     * Returns the same constant for every instance, whatever webService was passed to the
     * constructor.
     */
    @Override
    protected String getServiceName() {
        return TYPE_NAME;
    }
}
