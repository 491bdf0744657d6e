/*
 * Builds one string from a request object by reading a fixed list of property names, held as
 * segments split from the constructor's string, one after another through the ServletRequestInfo
 * given at construction, which reads each value by reflection. resolve joins the values in segment
 * order and gives up with null as soon as any one of them is missing or empty.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.Arrays;

public class PropertyAccessor
{
    /**
     * Fixed at construction; resolve reads them in array order.
     */
    private final String[] segments;
    final ServletRequestInfo pathAccessor;
    private static final String[] strings;
    
    static {
        final String[] decoded = new String[2];
        final char[] charArray = "".toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            charArray[i] ^= (char)((i % 5 == 0) ? 98 : ((i % 5 == 1) ? 107 : ((i % 5 == 2) ? 19 : ((i % 5 == 3) ? 23 : 17))));
        }
        decoded[0] = new String(charArray).intern();
        final char[] charArray2 = "".toCharArray();
        for (int n = charArray2.length, j = 0; j < n; ++j) {
            charArray2[j] ^= (char)((j % 5 == 0) ? 98 : ((j % 5 == 1) ? 107 : ((j % 5 == 2) ? 19 : ((j % 5 == 3) ? 23 : 17))));
        }
        decoded[1] = new String(charArray2).intern();
        strings = decoded;
    }
    
    public PropertyAccessor(final ServletRequestInfo pathAccessor, final String s) {
        this.pathAccessor = pathAccessor;
        this.segments = s.split("");
    }
    
    /**
     * Returns null when there are no segments, or when any segment's value is null or prints as
     * empty; otherwise it returns the joined values. When AgentState.exitLoops is set, only the
     * first segment is read.
     */
    public String resolve(final Object o) {
        final boolean exitLoops = AgentState.exitLoops;
        StringBuilder sb2 = null;
        final String[] segments = this.segments;
        final int n2 = segments.length;
        int i = 0;
        while (i < n2) {
            final String s = segments[i];
            final Object propertyOf = this.pathAccessor.getProperty(o, s);
            if (propertyOf != null && !StringUtils.isEmpty(String.valueOf(propertyOf))) {
                if (sb2 == null) {
                    sb2 = new StringBuilder();
                }
                // Values that already start with '/' skip the extra append on the next line.
                if (String.valueOf(propertyOf).charAt(0) != '/') {
                    sb2.append("");
                }
                sb2.append(propertyOf);
                ++i;
                if (exitLoops) {
                    break;
                }
                continue;
            }
            else {
                return null;
            }
        }
        return (sb2 != null) ? sb2.toString() : null;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(PropertyAccessor.strings[1]);
        sb.append(PropertyAccessor.strings[0]).append(Arrays.toString(this.segments));
        sb.append('}');
        return sb.toString();
    }
}
