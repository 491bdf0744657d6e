/*
 * Reads MBean attribute values and flattens them into MBeanAttribute records, resolves path-style
 * attribute names against an MBeanServer, converts text input to typed values and invokes MBean
 * operations. collectAttribute starts a recursion through collectValue, which hands numbers,
 * booleans and strings to collectScalar and walks arrays, tabular data, maps, composite data and
 * bean properties, nesting each level's results in a map until maxDepth is reached. addAttribute
 * is the single sink: the top-level call adds an entry to the caller's list, while deeper calls
 * write into their parent's map. getAttributeValue walks a tokenized name step by step, and
 * invokeOperation keeps parsed operation strings in the static callCache. The escape characters,
 * message text and logger name are built in the static initializer, which runs before any of these
 * methods.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanAttribute;
import com.fenvetra.ee.util.string.EscapedStringTokenizer;
import org.apache.log4j.Logger;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.TabularDataSupport;

/**
 * Every member is static, so maxDepth and callCache are shared by all callers that load this
 * class.
 */
public class JmxAccessor {
    private static final Logger log;
    /**
     * Starting value for maxDepth; the static initializer reads it once, so changing it later does
     * not change maxDepth.
     */
    public static int defaultMaxDepth;
    /**
     * Depth at which collectValue stops descending: a value reached at this depth or deeper
     * becomes a scalar or its toString text. It is volatile, so a limit set by one thread is seen
     * by collecting threads. collectAttribute starts at 1, and each array, map, composite or table
     * level adds one, while bean properties add two, because collectBeanProperties is called with
     * depth + 1 and adds one more for each property.
     */
    public static volatile int maxDepth;
    /**
     * One InvocationSpec per full operation string, stored by invokeOperation on first use and
     * kept for the life of the class.
     */
    private static Map<String, InvocationSpec> callCache;
    /**
     * Character set used both to split attribute paths in getAttributeValue and to unescape map
     * and composite keys, always together with escapeChar.
     */
    private static final String escapeChars;
    private static final char escapeChar = '\\';
    /**
     * Indexed text used by the methods below: entries 0 and 1 build exception messages, 2 and 3
     * are bean property names to skip, 4 and 5 are accessor prefixes, and 6 to 8 go into log and
     * exception messages.
     */
    private static final String[] strings;

    /**
     * Entry point for one MBean attribute. It passes a null parent map so that the result becomes
     * a top-level MBeanAttribute in the list, starts at depth 1, and forwards the attribute's
     * writable flag, which scalar results keep and container results replace with false.
     */
    public static void collectAttribute(String name, Object value, List<MBeanAttribute> attributes, MBeanAttributeInfo attributeInfo) {
        JmxAccessor.collectValue(name, value, attributes, null, attributeInfo.isWritable(), 1);
    }

