/*
 * Builds a transaction node whose name comes from one field of the first interceptor argument,
 * read by reflection and converted to a string. If the read fails or yields an empty string, a
 * default name is used. getRawName and getAlias2 return the same value. A ReflectionException is
 * logged unless it is marked suppressed, and construction continues.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reflective Name Only Context
 */
public class ReflectiveNameOnlyContext extends TransactionNode {

    private static final Logger logger;
    private String name2;
    /**
     * Index 0 is the error message, index 1 the field name, and index 2 the default name.
     */
    private static final String strings3[];

    public ReflectiveNameOnlyContext(Object[] args, CustomExitInterceptor exitInterceptor) {
        super(exitInterceptor);
        Object obj = null;
        // With null or empty args, obj stays null and is still passed to getFieldValue, so the
        // outcome then depends on how that call treats a null target.
        if(args != null && args.length > 0) obj = args[0];
        try {
            // String.valueOf turns a null field value into the text "null", which is non-empty, so
            // the default below does not replace it.
            this.name2 = String.valueOf(ReflectionUtil.getFieldValue(obj, strings3[1]));
        } catch(ReflectionException e) {
            if(!e.isSuppressed()) ReflectiveNameOnlyContext.logger.error(strings3[0], e);
        }

        // The default applies when the field held an empty string or the read threw before name2
        // was set.
        if(StringUtils.isEmpty(this.name2)) this.name2 = strings3[2];
    }

    @Override
    public String getRawName() {
        return this.name2;
    }

    public String getAlias2() {
        return this.name2;
    }

    static {
        String s = "";
        logger = Logger.getLogger(decode(decodeChars(s)));
        String as[] = new String[3];
        as[0] = decode(decodeChars(s));
        as[1] = decode(decodeChars(s));
        as[2] = decode(decodeChars(s));
        strings3 = as;
    }

    private static char[] decodeChars(String s) {
        char ac[] = s.toCharArray();
        if(ac.length < 2) ac[0] ^= 35;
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
                    c = '>';
                    break;

                case 1: // '\001'
                    c = 'k';
                    break;

                case 2: // '\002'
                    c = '3';
                    break;

                case 3: // '\003'
                    c = 'i';
                    break;

                default:
                    c = '#';
                    break;
            }
            ac[i] ^= c;
        }

        return (new String(ac)).intern();
    }
}
