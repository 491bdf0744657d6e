/*
 * Registers the Spring web service interceptor under a fixed id and hands out one shared
 * SpringWebServiceProvider as its exit call provider. All state is static and built once when the
 * class loads. The name and description are each produced by XORing a char array with five keys
 * chosen by index modulo 5 and interning the result. The id is the ordinal of
 * SpringWSInterceptorPost2dot0 in FastInterceptorClassRegistry.Id.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class SpringWebServiceInterceptor extends AbstractInterceptor {

    private static final int interceptorId;
	private static final String interceptorName;
    private static final String interceptorDescription;
    /**
     * Created once in the static initializer and returned by every call to getExitCallProvider,
     * whichever interceptor instance makes it.
     */
    private static final SpringWebServiceProvider handler;

    @Override
    public int getInterceptorId()
    {
        return interceptorId;
    }

    @Override
    protected ExitCallProvider getExitCallProvider()
    {
        return handler;
    }
    static {
        {
            // Each block works on its own fresh array, so the two XOR passes cannot affect each
            // other even though they use the same five keys.
            final char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                switch (i % 5) {
                    case 0: {
                        chars[i] ^= 0x44;
                        break;
                    }
                    case 1: {
                        chars[i] ^= 0x73;
                        break;
                    }
                    case 2: {
                        chars[i] ^= 0x7E;
                        break;
                    }
                    case 3: {
                        chars[i] ^= 0x32;
                        break;
                    }
                    default: {
                        chars[i] ^= 0x02;
                        break;
                    }
                }
            }
            interceptorName = new String(chars).intern();
        }
        {
            final char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                switch (i % 5) {
                    case 0: {
                        chars[i] ^= 0x44;
                        break;
                    }
                    case 1: {
                        chars[i] ^= 0x73;
                        break;
                    }
                    case 2: {
                        chars[i] ^= 0x7E;
                        break;
                    }
                    case 3: {
                        chars[i] ^= 0x32;
                        break;
                    }
                    default: {
                        chars[i] ^= 0x02;
                        break;
                    }
                }
            }
            interceptorDescription = new String(chars).intern();
        }

        // The id follows the enum's declaration order, so reordering
        // FastInterceptorClassRegistry.Id changes the value getInterceptorId reports.
        interceptorId = FastInterceptorClassRegistry.Id.SpringWSInterceptorPost2dot0.ordinal();
        handler = new SpringWebServiceProvider();
    }
	@Override
	public String getName() {
		return interceptorName;
	}
	@Override
	public String getDescription() {
		return interceptorDescription;
	}

}
