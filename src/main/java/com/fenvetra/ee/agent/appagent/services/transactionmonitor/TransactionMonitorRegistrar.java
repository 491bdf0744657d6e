package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.InterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.bciengine.BciEngineException;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;
import org.apache.log4j.Logger;

public class TransactionMonitorRegistrar {
    private static Logger logger;
    public static final String ruleName;
    public static final String matchPattern;
    private InstrumentationEngine bciSession;
    private static final String errorSuffix;

    static {
        errorSuffix = TransactionMonitorRegistrar.decodeString(TransactionMonitorRegistrar.stringToChars(""));
        matchPattern = TransactionMonitorRegistrar.decodeString(TransactionMonitorRegistrar.stringToChars(""));
        ruleName = TransactionMonitorRegistrar.decodeString(TransactionMonitorRegistrar.stringToChars(""));
        logger = Logger.getLogger(TransactionMonitorRegistrar.decodeString(TransactionMonitorRegistrar.stringToChars("")));
    }

    public TransactionMonitorRegistrar(InstrumentationContext instrumentationContext) {
        this.bciSession = new InstrumentationEngine(logger, instrumentationContext);
        InterceptorClassRegistryBoot.bindClass(StringMatchInterceptor.class.getName(), StringMatchInterceptor.class);
    }

    public void start() {
        this.bciSession.beginRegistration();
        MethodMatcher methodMatcher = new MethodMatcher(ruleName, new StringMatch(StringMatchType.EQUALS, matchPattern));
        InterceptorBinding interceptorBinding = new InterceptorBinding(methodMatcher, StringMatchInterceptor.class);
        this.bciSession.addInterceptorBinding(interceptorBinding);
        try {
            this.bciSession.commitRegistration();
        }
        catch (BciEngineException bciEngineException) {
            bciEngineException.log(logger, this.getClass().getSimpleName() + errorSuffix);
        }
    }

    // First step of decoding an obfuscated string literal: single-character strings get an extra XOR.
    private static char[] stringToChars(String string) {
        char[] arrc = string.toCharArray();
        if (arrc.length >= 2) return arrc;
        int n = 0;
        arrc[n] = (char)(arrc[n] ^ 36);
        return arrc;
    }

    // Second step: XORs each character with a rotating five-value key.
    private static String decodeString(char[] arrc) {
        int n = arrc.length;
        for (int i = 0; i < n; ++i) {
            char c;
            switch (i % 5) {
                case 0: {
                    c = '\u0005';
                    break;
                }
                case 1: {
                    c = '\u0015';
                    break;
                }
                case 2: {
                    c = 'c';
                    break;
                }
                case 3: {
                    c = 'X';
                    break;
                }
                default: {
                    c = '$';
                }
            }
            arrc[i] = (char)(arrc[i] ^ c);
        }
        return new String(arrc).intern();
    }

}
