package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Iterator;
import java.util.Map;

/**
 * Registrar class responsible for registering interceptors for snapshot operations.
 * This class binds interceptors to specified class+method pairs in the application.
 */
public class SnapshotInterceptorRegistrar {

    // Logger instance for logging information and errors in this class.
    private static final Logger LOG = Logger.getLogger(decode(prepare("")));

    // Encoded strings used by this class
    private static final String[] STRINGS = {decode(prepare("")),
            decode(prepare("")), decode(prepare(""))};

    /**
     * Registers method matchers and binds interceptors based on the ejb snapshot configurations provided.
     * @param context The instrumentation context in which the interceptors will be registered.
     * @param ejbSnapshotConfigurations A map containing the class+method pairs for monitoring.
     */
    public void registerMatchers(InstrumentationContext context, Map<String, String> ejbSnapshotConfigurations) {
        // Ensure that the interceptor mapping is defined in the class registry.
        InterceptorClassRegistryBoot.bindClass(LoopReportInterceptor.class.getName(),
                LoopReportInterceptor.class);

        // Retrieve the list of class+method pairs for monitoring from the configuration.
        String classOrMethodsList = ejbSnapshotConfigurations.get(STRINGS[2]);

        // Check if the list is present before processing.
        if (classOrMethodsList != null) {

            // Split the list into its class+method pairs.
            Iterator iterator = StringUtils.splitToList(classOrMethodsList).iterator();
            // Iterate through the list of method pairs and create an interceptor for each.
            while (iterator.hasNext()) {
                String methodPair = (String) iterator.next();
                // Extract the class name portion of the method pair.
                String className = methodPair.substring(0, methodPair.indexOf(""));
                // Extract the method name portion of the method pair.
                String methodName = methodPair.substring(methodPair.indexOf("") + 1);

                // Create a matcher for the specified class and method names.
                MethodMatcher matcher = new MethodMatcher(className,
                        new StringMatch(StringMatchType.EQUALS, methodName));

                // Instantiate an interceptor binding with the matcher and the LoopReportInterceptor.
                InterceptorBinding binding = new InterceptorBinding(matcher, LoopReportInterceptor.class);

                // Register the binding with the instrumentation context.
                context.getInstrumentationRegistry().addInterceptorBinding(binding);

                // Log the registered class and method.
                LOG.info(STRINGS[0] + className + STRINGS[1] + methodName + "");
            }
        }
    }

    // Applies the extra mask to single-character strings
    private static char[] prepare(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x3d;
        }
        return chars;
    }

    // Decodes a masked string with the repeating key of this class
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 63;
                    break;
                default:
                    key = 61;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
