/*
 * Records the single String argument of an intercepted call as the keyspace of the called object,
 * through KeyspaceAccessor.associateName. CassandraCurrentExitCall later reads it back with
 * lookupName. All the work happens in onMethodBeginTracked. That hook only gets the arguments
 * because shouldPassParamsToOnMethodBegin returns true, and onMethodEndTracked does nothing. The
 * name, description and log text come from strings built by decode.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

public class CassandraSetKeyspaceInterceptor extends BaseInterceptor {

    private static final String interceptorName = decode(toChars(""));

    private static final String[] strings;

    static {
        String[] decoded = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};
        strings = decoded;
    }

    private static final Logger logger = Logger.getLogger(decode(toChars("")));

    @Override
    public Object onMethodBeginTracked(Object thisObject, String className,
                                       String methodName, Object[] params, int flags) {
        // Skips static calls, calls with no argument array, calls with any other number of
        // arguments and non-String arguments. A null argument fails instanceof, so it never
        // replaces a stored keyspace.
        if(thisObject!=null && params!=null && params.length==1 && params[0] instanceof String){
            String keyspace = (String) params[0];

            KeyspaceAccessor.associateName(thisObject, keyspace);

            if(logger.isDebugEnabled()){
                // The message uses the object's identity hash code, so the intercepted object's
                // own toString is never called.
                logger.info(strings[1] + System.identityHashCode(thisObject)
                            + strings[0] + keyspace + "");
            }
        }
        // The null state is passed on to onMethodEndTracked, which ignores it.
        return null;
    }


    @Override
    public void onMethodEndTracked(Object thisObject, Object retVal,
                                   String className, String methodName, Object[] params,
                                   Throwable thrownException, Object state, int flags) {
        //Doing nothing this time
    }


    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    @Override
    public String getName() {
        return interceptorName;
    }

    @Override
    public String getDescription() {
        return strings[2];
    }

    /**
     * Taken from the enum constant's ordinal, so reordering the constants in
     * FastInterceptorClassRegistry.Id changes this id.
     */
    private static final int interceptorId= FastInterceptorClassRegistry.Id.CassandraSetKeyspaceInterceptor.ordinal();

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    private static char[] toChars(String javaSource) {
        char[] charts = javaSource.toCharArray();
        if (charts.length < 2)
            charts[0] ^= ':';
        return charts;
    }
     
    /**
     * Same in-place XOR scheme as CassandraCurrentExitCall.decode, but with the key cycle 0x0e,
     * '5', 'Q', 'O', ':'.
     */
    private static String decode(char[] xored) {
        int i = 0;
        for(int n = xored.length; n > i; i++) {
            switch(i % 5) {
                case 0: // '\0'
                    xored[i] ^= '\016'; // 0xe
                    break;
     
                case 1: // '\001'
                    xored[i] ^= '5'; // 0x35 '5'
                    break;
     
                case 2: // '\002'
                    xored[i] ^= 'Q'; // 0x51 'Q'
                    break;
     
                case 3: // '\003'
                    xored[i] ^= 'O'; // 0x4f 'O'
                    break;
     
                default:
                    xored[i] ^= ':'; // 0x3a ':'
                    break;
            }
        }
     
        return new String(xored).intern();
    }

}
