/*
 * Builds a transaction node named from the first interceptor argument. The constructor reads two
 * fields of args[0] by reflection, converts each to a string, and falls back to default strings
 * for any value left empty. getRawName and getName2 both return the primary name, and getLabel
 * returns the secondary one. A ReflectionException is logged unless it is marked suppressed and
 * does not stop construction, so the node still gets default names.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reflective Name Context
 */
public class ReflectiveNameContext extends TransactionNode {

    private static final Logger logger;
    private String primaryName;
    private String secondaryName;
    /**
     * Index 0 is the default secondary name, 1 the primary field name, 2 the error message, 3 the
     * secondary field name, and 4 the default primary name.
     */
    private static final String strings2[];

    public ReflectiveNameContext(Object[] args, AbstractExitCallInterceptor context) {
        super(context);
        // args must be non-null with at least one element; there is no length check here, so an
        // empty array throws before any field is read.
        Object obj = args[0];
        try {
            // String.valueOf turns a null field value into the text "null", which is not empty.
            // The defaults below therefore apply only when a field holds an empty string or
            // reflection failed before the assignment.
            this.primaryName = String.valueOf(ReflectionUtil.getFieldValue(obj, strings2[1]));
            // If the primary read throws, this line is skipped and both names take defaults. If
            // only this read throws, primaryName keeps its value and only secondaryName takes the
            // default.
            this.secondaryName = String.valueOf(ReflectionUtil.getFieldValue(obj, strings2[3]));
        } catch(ReflectionException reflectionException2) {
            if(!reflectionException2.isSuppressed()) ReflectiveNameContext.logger.error(strings2[2], reflectionException2);
        }
        if(StringUtils.isEmpty(this.primaryName)) this.primaryName = strings2[4];
        if(StringUtils.isEmpty(this.secondaryName)) this.secondaryName = strings2[0];
    }

    @Override
    public String getRawName() {
        return this.primaryName;
    }

    public String getName2() {
        return this.primaryName;
    }

    public String getLabel() {
        return this.secondaryName;
    }

    static {
        String s = "";
        logger = Logger.getLogger(decode(decodeChars(s)));
        String as[] = new String[5];
        as[0] = decode(decodeChars(s));
        as[1] = decode(decodeChars(s));
        as[2] = decode(decodeChars(s));
        as[3] = decode(decodeChars(s));
        as[4] = decode(decodeChars(s));
        strings2 = as;
    }

    private static char[] decodeChars(String s) {
        char ac[] = s.toCharArray();
        if(ac.length < 2) ac[0] ^= 41;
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
                    c = '@';
                    break;

                case 1: // '\001'
                    c = '[';
                    break;

                case 2: // '\002'
                    c = '\'';
                    break;

                case 3: // '\003'
                    c = 'D';
                    break;

                default:
                    c = ')';
                    break;
            }
            ac[i] ^= c;
        }

        return (new String(ac)).intern();
    }
}
