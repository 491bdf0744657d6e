/*
 * Interceptor whose name and description are built once at class load. It hands every exit-call
 * request to one shared WebServiceInterceptorFactory2. Its id is the ordinal of a constant in
 * FastInterceptorClassRegistry.Id.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class WebServiceInterceptor extends AbstractInterceptor {
    private static final String NAME;
    private static final String DESCRIPTION;
    /**
     * Based on an ordinal, so reordering the constants of the Id enum changes this value.
     */
    private static final int INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.WASJAXWSServiceInterceptor.ordinal();

    /**
     * Created in the static block after NAME and DESCRIPTION, and shared by every instance of this
     * interceptor.
     */
    private static WebServiceInterceptorFactory2 FACTORY;

    static {
        // Each char is XORed with one of five keys picked by index mod 5; NAME below is built with
        // the same key cycle.
        char[] descriptionChars = "".toCharArray();
        for (int i = 0; i < descriptionChars.length; i++) {
            switch (i % 5) {
                case 0:
                    descriptionChars[i] ^= 43;
                    break;
                case 1:
                    descriptionChars[i] ^= 19;
                    break;
                case 2:
                    descriptionChars[i] ^= 88;
                    break;
                case 3:
                    descriptionChars[i] ^= 61;
                    break;
                default:
                    descriptionChars[i] ^= 51;
                    break;
            }
        }
        DESCRIPTION = new String(descriptionChars).intern();
        char[] nameChars = "".toCharArray();
        for (int i = 0; i < nameChars.length; i++) {
            switch (i % 5) {
                case 0:
                    nameChars[i] ^= 43;
                    break;
                case 1:
                    nameChars[i] ^= 19;
                    break;
                case 2:
                    nameChars[i] ^= 88;
                    break;
                case 3:
                    nameChars[i] ^= 61;
                    break;
                default:
                    nameChars[i] ^= 51;
                    break;
            }
        }
        NAME = new String(nameChars).intern();

        FACTORY = new WebServiceInterceptorFactory2();
    }

    public int getInterceptorId() {
        return INTERCEPTOR_ID;
    }

    @Override
    protected ExitCallProvider getExitCallProvider() {
        return FACTORY;
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

}
