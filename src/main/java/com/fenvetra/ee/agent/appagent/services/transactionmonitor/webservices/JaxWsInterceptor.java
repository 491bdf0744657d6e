/*
 * Gives AbstractInterceptor the identity of a JAX-WS service interceptor. It supplies a numeric id
 * taken from a FastInterceptorClassRegistry enum ordinal, a name and a description decoded from
 * static strings, and one MethodInfoFactory shared by every instance as the exit call provider.
 * All of these values are fixed during class initialization, and the instance methods only return
 * them.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class JaxWsInterceptor extends AbstractInterceptor
{
    /**
     * Taken from the ordinal of JAXWSRIServiceInterceptor, so reordering that enum's constants
     * changes this id.
     */
    private static final int interceptorId;
    private static final String interceptorDescription;
    private static final String interceptorName;
    /**
     * Created once at class load and returned by getExitCallProvider for every instance. Nothing
     * in this class reassigns it.
     */
    private static MethodInfoFactory sharedDelegate;
    
    public int getInterceptorId() {
        return JaxWsInterceptor.interceptorId;
    }
    
    @Override
    protected ExitCallProvider getExitCallProvider() {
        return JaxWsInterceptor.sharedDelegate;
    }
    
    public String getName() {
        return JaxWsInterceptor.interceptorName;
    }
    
    public String getDescription() {
        return JaxWsInterceptor.interceptorDescription;
    }
    
    static {
        interceptorDescription = decode("");
        interceptorName = decode("");
        interceptorId = FastInterceptorClassRegistry.Id.JAXWSRIServiceInterceptor.ordinal();
        JaxWsInterceptor.sharedDelegate = new MethodInfoFactory();
    }
    
    // Reverses the rolling XOR encoding of string constants.
    private static String decode(final String s) {
        // Uses the same in-place XOR scheme as the other classes here, with this class's own five
        // keys cycled by index modulo 5. For example, position 6 gives 6 % 5 = 1 and key '-'.
        final char[] charArray = s.toCharArray();
        char[] array = charArray;
        int length = array.length;
        int n = 0;
        while (length > n) {
            final char[] array2 = array;
            final int n2 = n;
            char c = '\0';
            switch (n % 5) {
                case 0: {
                    c = ']';
                    break;
                }
                case 1: {
                    c = '-';
                    break;
                }
                case 2: {
                    c = '\u0016';
                    break;
                }
                case 3: {
                    c = '}';
                    break;
                }
                default: {
                    c = 'r';
                    break;
                }
            }
            array2[n2] ^= c;
            length = (array = charArray).length;
            ++n;
        }
        return new String(charArray).intern();
    }
}
