/*
 * Static helpers that pull values out of objects reached only by reflection, by invoking members
 * or reading fields whose names come from the strings table. Most helpers first invoke strings[5]
 * on the given object, then invoke one more member on that result. Host and port go through
 * readNameField and readPortField, which fall back to strings[24] and -1 when a step yields null.
 * Sequences are turned into Java arrays, lists or single matches through ScalaSeqUtils, with the
 * converters and NameFilter instances held here. buildExitCallInfo and getHeaderNames also read
 * and update the shared static counters AgentState.toggle and AgentState.counter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InterceptionUtils {
    /**
     * Returned by getLogger for other classes in this package; the helpers themselves log through
     * the logger their caller passes in.
     */
    private static final Logger LOG = Logger.getLogger(getString(""));
    private static final String LOADER_CLASS_NAME = getString("");
    private static final String UNUSED_NAME = getString("");
    public static final String DEFAULT_NAME = getString("");
    public static final ObjectFilter ACCEPT_ALL = new AcceptAll();

    /**
     * Helpers index this table by position, as member names to invoke or read and as log messages,
     * so inserting or removing an entry shifts every index after it; it holds 27 entries and index
     * 26 is the highest used.
     */
    private static final String[] strings = new String[]{
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
            getString(""),
    };
    /**
     * Built from strings[8], the same value applyDisplayName passes as className to
     * createInstance.
     */
    private static final NameFilter NAME_FILTER = new NameFilter(strings[8]);
    private static final Converter<Object, String> STRING_CONVERTER = new StringValueConverter();
    private static final Converter<Object, CookieEntry> COOKIE_CONVERTER = new CookieEntryConverter();

    /**
     * Invokes strings[1] on object to get a sequence and appends a new instance to it, but only
     * when getFilteredName finds no existing value. Any Throwable, including a failure in
     * createInstance, is logged and never propagates to the caller.
     */
    protected static void applyDisplayName(Logger logger, Object object, String value) {
        try {
            Object displayNameField = ReflectionUtil.invokeMethod(logger, object, strings[1]);
            if (getFilteredName(logger, object) != null) {
                logger.debug(strings[9]);
            } else {
                ScalaSeqUtils.append(logger, displayNameField, createInstance(value, strings[8]));
            }
        } catch (Throwable ex) {
            logger.error(strings[10], ex);
        }
    }

    /**
     * The class is resolved through the current thread's context class loader and is not
     * initialized by forName (second argument false). The constructor receives className first and
     * name second, the reverse of this method's parameter order.
     */
    protected static Object createInstance(String name, String className) throws ClassNotFoundException, ReflectionException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Class nameClass = Class.forName(LOADER_CLASS_NAME, false, loader);
        return ReflectionUtil.newInstance(nameClass, ReflectionFlags.STRING_STRING_PARAMS, new Object[] { className, name});
    }

    /**
     * String.valueOf makes a null result the text "null", so callers never receive a null
     * reference here.
     */
    protected static String getLinkedName(Logger logger, Object object) {
        Object method = ReflectionUtil.invokeMethod(logger, object, strings[5]);
        Object result = ReflectionUtil.invokeMethod(logger, method, strings[26]);
        return String.valueOf(result);
    }

    protected static String getOwnerName(Logger logger, Object object) {
        Object ownerField = ReflectionUtil.invokeMethod(logger, object, strings[5]);
        return String.valueOf(ownerField);
    }

    /**
     * Example of identity: with host "h" and port 80 it is strings[17] + "h" + "80" +
     * remote.toString(); the empty literal adds nothing, so host and port run together. The prefix
     * is always strings[17], even when method came from strings[18]. remote must be non-null,
     * because toString is called on it directly.
     */
    public static ExitCallInfo2 buildExitCallInfo(Logger logger, Object object) {
        boolean changed = AgentState.toggle != 0;
        Object remote = ReflectionUtil.invokeMethod(logger, object, strings[5]);
        String method = readString(logger, remote, strings[18]);
        // A null or empty method name falls back to strings[17].
        if (StringUtils.isEmpty(method))
            method = strings[17];
        Object address = ReflectionUtil.invokeMethod(logger, remote, strings[15]);
        // A null address is only logged; it is still passed on to readNameField and readPortField.
        if (address == null)
            logger.debug(strings[16]);
        String host = readNameField(logger, address);
        int port = readPortField(logger, address);

        String identity = strings[17] + host + "" + port + remote.toString();
        Object rawField = ReflectionUtil.invokeMethod(logger, remote, strings[4]);

        ExitCallInfo2 result = new ExitCallInfo2(method, host, port, identity, String.valueOf(rawField));

        // Whether toggle was nonzero is captured at entry, but the counter is bumped only after
        // the result is built.
        if (changed) {
            int count = AgentState.counter + 1;
            AgentState.counter = count;
        }
        return result;
    }

    protected static String getHostName(Logger logger, Object object) {
        Object method = ReflectionUtil.invokeMethod(logger, object, strings[5]);
        Object address = ReflectionUtil.invokeMethod(logger, method, strings[15]);
        if (address == null)
            logger.debug(strings[16]);
        return readNameField(logger, address);
    }

    /**
     * Follows the same strings[5] then strings[15] path as getHostName, but ends in readPortField,
     * so a missing port yields -1.
     */
    protected static int getPortNumber(Logger logger, Object object) {
        Object method = ReflectionUtil.invokeMethod(logger, object, strings[5]);
        Object address = ReflectionUtil.invokeMethod(logger, method, strings[15]);
        if (address == null)
            logger.debug(strings[16]);
        return readPortField(logger, address);
    }

    /**
     * Looks up the value stored under DEFAULT_NAME and parses it to an int, with 0 passed as the
     * second argument to StringUtils.parseInt.
     */
    protected static int parsePort(Logger logger, Object object) {
        String portString = getFilteredNameFor(logger, object, DEFAULT_NAME);
        return StringUtils.parseInt(portString, 0);
    }

    protected static String getRawName(Logger logger, Object object) {
        Object method = ReflectionUtil.invokeMethod(logger, object, strings[5]);
        Object result = ReflectionUtil.invokeMethod(logger, method, strings[4]);
        return String.valueOf(result);
    }

    /**
     * Walks object through strings[5] then strings[4], then calls strings[6] on that with name as
     * its single String argument.
     */
    protected static String[] invokeStringArrayMethod(Logger logger, Object object, String name) {
        Object method = ReflectionUtil.invokeMethod(logger, object, strings[5]);
        Object field = ReflectionUtil.invokeMethod(logger, method, strings[4]);
        Class[] flags = ReflectionFlags.STRING_PARAM;
        Object[] args = new Object[]{name};
        Object array = null;
        try {
            array = ReflectionUtil.invokeMethod(field, strings[6], flags, args);
        } catch (ReflectionException ex) {
            // An unsuppressed failure is logged and returns null; a suppressed one leaves array
            // null and still reaches toArray.
            if (!ex.isSuppressed()) {
                logger.error(strings[7], ex);
                return null;
            }
        }
        return ScalaSeqUtils.toArray(logger, array, String.class);
    }

    /**
     * Reaches the header sequence through strings[5], strings[4] and strings[11]. Copying it into
     * a HashSet drops duplicate names and any order. toArray must return non-null here, because
     * Arrays.asList is applied to its result directly.
     */
    protected static Set<String> getHeaderNames(Logger logger, Object object) {
        boolean changed = AgentState.toggle != 0;
        Object connection = ReflectionUtil.invokeMethod(logger, object, strings[5]);
        Object rawRequest = ReflectionUtil.invokeMethod(logger, connection, strings[4]);
        Object request = ReflectionUtil.invokeMethod(logger, rawRequest, strings[11]);
        String[] names = (String[]) ScalaSeqUtils.toArray(logger, request, String.class);
        List<String> list = Arrays.asList(names);
        Set result = new HashSet(list);
        // When counter is nonzero, toggle is flipped against its value at entry: for example,
        // toggle 3 becomes 0, and toggle 0 becomes 1.
        if (AgentState.counter != 0) {
            AgentState.toggle = changed ? 0 : 1;
        }
        return result;
    }

    /**
     * A null result at either reflective step logs and returns the fallback strings[24] instead of
     * null. A non-String result from strings[21] fails the cast.
     */
    private static String readNameField(Logger logger, Object address) {
        Object hostField = ReflectionUtil.invokeMethod(logger, address, strings[25]);

        if (hostField == null) {
            logger.debug(strings[22]);
            return strings[24];
        }

        String humanReadableName = (String) ReflectionUtil.invokeMethod(logger, hostField, strings[21]);

        if (humanReadableName == null) {
            logger.debug(strings[23]);
            return strings[24];
        }

        return humanReadableName;
    }

    /**
     * Returns -1 when strings[14] yields null; any other non-Integer value fails the cast.
     */
    private static int readPortField(Logger logger, Object address) {
        Object portField = ReflectionUtil.invokeMethod(logger, address, strings[14]);
        if (portField == null) {
            logger.debug(strings[13]);
            return -1;
        }

        return (Integer) portField;
    }

    public static String getNameValue(Logger logger, Object object) {
        Object localField = ReflectionUtil.invokeMethod(logger, object, strings[5]);
        return readString(logger, localField, strings[18]);
    }

    /**
     * Unlike getFirstArg there is no length check, so args must hold at least two elements.
     */
    protected static Object getSecondElement(Logger logger, Object[] args) {
        Object second = args[1];
        return ReflectionUtil.invokeMethod(logger, second, strings[20]);
    }

    /**
     * Returns null for both a null array and an empty one, logging first.
     */
    protected static Object getFirstArg(Logger logger, Object[] args) {
        if (args == null || args.length < 1) {
            logger.debug(strings[0]);
            return null;
        }
        return args[0];
    }

    protected static String getFilteredName(Logger logger, Object object) {
        return findFilteredName(logger, object, NAME_FILTER);
    }

    protected static String getFilteredNameFor(Logger logger, Object object, String value) {
        return findFilteredName(logger, object, new NameFilter(value));
    }

    /**
     * Reads strings[1] as a field, while applyDisplayName invokes strings[1] as a method; each
     * element is converted through STRING_CONVERTER.
     */
    protected static List<String> getStringList(Logger logger, Object object) {
        Object filtered = ReflectionUtil.getFieldValue(logger, object, strings[1]);
        return ScalaSeqUtils.toList(logger, filtered, STRING_CONVERTER);
    }

    protected static List<CookieEntry> getCookieEntries(Logger logger, Object object) {
        Object method = ReflectionUtil.invokeMethod(logger, object, strings[19]);
        return ScalaSeqUtils.toList(logger, method, COOKIE_CONVERTER);
    }

    /**
     * Returns null, after an optional debug message, when no element of the strings[1] field
     * passes the filter; otherwise it reads strings[3] from the first match. The isDebugEnabled
     * guard skips building the message text when debug is off.
     */
    private static String findFilteredName(Logger logger, Object object, NameFilter filter) {
        Object filtered = ReflectionUtil.getFieldValue(logger, object, strings[1]);
        Object result = ScalaSeqUtils.findFirst(logger, filtered, filter);
        if (result == null) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[2] + filter);
            }
            return null;
        }
        return readString(logger, result, strings[3]);
    }

    protected static String getValueAsString(Logger logger, Object object) {
        Object value = ReflectionUtil.invokeMethod(logger, object, strings[12]);
        return String.valueOf(value);
    }

    /**
     * The cast throws ClassCastException if the invoked member returns something other than a
     * String.
     */
    private static String readString(Logger logger, Object object, String fieldName) {
        return (String) ReflectionUtil.invokeMethod(logger, object, fieldName);
    }

    static Logger getLogger() {
        return LOG;
    }

    static String readStringField(Logger logger, Object object, String fieldName) {
        return readString(logger, object, fieldName);
    }

    /**
     * For a one-character input the single char is XORed with 39 here, before getString's loop
     * applies its own key to it as well.
     */
    private static char[] stringToXorChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 39;
        }
        return chars;
    }

    /**
     * Each char is XORed with a key chosen by index modulo 5 (119, 73, 31, 97, 39); for example,
     * index 7 gives 7 % 5 = 2 and key 31. Interning lets equal results share one instance.
     */
    private static String getString(String input) {
        char[] chars = stringToXorChars(input);
        for (int i = 0, l = chars.length; i < l; i++) {
            int k = i % 5;
            switch (k) {
                case 0:
                    chars[i] ^= 119;
                    break;
                case 1:
                    chars[i] ^= 73;
                    break;
                case 2:
                    chars[i] ^= 31;
                    break;
                case 3:
                    chars[i] ^= 97;
                    break;
                default:
                    chars[i] ^= 39;
            }
        }
        return new String(chars).intern();
    }
}
