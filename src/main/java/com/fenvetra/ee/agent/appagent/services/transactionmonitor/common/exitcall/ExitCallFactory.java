/*
 * Holds a static list of exit-call caches and finds the first one that matches a running method,
 * as described by a MethodExecutionEnvironment. findCache returns null until setCaches has
 * supplied a list. When the environment has an invoked object, matching uses that object's runtime
 * class under the cache's match type. Otherwise it compares the declared class name and the method
 * name exactly.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import org.apache.log4j.Logger;

import java.util.List;

public class ExitCallFactory {
	private static final Logger LOG = Logger.getLogger(str(stringToChars("")));
	/**
	 * Replaced wholesale by setCaches; null means no caches have been configured yet.
	 */
	private static List<ExitCallCache> caches;
	private static final String[] strings = { str(stringToChars("")), str(stringToChars(""))};

	public static void setCaches(List<ExitCallCache> caches) {
		ExitCallFactory.caches = caches;
	}

	/**
	 * Walks the list in order and returns the first match, so earlier caches take priority when
	 * several fit.
	 */
	public static ExitCallCache findCache(MethodExecutionEnvironment env) {
		if (caches == null)
			return null;

		for (ExitCallCache cache : caches) {
			// Only a non-null invoked object allows the type-aware match; without one, name
			// equality is the only test.
			if (env.getInvokedObject() != null) {
				if (matchesInvoked(env.getInvokedObject().getClass(), env.getMethodName(), cache))
					return cache;
			} else {
				if (LOG.isDebugEnabled()) {
					LOG.debug(strings[0] + env.getClassName() + strings[1] + env.getMethodName() + "");
				}

				if (matchesNames(env.getClassName(), env.getMethodName(), cache))
					return cache;
			}
		}
		return null;
	}

	/**
	 * Needs both the type rule and an exact, case-sensitive method name match.
	 */
	public static boolean matchesInvoked(Class<?> clazz, String methodName, ExitCallCache cache) {
		if (matchesType(clazz, cache)) {
			return cache.getMethodName().equals(methodName);
		}
		return false;
	}

	/**
	 * Reads the cache's class name according to the match type: an exact class name, an
	 * implemented interface, a superclass, or a class annotation. Any other type returns false.
	 */
	private static boolean matchesType(Class<?> clazz, ExitCallCache cache) {
		POJOMatchType type = cache.getMatchType();
		switch (type) {
		case MATCHES_CLASS:
			return cache.getClassName().equals(clazz.getName());
		case IMPLEMENTS_INTERFACE:
			return ReflectionUtil.implementsInterface(clazz, cache.getClassName());
		case INHERITS_FROM_CLASS:
			return ReflectionUtil.isSubclassOf(clazz, cache.getClassName());
		case HAS_CLASS_ANNOTATION:
			return ReflectionUtil.hasClassAnnotation(clazz, cache.getClassName());
		}
		return false;
	}

	/**
	 * Plain string equality on both names, with no look at the type hierarchy.
	 */
	private static boolean matchesNames(String className, String methodName, ExitCallCache cache) {
		if (cache.getClassName().equals(className)) {
			return cache.getMethodName().equals(methodName);
		}
		return false;
	}

    /**
     * Same char-array helper as in the other handlers, with 0x0D as the one-char mask.
     */
    private static char[] stringToChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 13);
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
                    kc = 0x16;
                    break;
                case 1:
                    kc = 0x1F;
                    break;
                case 2:
                    kc = 0x69;
                    break;
                case 3:
                    kc = 0x01;
                    break;
                default:
                    kc = 0x0D;
            }

            arr[i] = (char)(c ^ kc);
        }
        return new String(arr).intern();
    }
}
