package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;

public class WebServiceCallTracker extends WebServiceExitCall
{
    private static final String label;
    
    public WebServiceCallTracker(final MethodExecutionEnvironment initialMEE, final WebServiceInfo info) {
        super(initialMEE, info);
    }
    
    @Override
    protected String getServiceName() {
        return WebServiceCallTracker.label;
    }
    
    static {
        label = decodeText("".toCharArray());
    }
    
    // Decodes a string constant with a repeating five-character XOR key.
    private static String decodeText(final char[] chars) {
        char[] decoded = chars;
        for (int len = decoded.length, i = 0; i < len; ++i) {
            final char okey = decoded[i];
            int key;
            switch (i % 5) {
                case 0: {
                    key = '\u0004';
                    break;
                }
                case 1: {
                    key = '\'';
                    break;
                }
                case 2: {
                    key = '=';
                    break;
                }
                case 3: {
                    key = ']';
                    break;
                }
                default: {
                    key = '\u0002';
                    break;
                }
            }
            decoded[i] = (char)(okey ^ key);
        }
        return new String(decoded).intern();
    }
}
