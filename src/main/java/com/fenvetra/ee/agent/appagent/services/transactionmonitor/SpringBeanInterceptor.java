/*
 * Intercepts a bean-resolution method whose first parameter is the bean and whose second is its
 * name. It reads the bean's type name through a reflective accessor and registers a Spring-bean
 * typed call with the snapshot service when the type is included and not skipped. For included
 * types outside the excluded packages, the first occurrence adds a name pattern to the match-point
 * registry and caches type → name in resolvedNames, which resolveAlias reads. The included
 * prefixes are read from a service property when the class loads, and an empty list admits every
 * type.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SpringBeanInterceptor extends BaseInterceptor
{
    private static final int interceptorId;
    private static final Logger logger;
    private static final String[] maskedStrings;
    private static final String interceptorName;
    private static final String interceptorDescription;
    public static final String sessionKey;
    public static final String beanPrefix;
    public static final String[] excludedPrefixes;
    public static final String includeTypeNames;
    public static final String beanTypeKey;
    public static final String beanNameAccessor;
    public static final MethodFilter helper;
    /**
     * Read from the transaction monitor service during static initialization; an empty array makes
     * isIncludedType accept every type.
     */
    private static String[] includedPrefixes;
    /**
     * Static and shared by all instances; it is written in onMethodBeginTracked and read by
     * resolveAlias.
     */
    private static Map<String, String> resolvedNames;
    /**
     * Stays null when no SPRING_BEAN entry-point handler exists; registerBean then throws, and the
     * outer catch in onMethodBeginTracked logs the exception at debug level.
     */
    private TransactionMatchPointService nameRegistry;

    static
    {
        interceptorDescription = unmask(unmask(""));
        beanNameAccessor = unmask(unmask(""));
        beanPrefix = unmask(unmask(""));
        beanTypeKey = unmask(unmask(""));
        sessionKey = unmask(unmask(""));
        interceptorName = unmask(unmask(""));
        includeTypeNames = unmask(unmask(""));
        maskedStrings = new String[]{
                unmask(unmask("")),
                unmask(unmask("")),
                unmask(unmask("")),
                unmask(unmask("")),
                unmask(unmask("")),
                unmask(unmask("")),
                unmask(unmask("")),
                unmask(unmask("")),
                unmask(unmask("")),
                unmask(unmask(""))
        };
        interceptorId = Id.BeanResolveInterceptor.ordinal();
        logger = Logger.getLogger(interceptorName);
        // Contains the two prefixes checked by isSkippedType (maskedStrings[9] and [8]) plus one
        // more.
        excludedPrefixes = new String[]{unmask(unmask("")), maskedStrings[9], maskedStrings[8]};
        helper = new MethodFilter();
        includedPrefixes = null;
        includedPrefixes = TransactionMonitorService4.getInstance().getStringListProperty(SpringBeanInterceptor.includeTypeNames);
        if (includedPrefixes.length > 0)
        {
            logger.info(unmask(unmask("")) + Arrays.toString(includedPrefixes));
        }
        resolvedNames = new ConcurrentHashMap<String, String>();
    }

    @Override
    public boolean shouldPassParamsToOnMethodBegin()
    {
        // Returning true makes the parameters available, and onMethodBeginTracked reads
        // paramValues[0] and [1].
        return true;
    }

    /**
     * Returns the cached bean name if present, otherwise the input unchanged. For example, a
     * cached "com.x.Foo" → "fooBean" yields "fooBean", and an uncached type yields itself.
     */
    public static String resolveAlias(String targetClassName)
    {
        String resolvedName = resolvedNames.get(targetClassName);
        if (resolvedName != null)
        {
            return resolvedName;
        }
        return targetClassName;
    }

    @Override
    public int getInterceptorId()
    {
        return SpringBeanInterceptor.interceptorId;
    }

    public SpringBeanInterceptor()
    {
        SpringBeanEntryPointHandler entryPoint = (SpringBeanEntryPointHandler)TransactionMonitorService4.getEntryPointDemarcator(TransactionEntryPointType.SPRING_BEAN);
        if (entryPoint != null)
        {
            this.nameRegistry = entryPoint.getNameRegistry();
        }
    }

    @SuppressWarnings("unused")
    public Object onMethodBeginTracked(Object invoker, String className, String sourceMethodName, Object[] paramValues, int modifiers)
    {
        try
        {
            Object beanObj = paramValues[0];
            String beanType = null;
            try {
                // A null bean skips the accessor, leaving beanType null.
                if (beanObj != null) {
                    beanType = (String)ReflectionUtil.invokeMethod(beanObj, beanNameAccessor);
                    // A bean without a type name is logged as a warning only when its class is
                    // outside the excluded prefixes; the call is ignored either way.
                    if (beanType == null) {
                        String className1 = beanObj.getClass().getName();
                        if (!isExcludedPackage(className1)) {
                            SpringBeanInterceptor.logger.warn((maskedStrings[2]) + className1);
                        }
                        return null;
                    }
                }
            }
            catch (Throwable e) {
                // Any Throwable from the accessor is logged and ends processing of this call.
                SpringBeanInterceptor.logger.warn(maskedStrings[0], e);
                return null;
            }
            // With snapshots enabled, the second parameter is the display name; otherwise the type
            // name is reused.
            String beanName = SnapshotService2.isSnapshotEnabledFlag() ? (String)paramValues[1] : beanType;
            // Registration with the snapshot service happens before the exclusion check. A type
            // that matches only the extra excluded prefix is therefore registered here but returns
            // below without reaching the name registry.
            if (isIncludedType(beanType) && !isSkippedType(beanType)) {
                final SnapshotService snapSvc = TransactionMonitorService4.getTransactionMonitor().getSnapshotService();
                snapSvc.registerTypedCall(beanType, CallType.SPRING_BEAN, SpringBeanInterceptor.beanPrefix + beanName);
            }

            if (isExcludedPackage(beanType) || !isIncludedType(beanType)) {
                if (SpringBeanInterceptor.logger.isTraceEnabled()) {
                    SpringBeanInterceptor.logger.trace((maskedStrings[5]) + beanType + "");
                }
                return null;
            }
            // Only the first occurrence of a type is registered. The put comes after registerBean,
            // so if registerBean throws, the type stays uncached and is retried on the next call.
            if (!resolvedNames.containsKey(beanType))
            {
                this.registerBean(beanType, beanName);
                if (SpringBeanInterceptor.logger.isDebugEnabled())
                {
                    SpringBeanInterceptor.logger.debug((maskedStrings[4]) + beanType + (maskedStrings[1]) + beanName + "");
                }
                resolvedNames.put(beanType, beanName);
            }
        } catch (Exception e) {
            if (SpringBeanInterceptor.logger.isDebugEnabled()) {
                SpringBeanInterceptor.logger.debug((maskedStrings[3]) + e.getMessage() + "", e);
            }
        }
        // The interceptor returns null on every path, so it passes no state to method end.
        return null;
    }

    /**
     * True when the type starts with either of the two prefixes it shares with excludedPrefixes.
     */
    private boolean isSkippedType(final String beanType) {
        return beanType.startsWith(maskedStrings[9]) || beanType.startsWith(maskedStrings[8]);
    }

    private boolean isExcludedPackage(String beanType) {
        for (int i = 0; i < excludedPrefixes.length; ++i) {
            if (beanType.startsWith(excludedPrefixes[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method end does nothing; all the work happens on method begin.
     */
    @SuppressWarnings("unused")
    @Override
    public void onMethodEndTracked(Object invoker, Object retVal, String className, String sourceMethodName, Object[] paramValues, Throwable thrown, Object additionalParams, int modifiers)
    {
    }

    private void registerBean(String typeName, String name)
    {
        // Only the type name becomes a pattern; the bean name is used just for logging.
        this.nameRegistry.addNamePattern(typeName);
        if (SpringBeanInterceptor.logger.isDebugEnabled())
        {
            SpringBeanInterceptor.logger.debug((maskedStrings[6]) + typeName + (maskedStrings[7]) + name + "");
        }
    }

    /**
     * Prefix match: for example, with prefixes ["com.a."], "com.a.Svc" passes and "org.b.Svc"
     * fails.
     */
    private boolean isIncludedType(String typeName)
    {
        if (includedPrefixes.length == 0)
        {
            return true;
        }
        for (int i = 0; i < includedPrefixes.length; i++)
        {
            if (typeName.startsWith(includedPrefixes[i]))
            {
                return true;
            }
        }
        return false;
    }

    public String getName()
    {
        return interceptorName;
    }

    public String getDescription()
    {
        return interceptorDescription;
    }

    /**
     * When the input has fewer than two characters, its first character is XORed with '\f';
     * otherwise the characters are returned unchanged.
     */
    private static char[] unmask(String s) {
        final char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= '\f';
        }
        return chars;
    }

    private static String unmask(final char[] chars) {
        // i and length move together, because each pass sets i to ++length, so i is simply the
        // current index.
        for (int i = 0, count = chars.length, length = i; length < count; i = ++length) {
            char valueToXor = '\0';
            switch (i % 5) {
            case 0: {
                valueToXor = '6';
                break;
            }
            case 1: {
                valueToXor = '{';
                break;
            }
            case 2: {
                valueToXor = 'c';
                break;
            }
            case 3: {
                valueToXor = ';';
                break;
            }
            default: {
                valueToXor = '\f';
                break;
            }
            }
            final char[] array = chars;
            final int n = i;
            final char c = array[n];
            final char c2 = valueToXor;
            final char c3 = c;
            final char c4 = c2;

            // The XOR value cycles every five positions; for example, index 6 gives 6 % 5 = 1, so
            // that character is XORed with '{'.
            array[n] = (char)(c3^ c4);

        }
        return new String(chars).intern();
    }
}
