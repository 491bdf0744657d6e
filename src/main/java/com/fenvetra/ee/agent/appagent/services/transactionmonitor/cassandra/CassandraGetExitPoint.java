/*
 * Records Cassandra call details for snapshots under its own registry id, with a name, description
 * and logger name decoded in the static block. collectProperties maps three positional call
 * arguments to name-value pairs: a key formatted by the base buffer rule, key/value fields read
 * reflectively, and a property from invoking a method on the third.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import org.apache.log4j.Logger;

import java.util.List;

public class CassandraGetExitPoint extends CassandraExitPointBase {
    private static final String interceptorName;
    private static final String interceptorDescription;
    private static final Logger LOG4;
    private static final int interceptorId;
    static {
        interceptorDescription = decodeString(prepareChars(""));
        interceptorName = decodeString(prepareChars(""));
        LOG4 = Logger.getLogger(decodeString(prepareChars("")));
        interceptorId = FastInterceptorClassRegistry.Id.CassandraGetExitPointInterceptor.ordinal();
    }

    @Override
    public int getInterceptorId() {
        return CassandraGetExitPoint.interceptorId;
    }

    @Override
    public String getName() {
        return CassandraGetExitPoint.interceptorName;
    }

    @Override
    public String getDescription() {
        return CassandraGetExitPoint.interceptorDescription;
    }

    @Override
    protected void collectProperties(final Object o, final Object[] array, final List<NameValuePair> list) {
        // Needs at least three arguments. The first must be null or a ByteBuffer because
        // addKeyProperty casts it without a check, and null yields an empty value.
        this.addKeyProperty(array[0], list);
        // Each of the two fields is added only when non-null and non-empty, so this call may add
        // nothing.
        this.addKeyValueProperties(array[1], list);
        // A ReflectionException here is logged unless suppressed, leaving the properties already
        // added in place.
        this.addMethodResultProperty(array[2], list);
    }

    private static char[] prepareChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2) {
            final char[] array = charArray;
            final int n = 0;
            array[n] ^= '%';
        }
        return charArray;
    }

    /**
     * XORs each char in place with a key picked by index mod 5, e.g. index 6 gives 6 % 5 = 1 and
     * key '7', then interns the result.
     */
    private static String decodeString(final char[] array) {
        final int length = array.length;
        final char[] array2 = array;
        for (int i = 0; length > i; ++i) {
            final char[] array3 = array2;
            final int n = i;
            final char c = array3[n];
            char c2;
            switch (i % 5) {
                case 0: {
                    c2 = 'I';
                    break;
                }
                case 1: {
                    c2 = '7';
                    break;
                }
                case 2: {
                    c2 = '\b';
                    break;
                }
                case 3: {
                    c2 = 'm';
                    break;
                }
                default: {
                    c2 = '%';
                    break;
                }
            }
            array3[n] = (char)(c ^ c2);
        }
        return new String(array2).intern();
    }
}
