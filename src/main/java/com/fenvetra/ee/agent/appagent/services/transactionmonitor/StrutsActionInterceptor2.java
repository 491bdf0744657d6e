/*
 * Builds transaction entry points for Struts action invocations. On each entry it calls two public
 * no-argument methods on the invoked object through reflection, caching each Method per runtime
 * class, and passes their String results to the context's TransactionIdentityImpl.
 * attachEntryPoint then registers a STRUTS_ACTION typed call with the snapshot service under the
 * transaction naming scheme. The name, description, log prefix and reflected method names come
 * from constants built at class load by decodeString.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;

public class StrutsActionInterceptor2 extends
        AbstractTransactionInterceptor {

    private static final String entryPointName = decodeString(stringToXorChars(""));

    private static final String[] strings = {
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")) };

    /**
     * The id is the ordinal of the registry enum constant and is what getInterceptorId reports.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.StrutsActionProxyInterceptor
            .ordinal();
    private static final Logger logger6 = Logger
            .getLogger(decodeString(stringToXorChars("")));

    // caches
    private static ConcurrentKeyMap<Class, Method> nameMethodCache = new ConcurrentKeyMap<Class, Method>(4);
    /**
     * Both caches are keyed by the invoked object's runtime class, so each class pays for the
     * getMethod lookup once until clearCaches runs.
     */
    private static ConcurrentKeyMap<Class, Method> paramMethodCache = new ConcurrentKeyMap<Class, Method>(
            4);

    /**
     * Empties both caches so the next entry repeats the reflective lookups.
     */
    public static void clearCaches() {
        nameMethodCache.clear();
        paramMethodCache.clear();
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    protected EnabledFlag createEntryPoint(TransactionContext transactionContext,
            Object invokedOnObject, String sourceClass, String sourceMethod,
            Object[] methodParameters, int methodModifiers) {

        EnabledFlag rval = null;

        try {
            // Check-then-put is not atomic: two threads may both look up and store the method,
            // which only repeats the lookup for the same class and name.
            Method nameMethod = nameMethodCache.get(invokedOnObject.getClass());
            if (nameMethod == null) {
                nameMethod = invokedOnObject.getClass().getMethod(strings[1]);
                nameMethodCache.put(invokedOnObject.getClass(), nameMethod);
            }

            Method paramMethod = paramMethodCache.get(invokedOnObject.getClass());
            if (paramMethod == null) {
                paramMethod = invokedOnObject.getClass().getMethod(strings[0]);
                paramMethodCache.put(invokedOnObject.getClass(), paramMethod);
            }

            // Results are cast to String, so a method returning another type throws
            // ClassCastException, which the catch below handles.
            String className = (String) nameMethod.invoke(invokedOnObject);
            String actionName = (String) paramMethod.invoke(invokedOnObject);

            // The value returned by initialize becomes the entry point handed back to the caller.
            rval = ((TransactionIdentityImpl) transactionContext.getEnabledFlag(TransactionIdentityImpl.class))
                    .initialize(className, actionName, invokedOnObject);
        } catch (Exception e) {
            // Any failure, including a missing method, a null invokedOnObject or an exception from
            // the invoked method, is logged with a description of the invocation, and rval stays
            // null.
            logger6.error(
                    strings[2]
                            + MethodExecutionEnvironment.toString(
                                    invokedOnObject, sourceClass, sourceMethod,
                                    methodParameters), e);
        }
        return rval;
    }

    @Override
    public TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.STRUTS_ACTION;
    }

    @Override
    protected void attachEntryPoint(TransactionContext transactionContext,
            String transactionNamingScheme, EnabledFlag entryPointContext) {

        // Registers the call under the naming scheme with the STRUTS_ACTION call type and the
        // constant entry point name.
        TransactionMonitorService4.getTransactionMonitor().getSnapshotService()
                .registerTypedCall(transactionNamingScheme, CallType.STRUTS_ACTION, entryPointName);
    }

    public String getName() {
        return strings[4];
    }

    public String getDescription() {
        return strings[3];
    }

    /**
     * A one-character input has its character XORed with one extra constant before decodeString
     * runs.
     */
    private static char[] stringToXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (((int) chars[0]) ^ 0x2a);
        }
        return chars;
    }

    /**
     * XORs in place with one of five constants cycled by index modulo 5, then interns the result.
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, j = chars.length; i < j; i++) {
            chars[i] = (char) (chars[i] ^ (char) (i % 5 == 0 ? 0x23 : i % 5 == 1 ? 0x6c
                    : i % 5 == 2 ? 0x09 : i % 5 == 3 ? 0x26
                    : 0x2a));
        }
        return new String(chars).intern();
    }
}