    /**
     * Records one value under currentAttributeName, either in the list when collectedValue is null
     * or in the parent map. A scalar is tried first; otherwise the value is tested as an array,
     * TabularDataSupport, Map, CompositeData, Collection and finally a bean, and the first branch
     * that matches adds a map of its children. Any Throwable, including one thrown by a getter or
     * by toString, is logged rather than passed to the caller.
     */
    private static void collectValue(String currentAttributeName, Object attributeValue, List<MBeanAttribute> attributes, Map<String, Object> collectedValue, boolean writable, int depth) {
        // The flag is read once per call; while AgentState.controlFlag is zero, each matched
        // branch below returns after adding its entry and each loop visits every child.
        boolean controlFlag = AgentState.controlFlag != 0;
        // Null values, including null map entries and null bean properties, produce no entry, not
        // even a name.
        if (attributeValue == null) {
            return;
        }
        try {
            // At the depth limit, numbers, booleans and strings are still recorded through
            // collectScalar; anything else is recorded only as its class name and toString text,
            // and its structure is not walked.
            if (depth >= maxDepth) {
                if (!JmxAccessor.collectScalar(currentAttributeName, attributeValue, attributes, collectedValue, writable)) {
                    JmxAccessor.addAttribute(currentAttributeName, attributeValue.getClass().getName(), attributeValue.toString(), attributes, collectedValue, writable);
                }
                return;
            }
            if (!JmxAccessor.collectScalar(currentAttributeName, attributeValue, attributes, collectedValue, writable)) {
                // Array elements go into their own map, named from the attribute name and their
                // index, and the array entry itself is then marked read-only.
                if (attributeValue.getClass().isArray()) {
                    HashMap<String, Object> arrayValue = new HashMap<String, Object>();
                    JmxAccessor.collectArrayElements(currentAttributeName, attributeValue, attributes, arrayValue, writable, depth);
                    writable = false;
                    JmxAccessor.addAttribute(currentAttributeName, attributeValue.getClass().getName(), arrayValue, attributes, collectedValue, writable);
                    if (!controlFlag) {
                        return;
                    }
                }
                // Tabular rows are keyed by a List of index values; the List's toString text
                // extends the child name. Bean properties of the TabularDataSupport object are
                // then added to the same map after the rows.
                if (attributeValue instanceof TabularDataSupport) {
                    writable = false;
                    HashMap<String, Object> mapValue = new HashMap<String, Object>();
                    TabularDataSupport tabularDataSupport = (TabularDataSupport)attributeValue;
                    for (Object key : tabularDataSupport.keySet()) {
                        // get expects the index values as an Object[], so the List key is
                        // converted.
                        Object object = tabularDataSupport.get(((List)key).toArray());
                        JmxAccessor.collectValue(currentAttributeName + key.toString(), object, attributes, mapValue, writable, depth + 1);
                        if (controlFlag) break;
                    }
                    JmxAccessor.collectBeanProperties(currentAttributeName, attributeValue, attributes, mapValue, writable, depth + 1);
                    JmxAccessor.addAttribute(currentAttributeName, attributeValue.getClass().getName(), mapValue, attributes, collectedValue, writable);
                    if (!controlFlag) {
                        return;
                    }
                }
                if (attributeValue instanceof Map) {
                    writable = false;
                    HashMap<String, Object> mapValue = new HashMap<String, Object>();
                    Map map = (Map)attributeValue;
                    for (Object key : map.keySet()) {
                        Object keyValue = key;
                        // String keys are unescaped with escapeChars and escapeChar before they
                        // form the child name; any other key contributes its toString text.
                        if (keyValue instanceof String) {
                            keyValue = EscapedStringTokenizer.unescape((String)key, escapeChars, escapeChar);
                        }
                        Object value = map.get(key);
                        JmxAccessor.collectValue(currentAttributeName + "" + keyValue.toString(), value, attributes, mapValue, writable, depth + 1);
                        if (controlFlag) break;
                    }
                    JmxAccessor.addAttribute(currentAttributeName, attributeValue.getClass().getName(), mapValue, attributes, collectedValue, writable);
                    if (!controlFlag) {
                        return;
                    }
                }
                // Composite data is walked by the item names of its CompositeType, so every
                // declared item is visited; a null item value is then skipped by collectValue. The
                // unescaped name forms the child name, but the raw name is used for the lookup.
                if (attributeValue instanceof CompositeData) {
                    writable = false;
                    HashMap<String, Object> compositeValue = new HashMap<String, Object>();
                    CompositeData compositeData = (CompositeData)attributeValue;
                    for (Object key : compositeData.getCompositeType().keySet()) {
                        String strKey = EscapedStringTokenizer.unescape((String)key, escapeChars, escapeChar);
                        Object value = compositeData.get((String)key);
                        JmxAccessor.collectValue(currentAttributeName + "" + strKey, value, attributes, compositeValue, writable, depth + 1);
                        if (controlFlag) break;
                    }
                    JmxAccessor.collectBeanProperties(currentAttributeName, attributeValue, attributes, compositeValue, writable, depth + 1);
                    JmxAccessor.addAttribute(currentAttributeName, attributeValue.getClass().getName(), compositeValue, attributes, collectedValue, writable);
                    if (!controlFlag) {
                        return;
                    }
                }
                // Collections are not expanded: only their toString text is recorded, and the
                // entry is read-only.
                if (attributeValue instanceof Collection) {
                    JmxAccessor.addAttribute(currentAttributeName, attributeValue.getClass().getName(), attributeValue.toString(), attributes, collectedValue, false);
                    if (!controlFlag) {
                        return;
                    }
                }
                // For any other object, bean introspection decides the entry: if at least one
                // readable property was found, the property map is recorded, otherwise the
                // object's toString text. beanPropExist is never set to true, so both forms are
                // read-only.
                Map<String, Object> beanProperties = new HashMap<String, Object>();
                boolean beanPropExist = false;
                if (JmxAccessor.collectBeanProperties(currentAttributeName, attributeValue, attributes, beanProperties, beanPropExist, depth + 1)) {
                    JmxAccessor.addAttribute(currentAttributeName, attributeValue.getClass().getName(), beanProperties, attributes, collectedValue, beanPropExist);
                    if (!controlFlag) {
                        return;
                    }
                }
                JmxAccessor.addAttribute(currentAttributeName, attributeValue.getClass().getName(), attributeValue.toString(), attributes, collectedValue, beanPropExist);
            }
        }
        catch (Throwable t) {
            log.error(t);
        }
    }

