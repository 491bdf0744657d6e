/*
 * Recognises calls on Struts action objects as transaction entry points and registers each
 * resulting entry with the snapshot service. createEntryPoint loads the class named by strings[2]
 * once, through the intercepted object's class loader, and caches it in a static field. If the
 * object's class is assignable to that class, the entry point is resolved from the
 * StrutsActionCall flag held by the transaction context. Otherwise a new StrutsActionCall is built
 * from the call arguments. If the class cannot be found, a static flag turns the check off, and
 * all later calls take the fallback path. attachEntryPoint registers only entries that carry a URL
 * pattern.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

public class StrutsActionInterceptor extends
        AbstractTransactionInterceptor {
    /**
     * Ordinal of this interceptor's entry in the registry enum, returned by getInterceptorId.
     */
    private static final int INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.StrutsActionInterceptor.ordinal();

    private static final String NAME;

    private static final String DESCRIPTION;

    /**
     * Message fragments filled in by the static block: index 2 names the class loaded for the
     * subclass check, and index 5 prefixes the URL pattern at registration.
     */
    private static final String[] strings;

    private static Logger LOGGER = Logger.getLogger(decodeString(stringToXorChars("")));

    /** Caching struts class. */
    private static Class strutsActionClass = null;

    /** Whether the Struts action class could be loaded. */
    private static boolean strutsSupported = true;

    public int getInterceptorId() {
        return INTERCEPTOR_ID;
    }

    /**
     * behaviorObject must be non-null. The subclass path reads arguments[2] and arguments[4] and
     * calls getClass on arguments[2]. The fallback path reads arguments[1] and arguments[2].
     */
    @Override
    protected EnabledFlag createEntryPoint(TransactionContext transactionContext, Object behaviorObject,
                                         String behaviorName, String behaviorSignatureName,
                                         Object[] arguments, int callId) {
        if( LOGGER.isDebugEnabled() ) {
            LOGGER.debug(strings[3] + behaviorObject.getClass().getName());
        }
        // Check to see if Struts is supported.
        if( strutsSupported ) {
            try {
                // The class is loaded with the first intercepted object's loader; objects from
                // other loaders are then checked against that cached class.
                Class c = behaviorObject.getClass();
                // Cache struts class and test check subclass.
                if( strutsActionClass == null ) {
                    // Attempt to check on the same classloader as the instrumented class.
                    strutsActionClass = Class.forName(strings[2], true, c.getClassLoader());
                }

                // If the object is a subclass, then most likely its Struts Action.
                if( strutsActionClass.isAssignableFrom(c) ) {
                    if( LOGGER.isDebugEnabled() ) {
                        LOGGER.debug(strings[0] + behaviorName + strings[4]);
                    }
                    // resolveFromMethod receives the runtime class of arguments[2] and
                    // arguments[4] as it is.
                    return ((StrutsActionCall) transactionContext.getEnabledFlag(StrutsActionCall.class))
                            .resolveFromMethod(arguments[2].getClass(), arguments[4]);
                }
            } catch( ClassNotFoundException cnfex ) {
                // Only ClassNotFoundException switches support off; other failures from forName
                // propagate to the caller.
                LOGGER.error(cnfex.getMessage(), cnfex);
                strutsSupported = false;
            }
        }
        if( LOGGER.isDebugEnabled() ) {
            LOGGER.debug(strings[1] + behaviorName + strings[4]);
        }
        // Fallback entry: the runtime class of arguments[1], arguments[2] itself, and true.
        return new StrutsActionCall(
                arguments[1].getClass(), arguments[2], Boolean.valueOf(true));
    }

    @Override
    protected void attachEntryPoint(TransactionContext transactionContext, String transactionName,
                                    EnabledFlag entryPoint) {
        // A null entry point passes the cast. Both a null entry and an entry without a URL pattern
        // are skipped.
        StrutsActionCall strutsActionCall = (StrutsActionCall) entryPoint;
        if( strutsActionCall != null && strutsActionCall.getUrlPattern() != null ) {
            // Registered under the entry's display name as a STRUTS_ACTION call, with strings[5]
            // followed by the URL pattern as its label.
            TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(
                    strutsActionCall.getDisplayName(), CallType.STRUTS_ACTION, strings[5]
                            + (strutsActionCall.getUrlPattern()));
        }
    }

    @Override
    public TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.STRUTS_ACTION;
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    /**
     * When the input has fewer than two characters, its first character is XORed with 99;
     * otherwise the characters are returned unchanged.
     */
    private static char[] stringToXorChars(String input) {
        char[] result = input.toCharArray();
        if( result.length < 2 ) {
            result[0] = (char) (result[0] ^ 99);
        }
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char[] text) {
        // XORs each character in place with the key for its position modulo 5, cycling 43, 13, 28,
        // 71, 99, and interns the result.
        int i = text.length;
        for( int c = 0; c < i; c++ ) {
            int key;
            switch( c % 5 ) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 99;
                    break;
            }
            text[c] = (char) (text[c] ^ key);
        }
        return new String(text).intern();

    }

    static {
        // DESCRIPTION and NAME are set first. Then six fragments are stored in order, so each
        // strings[n] used above refers to the n-th call here.
        int j = 0;
        String decoded[] = new String[6];
        DESCRIPTION = decodeString(stringToXorChars(""));
        NAME = decodeString(stringToXorChars(""));
        decoded[j++] = decodeString(stringToXorChars(""));
        decoded[j++] = decodeString(stringToXorChars(""));
        decoded[j++] = decodeString(stringToXorChars(""));
        decoded[j++] = decodeString(stringToXorChars(""));
        decoded[j++] = decodeString(stringToXorChars(""));
        decoded[j++] = decodeString(stringToXorChars(""));
        strings = decoded;

    }
}
