package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.protocol.agent.util.AgentFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.List;

public class ExitCallMatcher {
    private static final Logger log;
    private static List<ExitCallMatchRule> rules;
    private static final String[] strings;

    public static void setRules(List<ExitCallMatchRule> rules) {
        ExitCallMatcher.rules = rules;
    }

    public static ExitCallMatchRule findMatchingRule(MethodExecutionEnvironment ctx) {
        boolean stop = AgentFlags.loopBreak;
        if (rules == null) {
            return null;
        }
        for (ExitCallMatchRule rule : rules) {
            if (ctx.getInvokedObject() != null) {
                if (ExitCallMatcher.matchesMethod(ctx.getInvokedObject().getClass(), ctx.getMethodName(), rule)) {
                    return rule;
                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug(strings[0] + ctx.getClassName() + strings[1] + ctx.getMethodName() + "");
                }
                if (ExitCallMatcher.matchesNames(ctx.getClassName(), ctx.getMethodName(), rule)) {
                    return rule;
                }
            }
            if (stop) {
                break;
            }
        }
        return null;
    }

    public static boolean matchesMethod(Class clazz, String methodName, ExitCallMatchRule rule) {
        if (ExitCallMatcher.matchesClass(clazz, rule) && rule.getRuleName().equals(methodName)) {
            return true;
        }
        return false;
    }

    private static boolean matchesClass(Class clazz, ExitCallMatchRule rule) {
        switch (rule.getMatchType()) {
            case MATCHES_CLASS: {
                return rule.getMatchValue().equals(clazz.getName());
            }
            case IMPLEMENTS_INTERFACE: {
                return ReflectionUtil.implementsInterface(clazz, rule.getMatchValue());
            }
            case INHERITS_FROM_CLASS: {
                return ReflectionUtil.isSubclassOf(clazz, rule.getMatchValue());
            }
            case HAS_CLASS_ANNOTATION: {
                return ReflectionUtil.hasClassAnnotation(clazz, rule.getMatchValue());
            }
        }
        return false;
    }

    private static boolean matchesNames(String className, String methodName, ExitCallMatchRule rule) {
        if (rule.getMatchValue().equals(className) && rule.getRuleName().equals(methodName)) {
            return true;
        }
        return false;
    }

    private static char[] stringToChars(String s) {
        char[] ca = s.toCharArray();
        if (ca.length < 2) {
            int n = 0;
            ca[n] = (char) (ca[n] ^ 92);
        }
        return ca;
    }

    private static String decode(char[] ca) {
        String s;
        int n = 0;
        int n2 = ca.length;
        while (n < n2) {
            ca[n] = (char) (ca[n] ^ (n % 5 == 0 ? (int) '&' : (n % 5 == 1 ? (int) '\u0006' : (n % 5 == 2 ? (int) '\u0012' : (n % 5 == 3 ? (int) 'd' : '\\')))));
            ++n;
        }
        s = new String(ca);
        return s.intern();
    }

    static {
        String[] stringArray = new String[2];
        stringArray[0] = ExitCallMatcher.decode(ExitCallMatcher.stringToChars(""));
        stringArray[1] = ExitCallMatcher.decode(ExitCallMatcher.stringToChars(""));
        strings = stringArray;
        log = Logger.getLogger(ExitCallMatcher.decode(ExitCallMatcher.stringToChars("")));
    }
}
