/*
 * Turns instance counting on and off for sets of class names by changing bytecode instrumentation
 * through a shared InstrumentationContext. The constructor stores that context and registers
 * InstanceCountInterceptor with the boot registry, so it must run before any start or stop call.
 * startMonitoring gets or creates a cached MonitorEntry for each class, adds their class rules to
 * the context's exclude rules and their bindings to the registry, then reinstruments the named
 * classes. stopMonitoring builds matching bindings, removes them and reinstruments. Failures in
 * either method are logged rather than thrown.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ObjectConfigRegistry;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.IdHolder;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class InstanceCountMonitor {

    private static final Logger log = Logger
            .getLogger(decodeString(stringToChars("")));

    /**
     * Cache of entries keyed by class name; entries are never removed, so starting a class again
     * reuses its first binding and id.
     */
    private ConcurrentMap<String, MonitorEntry> entriesByName =
            new ConcurrentHashMap<String, MonitorEntry>();

	/**
	 * Static, so each new instance overwrites the context that every instance uses.
	 */
	private static InstrumentationContext controller;

    public InstanceCountMonitor(InstrumentationContext controller)

    {
        this.controller = controller;
        InterceptorClassRegistryBoot.bindClass(
                InstanceCountInterceptor.class.getName(), InstanceCountInterceptor.class);
    }

    /**
     * Returns the cached entry or builds one from three parts: a method matcher on the name in
     * messages[0] within that class, an exact class-name rule, and a binding that carries the id
     * registered for the class name.
     */
    private MonitorEntry entryFor(final String className) {
        MonitorEntry entry = entriesByName.get(className);
        if (null == entry) {
            MethodMatcher methodMatcher = new MethodMatcher(className,
                    new StringMatch(StringMatchType.EQUALS, InstanceCountMonitor.messages[0]));
            ClassMatchRule nameMatch = new ClassMatchRule(new StringMatch(
                    StringMatchType.EQUALS, className));
            InterceptorBinding binding = new InterceptorBinding(methodMatcher, InstanceCountInterceptor.class);
            // The id is read from ObjectConfigRegistry when the entry is first created and stays
            // fixed in the cached binding afterwards.
            Long id = ObjectConfigRegistry.getIdByName(className);
            binding.setConfigurable(new IdHolder(id));
            entry = new MonitorEntry(this, nameMatch, binding, null);
            entriesByName.put(className, entry);
        }
        return entry;
    }

    /**
     * Instruments the given classes so that their created instances are counted.
     */
    public void startMonitoring(final Set<String> classNames) {

		// AgentState.stopEarly is read once; if it is true, the loop stops after the first class,
		// so only one binding and one rule are added while every named class is still
		// reinstrumented.
		boolean imBored = AgentState.stopEarly;
        int classNumber = classNames.size();
        // Sized to the class count; the sets drop duplicate bindings or rules.
        Set<InterceptorBinding> bindings = new HashSet<InterceptorBinding>(
                classNumber);
        Set<ClassMatchRule> classRules = new HashSet<ClassMatchRule>(classNumber);
        for (String className : classNames) {
            MonitorEntry entry = entryFor(className);
			bindings.add(entry.getBinding());
			classRules.add(entry.getNameMatch());
			if (imBored) {
               break;
           }
        }

		try {
            // Rules are added to the exclude list before the bindings are registered, and
            // reinstrumentation runs last so that it sees both.
            controller.getExcludeRules().addAll(classRules);
            controller.getInstrumentationRegistry().addBindings(bindings);
            controller.reinstrumentClasses(classNames.toArray(new String[classNames.size()]));
			log.info(InstanceCountMonitor.messages[1]);
			log.info(InstanceCountMonitor.messages[2] + classNames);			
		} catch (Exception e) {
            log.warn(InstanceCountMonitor.messages[3] + classNames, e);
        } 
    }

    public void stopMonitoring(final Set<String> classNames) {
		boolean imBored = AgentState.stopEarly;
        // Builds new bindings instead of reading entriesByName, so the cache and the class rules
        // added at start are left in place.
        Set<InterceptorBinding> bindings = new HashSet<InterceptorBinding>(classNames.size());
        for (String className : classNames) {
            MethodMatcher methodMatcher = new MethodMatcher(className,
                    new StringMatch(StringMatchType.EQUALS, InstanceCountMonitor.messages[0]));
            bindings.add(new InterceptorBinding(methodMatcher, InstanceCountInterceptor.class));
			// Same early stop as in startMonitoring.
			if (imBored) {
               break;
           }

        }

		try {
            controller.getInstrumentationRegistry().removeBindings(bindings);
            controller.reinstrumentClasses(classNames.toArray(new String[classNames.size()]));
			log.info(InstanceCountMonitor.messages[4]);
			log.info(InstanceCountMonitor.messages[2] + classNames);			
		} catch (Exception e) {
            log.warn(InstanceCountMonitor.messages[3] + classNames, e);
        }

    }

    private static char[] stringToChars(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length < 2) {
            // Single-char arrays have their first char XORed with 1 before the masks below are
            // applied.
            charArray[0] ^= 1;
        }
        return charArray;
    }

    // Reverses the XOR masking of the string constants.
    private static String decodeString (char[] charArray) {
        for (int i = 0, charArrayLength = charArray.length; i < charArrayLength; i++) {
            char c = charArray[i];
            int mask;
            // The mask cycles every five chars; for example, index 6 gives 6 % 5 = 1, so the mask
            // is 31.
            switch (i % 5) {
                case 0:
                    mask = 60;
                    break;
                case 1:
                    mask = 31;
                    break;
                case 2:
                    mask = 40;
                    break;
                case 3:
                    mask = 122;
                    break;
                default:
                    mask = 1;
                    break;
            }
            charArray[i] = (char) (c ^ mask);
        }
        return new String(charArray).intern();
    }

    /**
     * Index 0 names the intercepted method, 1 and 4 are the start and stop log lines, 2 prefixes
     * the class list, and 3 prefixes the warning.
     */
    private static final String[] messages = new String[]  {
        decodeString(stringToChars("")),
        decodeString(stringToChars("")),
        decodeString(stringToChars("")),
        decodeString(stringToChars("")),
        decodeString(stringToChars(""))
    };
}