    /**
     * Records numbers, booleans and strings as leaf values, and returns false for any other type
     * so that collectValue can try the container branches. Each number is stored as a Long
     * truncated toward zero, while valueType keeps the primitive name of the original type: a
     * Double 3.9 is stored as 3 with type double, and -3.9 as -3. Any exception is logged and
     * reported as false.
     */
    private static boolean collectScalar(String name, Object value, List<MBeanAttribute> attributes, Map<String, Object> singleValue, boolean writable) {
        try {
            Object longValue = null;
            String valueType = Object.class.getName();
            if (value instanceof Long) {
                longValue = (Long)value;
                valueType = Long.TYPE.getName();
            } else if (value instanceof Integer) {
                longValue = Long.valueOf(((Integer)value).longValue());
                valueType = Integer.TYPE.getName();
            } else if (value instanceof Float) {
                longValue = Long.valueOf(((Float)value).longValue());
                valueType = Float.TYPE.getName();
            } else if (value instanceof Double) {
                longValue = Long.valueOf(((Double)value).longValue());
                valueType = Double.TYPE.getName();
            } else if (value instanceof Short) {
                longValue = Long.valueOf(((Short)value).longValue());
                valueType = Short.TYPE.getName();
            } else if (value instanceof Byte) {
                longValue = Long.valueOf(((Byte)value).longValue());
                valueType = Byte.TYPE.getName();
            } else if (value instanceof Boolean) {
                // Booleans keep their Boolean object instead of being turned into a number.
                longValue = value;
                valueType = Boolean.TYPE.getName();
            } else if (value instanceof String) {
                // Strings are parsed as a long, then as a double, and otherwise kept as text: "12"
                // becomes 12 with type long, "2.5" becomes 2 with type double, and "abc" stays
                // "abc" with type java.lang.String.
                try {
                    longValue = Long.parseLong((String)value);
                    valueType = Long.TYPE.getName();
                }
                catch (NumberFormatException e) {
                    try {
                        longValue = Double.valueOf(Double.parseDouble((String)value)).longValue();
                        valueType = Double.TYPE.getName();
                    }
                    catch (NumberFormatException e2) {
                        longValue = value;
                        valueType = String.class.getName();
                    }
                }
            }
            // No branch matched, for example a Character or a BigDecimal, so nothing is recorded
            // here.
            if (longValue == null) {
                return false;
            }
            JmxAccessor.addAttribute(name, valueType, longValue, attributes, singleValue, writable);
            return true;
        }
        catch (Throwable t) {
            log.error(t);
            return false;
        }
    }

    /**
     * Uses java.lang.reflect.Array, so primitive arrays work as well as object arrays; each
     * element is boxed and passed to collectValue one level deeper, under a name built from the
     * array's name and the index.
     */
    private static void collectArrayElements(String name, Object value, List<MBeanAttribute> attributes, Map<String, Object> collectedValue, boolean writable, int depth) {
        boolean controlFlag = AgentState.controlFlag != 0;
        try {
            int length = Array.getLength(value);
            int i = 0;
            while (i < length) {
                Object element = Array.get(value, i);
                JmxAccessor.collectValue(name + "" + i + "", element, attributes, collectedValue, writable, depth + 1);
                if (controlFlag) break;
                ++i;
            }
        }
        catch (Throwable t) {
            log.error(t);
        }
    }

