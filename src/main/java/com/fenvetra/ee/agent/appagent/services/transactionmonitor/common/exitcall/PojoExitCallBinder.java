/*
 * Registers bytecode interceptors for exit-call rules, one rule at a time. The constructor makes
 * both interceptor classes known to the boot registry. bindRules then turns each rule's match type
 * into an entry context built from its class name and method name. bindInterceptor attaches either
 * the async or the synchronous interceptor to that context in the instrumentation registry. A
 * failure while adding a binding is logged, and the remaining rules are still bound.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AnnotationEntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.EntryContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ExitRuleHandler;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatchRule2;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import org.apache.log4j.Logger;

import java.util.List;

public class PojoExitCallBinder {
	private static final Logger LOG = Logger.getLogger(str(stringToChars("")));

	/**
	 * Supplies the instrumentation registry that receives every binding.
	 */
	private InstrumentationContext context;
	private static final String[] strings = { str(stringToChars("")),str(stringToChars("")),
			str(stringToChars("")),str(stringToChars("")),str(stringToChars(""))};

	public PojoExitCallBinder(InstrumentationContext context) {
		this.context = context;

		// Both interceptor classes are bound by name here, before any binding that names them is
		// added.
		InterceptorClassRegistryBoot.bindClass(ParameterExitCall.class.getName(), ParameterExitCall.class);

		InterceptorClassRegistryBoot.bindClass(CustomAsyncExitCall.class.getName(), CustomAsyncExitCall.class);
	}

	/**
	 * Expects a non-null list and binds the rules in list order.
	 */
	public void bindRules(List<ExitCallCache> rules) {
		for (ExitCallCache rule : rules)
			bindRule(rule);
	}

	/**
	 * Each match type maps to one entry context, and every context uses an EQUALS match on the
	 * method name. The class name is read as a class, interface, superclass or annotation name
	 * depending on the type. A type outside these four binds nothing.
	 */
	private void bindRule(ExitCallCache rule) {
		POJOMatchType type = rule.getMatchType();
		String className = rule.getClassName();
		String methodName = rule.getMethodName();

		if (LOG.isDebugEnabled()) {
			LOG.debug(strings[4] + type + "");
		}

		// Stays null for MATCHES_CLASS, which passes its MethodMatcher straight to
		// bindInterceptor.
		EntryContext entryContext = null;
		switch (type) {
		case MATCHES_CLASS:
			MethodMatcher matcher = new MethodMatcher(className, new StringMatch(
					StringMatchType.EQUALS, methodName));
			System.out.println(strings[2] + className + strings[3] + methodName);

			bindInterceptor(matcher, rule.getEntryFlag());
			break;
		case IMPLEMENTS_INTERFACE:
			entryContext = new ExitRuleHandler(className, new StringMatch(
					StringMatchType.EQUALS, methodName));
			bindInterceptor(entryContext, rule.getEntryFlag());
			break;
		case INHERITS_FROM_CLASS:
			entryContext = new ClassMatchRule2(className, new StringMatch(
					StringMatchType.EQUALS, methodName));
			bindInterceptor(entryContext, rule.getEntryFlag());
			break;
		case HAS_CLASS_ANNOTATION:
			entryContext = new AnnotationEntryContext(className, new StringMatch(
					StringMatchType.EQUALS, methodName));
			bindInterceptor(entryContext, rule.getEntryFlag());
			break;
		default:
			break;
		}
	}
	/**
	 * The entry flag picks the interceptor: true binds CustomAsyncExitCall, false binds
	 * ParameterExitCall.
	 */
	private void bindInterceptor(EntryContext entryContext, boolean entryFlag) {
		if (entryFlag) {
			InterceptorBinding asyncBinding = new InterceptorBinding(
					entryContext, CustomAsyncExitCall.class);
			// Any Throwable, errors included, is caught, so one rejected binding only logs a
			// warning.
			try {
				this.context.getInstrumentationRegistry().addInterceptorBinding(asyncBinding);
			} catch (Throwable thr) {
				LOG.warn(strings[0], thr);
			}
		} else {
			InterceptorBinding synchronousBinding = new InterceptorBinding(
					entryContext, ParameterExitCall.class);
			try {
				this.context.getInstrumentationRegistry().addInterceptorBinding(
						synchronousBinding);
			} catch (Throwable thr) {
				LOG.warn(strings[1], thr);
			}
		}
	}

    /**
     * Char-array helper for str, with 0x7B as the one-char mask.
     */
    private static char[] stringToChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 0x7B);
        }
        return chars;
    }

    // Decodes an obfuscated string constant in place.
    private static String str(char[] arr) {
        // XORs each char in place with a key picked by i % 5 and interns the result.
        for (int i = 0, len = arr.length; i < len; i++) {
            char c = arr[i];
            char kc;
            switch (i % 5) {
                case 0:
                    kc = 0x1D;
                    break;
                case 1:
                    kc = 0x26;
                    break;
                case 2:
                    kc = 0x30;
                    break;
                case 3:
                    kc = 0x28;
                    break;
                default:
                    kc = 0x7B;
            }

            arr[i] = (char)(c ^ kc);
        }
        return new String(arr).intern();
    }
}
