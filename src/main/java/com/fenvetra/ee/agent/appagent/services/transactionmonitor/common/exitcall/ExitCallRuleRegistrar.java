/*
 * Turns exit-call match rules into interceptor bindings, so that the methods each rule names are
 * intercepted by ListMessageParser. The constructor keeps the instrumentation context and binds
 * ListMessageParser by name in the boot registry. registerRules walks the list. For each rule,
 * registerRule picks an entry-context kind from the match type, using the rule name as an exact
 * method-name match. registerBinding then pairs that context with ListMessageParser and adds it to
 * the context's registry, logging instead of throwing when the add fails.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnnotationEntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.protocol.agent.util.AgentFlags;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import org.apache.log4j.Logger;

import java.util.List;

public class ExitCallRuleRegistrar {
    private static final Logger log;
    private InstrumentationContext context;
    private static final String[] strings;

    public ExitCallRuleRegistrar(InstrumentationContext context) {
        this.context = context;
        // This runs once per registrar, before registerRules adds any binding that names
        // ListMessageParser.
        InterceptorClassRegistryBoot.bindClass(ListMessageParser.class.getName(), ListMessageParser.class);
    }

    public void registerRules(List<ExitCallMatchRule> rules) {
        // With AgentFlags.loopBreak set, only the first rule in the list is registered. Otherwise
        // each rule is registered in list order, and a null list throws NullPointerException.
        boolean stop = AgentFlags.loopBreak;
        for (ExitCallMatchRule rule : rules) {
            this.registerRule(rule);
            if (!stop) continue;
            break;
        }
    }

    private void registerRule(ExitCallMatchRule rule) {
        boolean stop = AgentFlags.loopBreak;
        // The match value is a class, interface, superclass or annotation name, depending on the
        // match type, and the rule name is the method to match exactly.
        POJOMatchType matchType = rule.getMatchType();
        String matchValue = rule.getMatchValue();
        String methodName = rule.getRuleName();
        if (log.isDebugEnabled()) {
            log.debug(strings[3] + matchType + "");
        }
        // while the flag is set, each case also registers the rules of the cases after it
        switch (matchType) {
            // A null match type throws at the switch, and a type outside these four cases
            // registers nothing, since there is no default.
            case MATCHES_CLASS: {
                MethodMatcher entryContext;
                // Exact class name plus exact method name: a rule with value com.x.Sender and name
                // send yields a matcher for Sender.send only.
                entryContext = new MethodMatcher(matchValue, new StringMatch(StringMatchType.EQUALS, methodName));
                // Writes the class and method to standard output on every class-name registration,
                // regardless of log level.
                System.out.println(strings[2] + matchValue + strings[1] + methodName);
                this.registerBinding(entryContext);
                if (!stop) {
                    return;
                }
            }
            case IMPLEMENTS_INTERFACE: {
                ExitRuleHandler entryContext;
                entryContext = new ExitRuleHandler(matchValue, new StringMatch(StringMatchType.EQUALS, methodName));
                this.registerBinding(entryContext);
                if (!stop) {
                    return;
                }
            }
            case INHERITS_FROM_CLASS: {
                ClassMatchRule2 entryContext;
                entryContext = new ClassMatchRule2(matchValue, new StringMatch(StringMatchType.EQUALS, methodName));
                this.registerBinding(entryContext);
                if (!stop) {
                    return;
                }
            }
            case HAS_CLASS_ANNOTATION: {
                AnnotationEntryContext entryContext;
                entryContext = new AnnotationEntryContext(matchValue, new StringMatch(StringMatchType.EQUALS, methodName));
                this.registerBinding(entryContext);
                // The last case returns unconditionally, so fall-through ends here.
                return;
            }
        }
    }

    private void registerBinding(EntryContext entryContext) {
        // Every binding, whatever the match type, uses ListMessageParser as its interceptor.
        InterceptorBinding binding = new InterceptorBinding(entryContext, ListMessageParser.class);
        // Catching Throwable keeps a failing registry add from aborting the remaining rules; the
        // failure is only logged as a warning.
        try {
            this.context.getInstrumentationRegistry().addInterceptorBinding(binding);
        }
        catch (Throwable e) {
            log.warn(strings[0], e);
        }
    }

    /**
     * A one-char input has its char XORed with 83 before decoding; longer inputs pass through
     * unchanged.
     */
    private static char[] stringToChars(String s) {
        char[] ca = s.toCharArray();
        if (ca.length < 2) {
            int n = 0;
            ca[n] = (char) (ca[n] ^ 83);
        }
        return ca;
    }

    /**
     * XORs each char in place with a key that cycles every five positions, then returns the
     * interned string; the argument array is modified.
     */
    private static String decode(char[] ca) {
        String s;
        int n = 0;
        int n2 = ca.length;
        while (n < n2) {
            ca[n] = (char) (ca[n] ^ (n % 5 == 0 ? (int) '{' : (n % 5 == 1 ? (int) 'R' : (n % 5 == 2 ? (int) '5' : (n % 5 == 3 ? (int) 'w' : 'S')))));
            ++n;
        }
        s = new String(ca);
        return s.intern();
    }

    static {
        // Filled in the static initializer, so the messages and logger are set before any
        // constructor or method runs.
        String[] stringArray = new String[4];
        stringArray[0] = ExitCallRuleRegistrar.decode(ExitCallRuleRegistrar.stringToChars(""));
        stringArray[1] = ExitCallRuleRegistrar.decode(ExitCallRuleRegistrar.stringToChars(""));
        stringArray[2] = ExitCallRuleRegistrar.decode(ExitCallRuleRegistrar.stringToChars(""));
        stringArray[3] = ExitCallRuleRegistrar.decode(ExitCallRuleRegistrar.stringToChars(""));
        strings = stringArray;
        log = Logger.getLogger(ExitCallRuleRegistrar.decode(ExitCallRuleRegistrar.stringToChars("")));
    }
}
