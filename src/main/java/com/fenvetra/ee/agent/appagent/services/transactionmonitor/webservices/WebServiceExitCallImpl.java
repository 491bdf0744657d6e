/*
 * Web service exit call whose service name is one fixed string, computed once when the class
 * loads, instead of a name derived per call. All other behaviour comes from WebServiceExitCall.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

/**
 * Web service exit call whose service name is a fixed string.
 */
public class WebServiceExitCallImpl extends WebServiceExitCall {

    private static final String displayName;

    public WebServiceExitCallImpl(MethodExecutionEnvironment data, WebServiceInfo wsInfo) {
        super(data, wsInfo);
    }
    
    @Override
    protected String getServiceName() {
    	// Returns the same interned string for every instance and every call.
    	return displayName;
    }
    static {
        // Each character is XORed in place with a key chosen by its index modulo five. The
        // interned result is stored as the display name.
        char[] s = "".toCharArray();
        int length = s.length;

        for (int j = 0; length > j; j++) {
            char c = s[j];
            char k;
            switch (j % 5) {
                case 0:
                    k = 'B';
                    break;

                case 1:
                    k = 'P';
                    break;

                case 2:
                    k = '}';
                    break;

                case 3:
                    k = 'X';
                    break;

                default:
                    k = 'P';
                    break;
            }

            s[j] = (char) (c ^ k);
        }

        displayName = new String(s).intern();
    }

}