    /**
     * Uses java.beans.Introspector to list the properties of the value's class, calls each getter
     * reflectively with no arguments, and passes the result to collectValue under a name built
     * from attributeName and the getter name. It returns true once any getter has been invoked,
     * even if that getter returned null and so added no entry. Because the try surrounds the whole
     * loop, a getter that throws ends the loop; properties already read stay in the map.
     */
    private static boolean collectBeanProperties(String attributeName, Object attributeValue, List<MBeanAttribute> attributes, Map<String, Object> collectedValue, boolean writable, int depth) {
        boolean controlFlag = AgentState.controlFlag != 0;
        boolean beanPropertyExist = false;
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(attributeValue.getClass());
            PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
            int count = propertyDescriptors.length;
            int index = 0;
            while (index < count) {
                String strName;
                PropertyDescriptor propertyDescriptor = propertyDescriptors[index];
                Method readMethod = propertyDescriptor.getReadMethod();
                String propertyBeanName = propertyDescriptor.getName();
                // Properties without a read method, and those named by strings[2] or strings[3],
                // are skipped and do not set the result flag.
                if (readMethod != null && !strings[2].equals(propertyBeanName) && !strings[3].equals(propertyBeanName)) {
                    String name = readMethod.getName();
                    // strip the accessor prefix from the read method name
                    stripPrefix:
                    {
                        // A read method name that starts with strings[4] loses its first three
                        // characters, and one that starts with strings[5] loses its first two; any
                        // other name is used whole.
                        if (name.startsWith(strings[4])) {
                            strName = name.substring(3);
                            if (!controlFlag) break stripPrefix;
                        }
                        if (name.startsWith(strings[5])) {
                            strName = name.substring(2);
                            if (controlFlag) {
                                strName = name;
                            }
                        } else {
                            strName = name;
                        }
                    }
                    Object propertyValue = propertyDescriptor.getReadMethod().invoke(attributeValue, new Object[0]);
                    JmxAccessor.collectValue(attributeName + "" + strName, propertyValue, attributes, collectedValue, writable, depth + 1);
                    beanPropertyExist = true;
                }
                if (controlFlag) break;
                ++index;
            }
        }
        catch (Throwable t) {
            log.error(t);
        }
        return beanPropertyExist;
    }

    /**
     * Single sink for results. A null collectedValue marks the top level and yields an
     * MBeanAttribute in the list; otherwise the value goes into the parent map under its full
     * name, and writable is not used. A duplicate name in the same map replaces the earlier value.
     */
    private static void addAttribute(String name, String type, Object value, List<MBeanAttribute> attributes, Map<String, Object> collectedValue, boolean writable) {
        if (null == collectedValue) {
            MBeanAttribute jmxAttribute = new MBeanAttribute();
            jmxAttribute.setName(name);
            jmxAttribute.setType(type);
            jmxAttribute.setValue(value);
            jmxAttribute.setWritable(writable);
            attributes.add(jmxAttribute);
            if (AgentState.controlFlag == 0) {
                return;
            }
        }
        collectedValue.put(name, value);
    }

    /**
     * Resolves an attribute name that may be a path. The whole name is first read as a plain
     * attribute, and only a null result or an exception leads to tokenizing it. Resolution stops
     * as soon as a step yields null, and that null is returned.
     */
    public static Object getAttributeValue(MBeanServer server, String attributeName, ObjectName objectName) throws Exception {
        boolean controlFlag = AgentState.controlFlag != 0;
        Object attributeValue = null;
        try {
            attributeValue = server.getAttribute(objectName, attributeName);
            if (attributeValue != null) {
                return attributeValue;
            }
        }
        catch (Exception e) {
            // fall back to resolving the name as a path below
        }
        // Tokens are then read in pairs: one whose first character selects the step ('.', ':' or
        // '['), and one that names the member, key or index.
        EscapedStringTokenizer attributeTokenizer = new EscapedStringTokenizer(attributeName, escapeChars, true, escapeChar);
        // The first token is the root attribute; unlike the first attempt, a failure here reaches
        // the caller.
        attributeValue = server.getAttribute(objectName, attributeTokenizer.nextToken());
        while (attributeValue != null && attributeTokenizer.hasMoreTokens()) {
            String nextRawToken = attributeTokenizer.nextToken();
            String nextToken = attributeTokenizer.nextToken();
            resolveStep:
            {
                memberAccess:
                {
                    // '.' calls a no-argument method, ':' looks up a key, and '[' indexes a table
                    // or an array; any other first character leaves the value unchanged for this
                    // step.
                    switch (nextRawToken.charAt(0)) {
                        case '.':
                            break;
                        case ':':
                            // ':' on a Map or CompositeData takes the entry for the name token.
                            // Any other type is only logged as a warning, and the value stays as
                            // it was, so the next step works on the same object.
                            if (Map.class.isAssignableFrom(attributeValue.getClass())) {
                                attributeValue = ((Map)attributeValue).get(nextToken);
                                if (!controlFlag) break resolveStep;
                            }
                            if (CompositeData.class.isAssignableFrom(attributeValue.getClass())) {
                                attributeValue = ((CompositeData)attributeValue).get(nextToken);
                                if (!controlFlag) break resolveStep;
                            }
                            log.warn(strings[7] + attributeValue.getClass());
                            if (controlFlag) break;
                            break resolveStep;
                        case '[':
                            break memberAccess;
                        default:
                            break resolveStep;
                    }
                    // For '.', the name is tried with the strings[4] prefix, then with strings[5],
                    // then bare; only the failure of the bare call reaches the caller.
                    try {
                        attributeValue = ReflectionUtil.invokeMethod(attributeValue, strings[4] + nextToken);
                        break resolveStep;
                    }
                    catch (Exception e) {
                        try {
                            attributeValue = ReflectionUtil.invokeMethod(attributeValue, strings[5] + nextToken);
                        }
                        catch (Exception e2) {
                            attributeValue = ReflectionUtil.invokeMethod(attributeValue, nextToken);
                        }
                        if (!controlFlag) break resolveStep;
                    }
                }
                // Table rows are matched by comparing each row key's toString text with the token;
                // if several keys print alike, the last one iterated wins. With no match an error
                // is logged and the table itself stays the current value. The token after the key
                // is skipped.
                if (attributeValue instanceof TabularDataSupport) {
                    String simpleCompositeKey = "" + nextToken + "";
                    TabularDataSupport tabularDataSupport = (TabularDataSupport)attributeValue;
                    Set<Object> compositeKeys = tabularDataSupport.keySet();
                    boolean searchLoop = false;
                    for (Object compositeKey : compositeKeys) {
                        if (compositeKey.toString().equals(simpleCompositeKey)) {
                            attributeValue = tabularDataSupport.get(((List)compositeKey).toArray());
                            searchLoop = true;
                        }
                        if (controlFlag) break;
                    }
                    if (!searchLoop) {
                        log.error(attributeName + strings[6] + simpleCompositeKey);
                    }
                    attributeTokenizer.nextToken();
                    if (!controlFlag) break resolveStep;
                }
                // Any other value is indexed as an array, so the token must parse as an int, or
                // NumberFormatException reaches the caller. An Object[] is indexed directly; when
                // that cast fails, the primitive array types are tried in turn and the element is
                // boxed, so '[' with token 2 on an int[] {5, 6, 7} yields Integer 7.
                int index = Integer.parseInt(nextToken);
                arrayAccess:
                {
                    try {
                        attributeValue = ((Object[])attributeValue)[index];
                    }
                    catch (Throwable t) {
                        if (attributeValue instanceof int[]) {
                            attributeValue = ((int[])attributeValue)[index];
                            if (!controlFlag) break arrayAccess;
                        }
                        if (attributeValue instanceof long[]) {
                            attributeValue = ((long[])attributeValue)[index];
                            if (!controlFlag) break arrayAccess;
                        }
                        if (attributeValue instanceof double[]) {
                            attributeValue = ((double[])attributeValue)[index];
                            if (!controlFlag) break arrayAccess;
                        }
                        if (attributeValue instanceof float[]) {
                            attributeValue = ((float[])attributeValue)[index];
                            if (!controlFlag) break arrayAccess;
                        }
                        if (attributeValue instanceof short[]) {
                            attributeValue = ((short[])attributeValue)[index];
                            if (!controlFlag) break arrayAccess;
                        }
                        if (attributeValue instanceof boolean[]) {
                            attributeValue = ((boolean[])attributeValue)[index];
                            if (!controlFlag) break arrayAccess;
                        }
                        if (attributeValue instanceof char[]) {
                            attributeValue = ((char[])attributeValue)[index];
                            if (!controlFlag) break arrayAccess;
                        }
                        if (attributeValue instanceof byte[]) {
                            attributeValue = ((byte[])attributeValue)[index];
                        }
                    }
                }
                // Skips the token that follows the index.
                attributeTokenizer.nextToken();
            }
            if (controlFlag) break;
        }
        return attributeValue;
    }

    /**
     * Converts raw operation arguments position by position: a String is parsed by parseValue
     * against types[i], a Boolean is kept as is, and any other type throws
     * UnsupportedOperationException. types must be at least as long as values. For example, types
     * {"int", "java.lang.String"} with values {"7", "x"} give {Integer 7, "x"}.
     */
    public static Object[] convertArguments(String[] types, Object[] values) throws Exception {
        boolean controlFlag = AgentState.controlFlag != 0;
        Object[] convertedValues = new Object[values.length];
        int i = 0;
        while (i < values.length) {
            convert:
            {
                if (values[i] instanceof String) {
                    convertedValues[i] = JmxAccessor.parseValue(types[i], (String)values[i]);
                    if (!controlFlag) break convert;
                }
                if (values[i] instanceof Boolean) {
                    convertedValues[i] = values[i];
                    if (!controlFlag) break convert;
                }
                throw new UnsupportedOperationException(strings[1] + values[i].getClass().getName() + strings[0] + values[i]);
            }
            ++i;
            if (controlFlag) break;
        }
        return convertedValues;
    }

    /**
     * Converts a value to be written to an attribute, using the type declared in the MBean's
     * attribute info, which is fetched on every call. A String is parsed by parseValue and a
     * Boolean is returned unchanged. If no attribute has exactly that name, or the value has
     * another type, UnsupportedOperationException is thrown; a null value appears in the message
     * as the text null.
     */
    public static Object convertValueForAttribute(String attributeName, Object attributeValue, ObjectName objectName, MBeanServer server) throws Exception {
        boolean controlFlag = AgentState.controlFlag != 0;
        MBeanInfo mbeanInfo = server.getMBeanInfo(objectName);
        MBeanAttributeInfo[] mbeanAttributeInfoArray = mbeanInfo.getAttributes();
        int count = mbeanAttributeInfoArray.length;
        int index = 0;
        while (index < count) {
            MBeanAttributeInfo mbeanAttributeInfo = mbeanAttributeInfoArray[index];
            if (mbeanAttributeInfo.getName().equals(attributeName)) {
                if (attributeValue instanceof String) {
                    return JmxAccessor.parseValue(mbeanAttributeInfo.getType(), (String)attributeValue);
                }
                if (attributeValue instanceof Boolean) {
                    return attributeValue;
                }
            }
            ++index;
            if (controlFlag) break;
        }
        throw new UnsupportedOperationException(strings[1] + (attributeValue != null ? attributeValue.getClass().getName() : null) + strings[0] + attributeValue);
    }

    /**
     * Chooses a parser by type name and accepts both the primitive and the wrapper name, for
     * example "long" or "java.lang.Long". Text passes through only for java.lang.String, and char
     * or any other type throws UnsupportedOperationException. A malformed number throws
     * NumberFormatException, while Boolean.parseBoolean never fails and returns false for anything
     * but "true" in any letter case.
     */
    private static Object parseValue(String type, String strValue) throws Exception {
        if (Integer.TYPE.getName().equals(type) || Integer.class.getName().equals(type)) {
            return Integer.parseInt(strValue);
        }
        if (Float.TYPE.getName().equals(type) || Float.class.getName().equals(type)) {
            return Float.parseFloat(strValue);
        }
        if (Double.TYPE.getName().equals(type) || Double.class.getName().equals(type)) {
            return Double.parseDouble(strValue);
        }
        if (Short.TYPE.getName().equals(type) || Short.class.getName().equals(type)) {
            return Short.parseShort(strValue);
        }
        if (Long.TYPE.getName().equals(type) || Long.class.getName().equals(type)) {
            return Long.parseLong(strValue);
        }
        if (Boolean.TYPE.getName().equals(type) || Boolean.class.getName().equals(type)) {
            return Boolean.parseBoolean(strValue);
        }
        if (Byte.TYPE.getName().equals(type) || Byte.class.getName().equals(type)) {
            return Byte.parseByte(strValue);
        }
        if (String.class.getName().equals(type)) {
            return strValue;
        }
        throw new UnsupportedOperationException(strings[1] + type + strings[0] + strValue);
    }

    /**
     * Invokes an operation given as one string: a method name followed by a parameter part that
     * ReflectionUtil parses from startParams on. If indexOf finds no start of parameters,
     * IllegalArgumentException is thrown before any parsing. The first call for a given string
     * parses it and stores an InvocationSpec in callCache, and later calls with the identical
     * string reuse the same argument objects. With no parameters, both the signature and the
     * arguments are passed as null.
     */
    public static Object invokeOperation(MBeanServer server, String operationName, ObjectName objectName) throws Exception {
        boolean controlFlag = AgentState.controlFlag != 0;
        int startParams = operationName.indexOf("");
        if (startParams == -1) {
            throw new IllegalArgumentException(strings[8] + operationName);
        }
        String methodName = operationName.substring(0, startParams);
        InvocationSpec spec = callCache.get(operationName);
        if (spec == null) {
            Class[] paramTypes = ReflectionUtil.parseParameterTypes(operationName, startParams);
            Object[] paramValues = ReflectionUtil.parseParameterValues(operationName, startParams);
            int paramCount = paramValues.length;
            String[] types = null;
            if (paramCount > 0) {
                types = new String[paramCount];
                int i = 0;
                while (i < paramCount) {
                    // Only the class names are kept, because MBeanServer.invoke takes its
                    // signature as class-name strings.
                    types[i] = paramTypes[i].getName();
                    if (!controlFlag) {
                        ++i;
                        continue;
                    }
                    break;
                }
            } else {
                paramValues = null;
            }
            spec = new InvocationSpec(types, paramValues);
            callCache.put(operationName, spec);
        }
        // spec.methodNames carries the signature type names, which invoke takes after the argument
        // values.
        return server.invoke(objectName, methodName, spec.arguments, spec.methodNames);
    }

    /**
     * Returns true only when the name passes the contains check and no attribute in the MBean's
     * info has exactly that name; a name that fails the check is reported as known without asking
     * the server.
     */
    public static boolean isUnknownAttribute(MBeanServer server, String attributeName, ObjectName objectName) throws InstanceNotFoundException, IntrospectionException, ReflectionException {
        boolean controlFlag = AgentState.controlFlag != 0;
        boolean isUnknown = false;
        if (attributeName.contains("")) {
            isUnknown = true;
            MBeanAttributeInfo[] mbeanAttributeInfoArray = server.getMBeanInfo(objectName).getAttributes();
            int count = mbeanAttributeInfoArray.length;
            int index = 0;
            while (index < count) {
                MBeanAttributeInfo mbeanAttributeInfo = mbeanAttributeInfoArray[index];
                if (attributeName.equals(mbeanAttributeInfo.getName())) {
                    isUnknown = false;
                    if (!controlFlag) break;
                }
                if (!controlFlag) {
                    ++index;
                    continue;
                }
                break;
            }
        }
        return isUnknown;
    }

    /**
     * A one-character input has that character XORed once more here, before decode applies its own
     * mask.
     */
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0xa;
        }
        return chars;
    }

    // reverses the XOR masking of an encoded string constant
    private static String decode(char[] chars) {
        // Each character's mask depends only on its position modulo 5, so the same cycle of five
        // values repeats along the string; the result is interned.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 85;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 26;
                    break;
                default:
                    key = 10;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        // Builds escapeChars, the nine strings entries and the logger name through decode, then
        // sets the depth limits and creates the empty call cache.
        String[] decoded = new String[9];
        escapeChars = decode(toChars(""));
        decoded[0] = decode(toChars(""));
        decoded[1] = decode(toChars(""));
        decoded[2] = decode(toChars(""));
        decoded[3] = decode(toChars(""));
        decoded[4] = decode(toChars(""));
        decoded[5] = decode(toChars(""));
        decoded[6] = decode(toChars(""));
        decoded[7] = decode(toChars(""));
        decoded[8] = decode(toChars(""));
        strings = decoded;
        log = Logger.getLogger(decode(toChars("")));
        defaultMaxDepth = 5;
        // maxDepth copies the default only here, so later changes to defaultMaxDepth alone do not
        // affect collection.
        maxDepth = defaultMaxDepth;
        callCache = new HashMap<String, InvocationSpec>();
    }
}
