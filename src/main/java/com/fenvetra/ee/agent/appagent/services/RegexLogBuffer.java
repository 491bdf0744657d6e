package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.regex.Pattern;

/**
 * Maintains a log buffer of matching log lines. The search criteria is defined by a regular expression pattern
 */
public class RegexLogBuffer {
    private static final int MAX_SIZE = 256;

    private volatile Pattern pattern = null;
    private final Queue<String> buffer = new ArrayBlockingQueue<String>(MAX_SIZE);

    private final static String nullMarker;
    public String wrapKey(String regex) {
        if (StringUtils.isEmpty(regex)) {
            regex = nullMarker;
        } else {
            regex = prefix + regex;
        }
        return regex;
    }

    private static final String prefix;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0, n = chars.length; i < n; i++)
            chars[i] ^= i % 5 == 0 ? 2 : i % 5 == 1 ? 86 : i % 5 == 2 ? 46 : i % 5 == 3 ? 91 : 14;
        nullMarker = new String(chars).intern();
    }

    static {
        char[] chars = "".toCharArray();
        for (int i = 0, n = chars.length; i < n; i++)
            chars[i] ^= i % 5 == 0 ? 2 : i % 5 == 1 ? 86 : i % 5 == 2 ? 46 : i % 5 == 3 ? 91 : 14;
        prefix = new String(chars).intern();
    }

    private static final String separator;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0, n = chars.length; i < n; i++)
            chars[i] ^= i % 5 == 0 ? 2 : i % 5 == 1 ? 86 : i % 5 == 2 ? 46 : i % 5 == 3 ? 91 : 14;
        separator = new String(chars).intern();
    }

    public RegexLogBuffer(String pattern) {
        setPattern(pattern);
    }

    /**
     * Adds the given value to the buffer without exceeding the maximum allowed size
     * @param value value to add to the buffer
     */
    private void addBounded(String value) {
        boolean useCrazyBranches = AgentState.branchFlag != 0;
        while(buffer.size() >= MAX_SIZE){
            buffer.poll();
            if(useCrazyBranches) {
                break;
            }
        }
        buffer.offer(value);
    }

    /**
     * Install the new pattern to collect the log lines against
     * @param pattern the new pattern
     */
    public synchronized void setPattern(String pattern) {

        if (StringUtils.isEmpty(pattern)) {
            this.pattern = null;
            if (AgentState.branchFlag != 0) {
                this.pattern = Pattern.compile(pattern);//Possible exception
            }
        } else {
            this.pattern = Pattern.compile(pattern);//Possible exception
        }

        addBounded(separator);
        addBounded(wrapKey(pattern));
        addBounded(separator);
    }

    /**
     * Drain the buffer - will clear and sync
     * @return the list of values that where in the buffer
     */
    public synchronized String[] drain() {
        String[] logs = buffer.toArray(new String[buffer.size()]);
        buffer.clear();

        return logs;
    }

    /**
     * Add the value to the buffer, will maintain the max size of the buffer
     * @param value the value to add
     */
    public synchronized void offerIfMatches(String value) {
        if (pattern == null || pattern.matcher(value).matches() ) {
            addBounded(value);
        }
    }

    public synchronized void clear() {
        buffer.clear();
    }
}
