/*
 * Builds a transaction node whose raw name is the string result of a method invoked by reflection
 * on args[0], and which also keeps a suffix taken from that string. getRawName returns the full
 * value and getSuffix returns the suffix, or a default when none could be derived. A
 * ReflectionException is logged unless it is marked suppressed and leaves value2 null. In that
 * case getRawName returns null while getSuffix still returns the default.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reflective Suffix Context
 */
public class ReflectiveSuffixContext extends TransactionNode {

    private static final Logger logger;
    private String value2;
    private String suffix;

    /**
     * Index 0 is the error message, index 1 the name of the method invoked on args[0], and index 2
     * the default suffix.
     */
    private static final String strings4[];

    public ReflectiveSuffixContext(Object[] args, AbstractExitInterceptor exitInterceptor) {
        super(exitInterceptor);
        try {
            this.value2 = String.valueOf(ReflectionUtil.invokeMethod(args[0], strings4[1]));
            if(this.value2 != null) {
                // The suffix is the last segment of the value
                String as[] = this.value2.split("");
                // An empty value2 splits into a single empty string, so suffix becomes empty and
                // the default below replaces it.
                if(as.length != 0) this.suffix = as[as.length - 1];
            }

        } catch(ReflectionException reflectionException2) {
            if(!reflectionException2.isSuppressed()) ReflectiveSuffixContext.logger.error(strings4[0], reflectionException2);
        }

        // Covers both a failed invocation, where suffix was never set, and an empty result.
        if(StringUtils.isEmpty(this.suffix)) this.suffix = strings4[2];

    }

    @Override
    public String getRawName() {
        return this.value2;
    }

    public String getSuffix() {
        return this.suffix;
    }

    static {
        String s = "";
        logger = Logger.getLogger(decode(decodeChars(s)));
        String as[] = new String[3];
        as[0] = decode(decodeChars(s));
        as[1] = decode(decodeChars(s));
        as[2] = decode(decodeChars(s));
        strings4 = as;
    }

    private static char[] decodeChars(String s) {
        char ac[] = s.toCharArray();
        if(ac.length < 2) ac[0] ^= 126;
        return ac;
    }

    // Reverses the XOR obfuscation of a string constant
    private static String decode(char ac[]) {
        int j;
        int l = j = ac.length;
        for(int i = 0; l > i; i++) {
            char c;
            switch(i % 5) {
                case 0: // '\0'
                    c = 'F';
                    break;

                case 1: // '\001'
                    c = '\026';
                    break;

                case 2: // '\002'
                    c = '\t';
                    break;

                case 3: // '\003'
                    c = 'W';
                    break;

                default:
                    c = '~';
                    break;
            }
            ac[i] ^= c;
        }

        return (new String(ac)).intern();
    }
}
