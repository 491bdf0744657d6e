/*
 * Sets up CXF instrumentation and applies the CXF path-naming segment count. The constructor
 * creates an InstrumentationEngine and binds the two interceptor classes by name in the boot
 * registry. registerPointcuts then ties one method to CxfServiceInterceptor and two methods to
 * WebServiceExitInterceptor inside a single begin/commit registration. Config and property-change
 * callbacks both end in onSegmentCountChanged. That method writes the static count held by
 * CxfPathNaming and falls back to 3 when the value does not parse.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassRuleSpec;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

/**
 * Sets up the CXF instrumentation and handles configuration changes.
 */
public class CxfNamingHook implements ServicePropertyListener {

    /**
     * Method and class names used as matcher inputs in registerPointcuts and createRuleSpec, each
     * decoded once during class initialization.
     */
    public static final String CLIENT_INVOKE_METHOD = decodeString(stringToChars(""));
    public static final String SEND_METHOD = decodeString(stringToChars(""));
    public static final String SEND_METHOD_INVOKED_BY = decodeString(stringToChars(""));

    public static final String SEND_METHOD_OPERATION = decodeString(stringToChars(""));

    public static final String INTERCEPTOR_INVOKE_METHOD = decodeString(stringToChars(""));
    public static final String INTERCEPTOR_INVOKE_INVOKED_BY = decodeString(stringToChars(""));
    public static final String CLIENT_IMPL_INVOKE_INVOKED_BY = decodeString(stringToChars(""));

    public static final String EXIT_CLASS_NAME = decodeString(stringToChars(""));
    public static final String ALTERNATE_EXIT_CLASS_NAME = decodeString(stringToChars(""));

    /**
     * Doubles as the property key compared in servicePropertyChanged and is quoted in the fallback
     * debug message.
     */
    private static final String cfg_segcount_desc = decodeString(stringToChars(""));

    /**
     * Applied whenever the configured segment count is not a valid integer.
     */
    static final int DEFAULT_SEGMENT_COUNT = 3;
    private static final Logger logger = Logger.getLogger(decodeString(stringToChars("")));

    private final InstrumentationEngine m_engine;

    public CxfNamingHook(InstrumentationContext context, SnapshotContext snapshotContext) {

        m_engine = new InstrumentationEngine(logger, context);
        // Each interceptor class is registered under its own fully qualified name at construction,
        // before registerPointcuts creates bindings that refer to these classes.
        InterceptorClassRegistryBoot.bindClass(CxfServiceInterceptor.class.getName(), CxfServiceInterceptor.class);
        InterceptorClassRegistryBoot.bindClass(WebServiceExitInterceptor.class.getName(), WebServiceExitInterceptor.class);
    }

    public void registerPointcuts() {
        // All three bindings are added between beginRegistration and commitRegistration; if any
        // step throws BciEngineException, commitRegistration is not reached and the exception is
        // logged instead of rethrown.
        try {
            m_engine.beginRegistration();

            MethodMatcher methodMatcher;
            InterceptorBinding binding;

            // The entry interceptor applies to the client invoke method only when the invoking
            // class name equals the given value exactly.
            methodMatcher = new MethodMatcher(
                    CLIENT_INVOKE_METHOD,
                    new StringMatch(StringMatchType.EQUALS, CLIENT_IMPL_INVOKE_INVOKED_BY));

            binding = new InterceptorBinding(methodMatcher, CxfServiceInterceptor.class);
            m_engine.addInterceptorBinding(binding);

            // Both exit bindings use a class rule from createRuleSpec, and a new spec object is
            // built for each of them.
            methodMatcher = new MethodMatcher(
                    INTERCEPTOR_INVOKE_METHOD,
                    createRuleSpec());
            binding = new InterceptorBinding(methodMatcher, WebServiceExitInterceptor.class);
            m_engine.addInterceptorBinding(binding);

            methodMatcher = new MethodMatcher(
                    SEND_METHOD,
                    createRuleSpec());

            binding = new InterceptorBinding(methodMatcher, WebServiceExitInterceptor.class);
            m_engine.addInterceptorBinding(binding);
            m_engine.commitRegistration();
        } catch (BciEngineException e) {
            e.log(logger, getClass().getSimpleName() + decodeString(stringToChars("")));
        }
    }

    /**
     * Builds a rule from two class names, then adds four parameter type names in a fixed order:
     * the operation type, the invoker class and the two exit class names.
     */
    private ClassRuleSpec createRuleSpec() {
        ClassRuleSpec classSpec = new ClassRuleSpec(INTERCEPTOR_INVOKE_INVOKED_BY,
                SEND_METHOD_INVOKED_BY);
        classSpec.addParameterType(SEND_METHOD_OPERATION);
        classSpec.addParameterType(SEND_METHOD_INVOKED_BY);
        classSpec.addParameterType(EXIT_CLASS_NAME);
        classSpec.addParameterType(ALTERNATE_EXIT_CLASS_NAME);

        return classSpec;
    }

    @ConfigListener(eventKey = "Number of path segments to use in BT naming for CXF", topic = "first-n-segments-in-cxf-path-name", group = "3")
    public void onSegmentCountChanged(String countStr) {
        // For example, "5" sets five segments; "abc", "" or null make parseInt throw
        // NumberFormatException, which selects the default of 3; negative numbers are passed
        // through unchanged.
        try {
            CxfPathNaming.setSegmentCount(Integer.parseInt(countStr));
            if (logger.isDebugEnabled()) {
                logger.debug(decodeString(stringToChars("")) + countStr);
            }
        } catch (NumberFormatException nfe) {
            int defaultValue = DEFAULT_SEGMENT_COUNT;
            if (logger.isDebugEnabled()) {
                logger.debug(decodeString(stringToChars("")) + countStr + decodeString(stringToChars("")) + cfg_segcount_desc + decodeString(stringToChars("")));
            }
            CxfPathNaming.setSegmentCount(defaultValue);
        }
    }

    public void servicePropertyChanged(String providerKey, String key, String value) {
        logger.debug(decodeString(stringToChars("")) + key + decodeString(stringToChars("")) + value);
        // Only the key equal to cfg_segcount_desc triggers an update; any other key is just
        // logged.
        if (key.equals(cfg_segcount_desc)) {
            onSegmentCountChanged(value);
        }
    }

    /**
     * Flips the first character with a fixed XOR only for arrays shorter than two characters;
     * longer inputs are returned unchanged for decodeString to process.
     */
    private static char[] stringToChars(String source) {
        char[] chars = source.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x58);
        }
        return chars;
    }

    /**
     * Same position-cycled XOR scheme as in the other files, with its own five keys, applied in
     * place to the array.
     */
    private static String decodeString(char[] chars) {
        char[] c = chars;
        int len = c.length;

        for (int i = 0; i < len; i++) {
            switch (i % 5) {
                case 0:
                    c[i] = (char) (c[i] ^ 22);
                    break;
                case 1:
                    c[i] = (char) (c[i] ^ 81);
                    break;
                case 2:
                    c[i] = (char) (c[i] ^ 113);
                    break;
                case 3:
                    c[i] = (char) (c[i] ^ 10);
                    break;
                default:
                    c[i] = (char) (c[i] ^ 88);
            }
        }
        return new String(c).intern();
    }

}
