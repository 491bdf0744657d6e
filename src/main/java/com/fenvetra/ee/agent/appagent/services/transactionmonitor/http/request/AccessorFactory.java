/*
 * Implements RequestAccessor by reading request, cookie and session properties from an untyped
 * request object through ReflectionUtil. Each member name and log text is a static string produced
 * by decodeString during class initialization. Most getters follow one pattern: read a field or
 * invoke a method, and on a ReflectionException log a warning unless it is suppressed, then return
 * an empty string, 0 or null. Display names are cached per request class in a shared map. Session
 * reads first invoke a method on the request to get a session object, then read from that object.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads request properties from request objects through reflection.
 */
public class AccessorFactory implements RequestAccessor
{
    /**
     * The logger's category name comes from decodeString like every other constant string here, so
     * it is fixed when the class initializes.
     */
    private static Logger logger = Logger.getLogger(decodeString(toXorChars("")));

    /**
     * Log texts and a few values, looked up by fixed index. Besides warning prefixes, index 8 is
     * the setter method name used by setAttribute, 14 the principal returned when no inner object
     * exists, 18 the suffix that marks a member lookup in attribute names, and 21 the fallback
     * from resolveValue. Reordering entries changes which text each call site uses.
     */
    private static final String[] messages = {
            decodeString(toXorChars("")), /* [0] */
            decodeString(toXorChars("")), /* [1] */
            decodeString(toXorChars("")), /* [2] */
            decodeString(toXorChars("")), /* [3] */
            decodeString(toXorChars("")), /* [4] */
            decodeString(toXorChars("")), /* [5] */
            decodeString(toXorChars("")), /* [6] */
            decodeString(toXorChars("")), /* [7] */
            decodeString(toXorChars("")), /* [8] */
            decodeString(toXorChars("")), /* [9] */
            decodeString(toXorChars("")), /* [10] */
            decodeString(toXorChars("")), /* [11] */
            decodeString(toXorChars("")), /* [12] */
            decodeString(toXorChars("")), /* [13] */
            decodeString(toXorChars("")), /* [14] */
            decodeString(toXorChars("")), /* [15] */
            decodeString(toXorChars("")), /* [16] */
            decodeString(toXorChars("")), /* [17] */
            decodeString(toXorChars("")), /* [18] */
            decodeString(toXorChars("")), /* [19] */
            decodeString(toXorChars("")), /* [20] */
            decodeString(toXorChars("")), /* [21] */
            decodeString(toXorChars("")), /* [22] */
            decodeString(toXorChars("")), /* [23] */
            decodeString(toXorChars("")), /* [24] */
            decodeString(toXorChars("")), /* [25] */
            decodeString(toXorChars("")), /* [26] */
            decodeString(toXorChars("")), /* [27] */
            decodeString(toXorChars("")), /* [28] */
            decodeString(toXorChars("")), /* [29] */
            decodeString(toXorChars("")), /* [30] */
            decodeString(toXorChars("")), /* [31] */
            decodeString(toXorChars(""))  /* [32] */
    };

    /**
     * Returns the singleton instance of this factory.
     * 
     * @return instance of the AccessorFactory
     */
    public static final AccessorFactory getInstance()
    {
        // INSTANCE is declared last among the static fields, so the decoded names, the cache and
        // the logger all exist before it is created.
        return INSTANCE;
    }

    /** 
     * Tells us if we can possibly use this accessor factory.
     */
    public boolean isRequestClassInstance(Object request)
    {
        if (request == null)
        {
            return false;
        }

        //load the request class
        Class<?> requestClass = null;
        try {
            // The class is resolved through the request's own class loader, so the check can see a
            // type that is visible only to the code that created the request. A lookup failure is
            // logged and treated as no match.
            requestClass = ReflectionUtil.loadClass(requestClassName, false, request.getClass().getClassLoader() );
        } catch (ClassNotFoundException e) {
            logger.warn(messages[10]);
            return false;
        }

        // isInstance also accepts subclasses and implementations of the loaded type, not only the
        // exact class.
        boolean aValuesMethod = requestClass.isInstance(request);

        return aValuesMethod;
    }

    public String getClassName(Object request)
    {
        // Used as the cache key in getDisplayName, so two classes with the same simple name in
        // different packages get separate entries.
        return request.getClass().getName();
    }
    
    public String getSimpleName(Object request)
    {
        return request.getClass().getSimpleName();
    }

    public String getDisplayName(Object request)
    {
        // Cache the request objects by class name so we don't have to figure out which method to call every time.
        CacheEntry entry = (CacheEntry)cache.get(getClassName(request));
        // An empty entry is registered the first time a class is seen. It is filled below and then
        // reused for every later request of that class, so the name taken from the first request
        // stands for all of them.
        if (entry == null)
        {
            entry = new CacheEntry();
            cache.put(getClassName(request), entry);
        }

        // A null displayName means either not yet computed or that the field read returned null;
        // in the latter case the lookup is repeated on every call.
        if (entry.displayName != null)
        {
            return entry.displayName;
        }

        try
        {
            // Types are tested in this order: the first match reads one field directly, the second
            // tries the nameMethods candidates, and any other class falls back to its simple name.
            if (ReflectionUtil.isInstanceOf(messages[3], request))
            {
                entry.displayName = ((String)ReflectionUtil.getFieldValue(request, nameMember));
            }
            else if (ReflectionUtil.isInstanceOf(messages[2], request))
            {
                entry.displayName = ((String)ReflectionUtil.getFirstFieldValue(request, nameMethods));
            }
            else
            {
                entry.displayName = request.getClass().getSimpleName();
            }
        }
        catch (Exception e)
        {
            // Any failure, not only a reflection error, is logged with the class name and the
            // error text. The simple name is then cached, so the failing lookup is not retried for
            // that class.
            logger.warn(messages[5] + getClassName(request) + messages[4] + e.getMessage());

            entry.displayName = request.getClass().getSimpleName();
        }
        return entry.displayName;
    }

    public String getKey(Object request)
    {
        // Reads a string member. A read failure yields an empty string rather than null, and a
        // ReflectionException marked suppressed is dropped without a warning.
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, keyField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed()) {
                logger.warn(messages[28] + e.getMessage(), e);
            }
        }
        return "";
    }

    public int getContentLength(Object request)
    {
        try
        {
            // Unlike most getters, this one reads through getDeclaredFieldValue; a failed read
            // gives 0.
            return ((Integer)ReflectionUtil.getDeclaredFieldValue(request, lengthField)).intValue();
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed()) {
                logger.warn(messages[20] + e.getMessage(), e);
            }
        }
        return 0;
    }

    public int getCount(Object request)
    {
        try
        {
            Object v = ReflectionUtil.getDeclaredFieldValue(request, intCountField);
            
            // Both a null value and a negative count become 0, so callers never see a negative
            // count; for example -3 is returned as 0, while 12 passes through unchanged.
            if (v == null) {
                return 0;
            }

            int i = ((Integer)v).intValue();

            return i < 0 ? 0 : i;

        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
            {
                logger.warn(messages[26] + e.getMessage(), e);
            }
        }
        return 0;
    }

    public String getCookieValue(Object request)
    {
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, cookieField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed()) {
                logger.warn(messages[29] + e.getMessage(), e);
            }
        }
        return "";
    }

    public List<CookieEntry> getCookies(Object request) 
    {
        // The list is built before the read, so a failure part-way through returns the cookies
        // already collected, or an empty list, but never null.
        List<CookieEntry> entries = new java.util.ArrayList<CookieEntry>();
        try
        {
            Object[] cookies = (Object[]) ReflectionUtil.getFieldValue(request, cookiesField);
            
            if (cookies != null) {
                for (Object nthCookie : cookies) {
                    // Each entry pairs the cookie's name, read with the same nameMethod member
                    // that readName uses, with the cookie object itself.
                    entries.add(new CookieEntry((String) ReflectionUtil.getFieldValue(nthCookie, nameMethod), nthCookie));
                }
            }
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
            {
                logger.warn(messages[25] + e.getMessage(), e);
            } 
        }
        return entries;
    }

    public String getQueryString(Object request)
    {
        try
        {
            // The member value is converted with toString, so any value type is accepted and
            // returned as its text.
            return ReflectionUtil.getFieldValue(request, queryField).toString();
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[19] + e.getMessage(), e);
        }
        return "";
    }

    public String getBody(Object request)
    {
        try
        {
            return ReflectionUtil.getFieldValue(request, bodyField).toString();
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[9] + e.getMessage(), e);
        }
        return "";
    }

    public String getRequestUri(Object request)
    {
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, uriField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed()) {
                logger.warn(messages[12] + e.getMessage(), e);
            }
        }
        return "";
    }

    public String getPrincipalName(Object request)
    {
        try
        {
            // The principal is read in two steps: an inner object is read from the request, then
            // its name member is read. When the inner object is null, the fixed text messages[14]
            // is returned instead of an empty string.
            Object reqObj = ReflectionUtil.getFieldValue(request, requestField);
            if (reqObj != null)
            {
                return ((String)ReflectionUtil.getFieldValue(reqObj, nameMethod));
            }
            return messages[14];
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[13] + e.getMessage(), e);
        }
        return "";
    }

    public String getRemoteHost(Object request)
    {
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, hostField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed()) {
                logger.warn(messages[6] + e.getMessage(), e);
            }
        }
        return "";
    }

    public String getContextPath(Object request)
    {
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, contextField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[6] + e.getMessage(), e);
        }
        return "";
    }

    public String getServerName(Object request)
    {
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, serverNameField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[27] + e.getMessage(), e);
        }
        return "";
    }

    public int getServerPort(Object request)
    {
        try
        {
            // The member value is unboxed from Integer; a failed read gives 0.
            return ((Integer)ReflectionUtil.getFieldValue(request, portField)).intValue();
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[32] + e.getMessage(), e);
        }
        return 0;
    }

    public String getScheme(Object request)
    {
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, schemeField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[11] + e.getMessage(), e);
        }
        return "";
    }

    public int getLocalPort(Object request)
    {
        try
        {
            return ((Integer)ReflectionUtil.getFieldValue(request, typeField)).intValue();
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[1] + e.getMessage(), e);
        }
        return 0;
    }

    public String getProtocol(Object request)
    {
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, protocolField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[6] + e.getMessage(), e);
        }
        return "";
    }

    public String getLocalAddr(Object request)
    {
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, attributeField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[6] + e.getMessage(), e);
        }
        return "";
    }

    public String getServletPath(Object request)
    {
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, pathField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[6] + e.getMessage(), e);
        }
        return "";
    }

    public String getRemoteAddr(Object request)
    {
        try
        {
            return ((String)ReflectionUtil.getFieldValue(request, remoteAddrField));
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[6] + e.getMessage(), e);
        }
        return "";
    }

    public String[] getHeaderValues(Object request, String name)
    {
        try
        {
            // Invokes headerValuesMethod with ReflectionFlags.STRING_PARAM as its parameter
            // description and the header name as the only argument. A null result and a failure
            // both give null, and failures are logged at error level together with the header
            // name.
            Object val = ReflectionUtil.invokeMethod(request, headerValuesMethod, ReflectionFlags.STRING_PARAM, new Object[] { name });
            if (val == null) {
                return null;
            }
            return (String[])(String[])val;
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed()) {
                logger.error(messages[31] + name + messages[30], e);
            }
        }
        return null;
    }

    public Set<String> getHeaderNames(Object request)
    {
        // Names are collected into a set, so a header name listed twice appears once. On failure,
        // the names gathered so far are returned.
        Set<String> names = new HashSet<String>();
        try
        {
            Enumeration e = (Enumeration)ReflectionUtil.getFieldValue(request, headersField);
            while (e.hasMoreElements())
            {
                names.add((String)e.nextElement());
            }
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed()) {
                logger.warn(messages[15] + e.getMessage(), e);
            }
        }
        return names;
    }

    public Map<String, String[]> getParameterMap(Object request)
    {
        try
        {
            // The value is cast unchecked to a map of string arrays, so a wrongly typed entry
            // surfaces only when a caller reads it. The result is null on failure.
            return (Map<String, String[]>)ReflectionUtil.getFieldValue(request, tagField);
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed()) {
                logger.warn(messages[15] + e.getMessage(), e);
            }
        }
        return null;
    }

    public Enumeration<String> getHeaders(Object request, String name)
    {
        try
        {
            // Returns the enumeration from invoking the method with the header name, or null on
            // failure; getHeader builds on this.
            return (Enumeration)ReflectionUtil.invokeMethod(request, headerNamesMethod, stringParamTypes, new Object[] { name });
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[0] + e.getMessage(), e);
        }
        return null;
    }

    public String getParameter(Object request, String name)
    {
        try
        {
            // Invokes the single-string-parameter method with the parameter name. Unlike
            // getHeaders, a failure yields an empty string rather than null, while a null result
            // is passed through.
            return (String)ReflectionUtil.invokeMethod(request, parameterMethod, stringParamTypes, new Object[] { name });
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[0] + e.getMessage(), e);
        }
        return "";
    }

    /**
     * The request's cookie values by cookie name.
     */
    public Map<String, String> getCookieValues(Object request)
    {
        Map<String, String> values = new HashMap<String, String>();
        // Cookies are keyed by name in a HashMap, so when two cookies share a name, the one later
        // in the array wins, and the original order is not kept.
        for (CookieEntry cookie : getCookies(request)) {
            values.put(cookie.getName(), cookie.getValue());
        }
        return values;
    }

    /**
     * The first value of the named header, or null if the request has none.
     */
    public String getHeader(Object request, String name)
    {
        Enumeration<String> values = getHeaders(request, name);
        // Only the first element is taken; a null enumeration and an empty one both give null.
        return values != null && values.hasMoreElements() ? values.nextElement() : null;
    }

    /*
     * The reads below need the names of the request's own getters, which this build does not
     * carry; like ReflectiveRequestAttributes, the accessor reports them as not available.
     */
    public String getPathInfo(Object request)
    {
        return "";
    }

    public String getMethod(Object request)
    {
        return "";
    }

    public String getCharacterEncoding(Object request)
    {
        return "";
    }

    public int getRemotePort(Object request)
    {
        // Unlike the other unavailable reads, which return an empty string, the port reports -1.
        return -1;
    }

    public String getContentType(Object request)
    {
        return "";
    }

    public String getAuthType(Object request)
    {
        return "";
    }

    public String getRemoteUser(Object request)
    {
        return "";
    }

    public String getRequestedSessionId(Object request)
    {
        return "";
    }

    public List<String> getParameterNameList(Object request)
    {
        List<String> paramNames = new ArrayList<String>();
        try
        {
            // Each element is turned into text with toString. On failure, the names read so far
            // are returned.
            Enumeration<Object> types = (Enumeration<Object>)ReflectionUtil.getFieldValue(request, parameterNamesField);
            while (types.hasMoreElements())
            {
                paramNames.add(types.nextElement().toString());
            }
        }
        catch (ReflectionException e)
        {
            if (!e.isSuppressed())
                logger.warn(messages[0] + e.getMessage(), e);
        }
        return paramNames;
    }

    static String readPath(Object request) throws ReflectionException {
        // These helpers, unlike the public getters, let a ReflectionException reach the caller
        // instead of logging it and returning a default.
        return (String)ReflectionUtil.getFieldValue(request, stringField);
    }

    static String readName(Object cookie) throws ReflectionException {
        // Reads the same member that getCookies uses for each cookie's name.
        return (String)ReflectionUtil.getFieldValue(cookie, nameMethod);
    }

    static String readScheme(Object request) throws ReflectionException {
        return (String)ReflectionUtil.getFieldValue(request, localAddrField);
    }

    static Boolean readBooleanFlag(Object request) throws ReflectionException {
        return (Boolean)ReflectionUtil.getFieldValue(request, booleanField);
    }

    public String getSessionValue(Object request, String name) {
        try {
            String subValue = null;
            // A name ending with the marker in messages[18] names an attribute plus a member to
            // read from it, split at the last '.' before the first '('. For example, with '(' at
            // index 9 and the last earlier '.' at index 4, characters 0 to 3 name the attribute
            // and the text from index 5 on names the member.
            if (name.endsWith(messages[18])) {
                int index = name.lastIndexOf('.', name.indexOf('('));
                subValue = name.substring(index + 1);
                name = name.substring(0, index);
            }

            // The session is obtained by invoking requestMethod with one boolean false argument; a
            // null result means no session and gives an empty string.
            Object session = ReflectionUtil.invokeMethod(request, requestMethod, booleanParamTypes, falseArgs);
            if (session == null) {
                return "";
            }

            // The attribute is looked up on the session, not on the request as getAttribute does.
            Object value = ReflectionUtil.invokeMethod(session, valueMethod, stringParamTypes, new Object[] { name });

            if (value == null) {
                return "";
            }

            // Without a member suffix, the value's toString is returned; otherwise resolveValue
            // reads the named member from the value.
            if (subValue == null) {
                return value.toString();
            }

            return resolveValue(value, subValue);

        } catch (Exception exc) {
            // Every exception is logged with the attribute name, the request and the message, and
            // the method then returns an empty string.
            logger.warn(messages[17] + name + messages[16] + request + "" + exc.getMessage(), exc);
        }

        return "";
    }

    public String getValueType(Object request, String name) {
        try {
            Object session = ReflectionUtil.invokeMethod(request, requestMethod, booleanParamTypes, falseArgs);

            if (session == null) {
                return "";
            }

            Object value = ReflectionUtil.invokeMethod(session, valueMethod, stringParamTypes, new Object[] { name });

            if (value == null) {
                return "";
            }

            // A string value is returned as itself and anything else as its class name; for
            // example, an Integer value gives java.lang.Integer.
            if (value instanceof String) {
                return value.toString();
            }

            return value.getClass().getName();
        }
        catch (Exception exc) {
            logger.warn(messages[0] + exc.getMessage(), exc);
        }

        return "";
    }

    public Enumeration<String> getAttributeNames(Object request)
    {
        try {
            // Uses the same session lookup as getSessionValue. No session, or any failure, gives
            // null rather than an empty enumeration.
            Object session = ReflectionUtil.invokeMethod(request, requestMethod, booleanParamTypes, falseArgs);
            if (session == null) {
                return null;
            }

            return (Enumeration) ReflectionUtil.getFieldValue(session, attributeNamesField);

        }
        catch (Exception exc) {
            logger.warn(messages[0] + exc.getMessage(), exc);
        }

        return null;
    }

    /**
     * Reads the value named by key from the object and returns it as a string.
     */
    public String resolveValue(Object object, String key)
    {
        try {
            // Invokes a getter on the return object and returns the result
            Object result = ReflectionUtil.invokeMethod(object, key);

            // String.valueOf turns a null result into the text null rather than failing.
            return String.valueOf(result);

        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                // Only the key is logged, without the exception. The fixed text messages[21] is
                // then returned, so callers always receive a string.
                logger.warn(messages[22] + key + messages[23]);
            }
        }

        return messages[21];
    }

    public String getAttribute(Object request, String name) {
        try {
            String subValue = null;
            // Uses the same name splitting as getSessionValue, but the value is read from the
            // request itself with valueMethod, and only ReflectionException is caught here.
            if (name.endsWith(messages[18])) {
                int index = name.lastIndexOf('.', name.indexOf('('));
                subValue = name.substring(index + 1);
                name = name.substring(0, index);
            }

            Object value = ReflectionUtil.invokeMethod(request, valueMethod, stringParamTypes, new Object[] { name });

            if (value == null) {
                return "";
            }

            if (subValue != null) {
                return resolveValue(value, subValue);
            }
            return value.toString();
        }
        catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.warn(messages[24] + e.getMessage(), e);
            }
        }

        return "";
    }

    /**
     * The parameters that the agent keeps for itself on the request: the map held in the request's
     * shared attribute (its name is hidden in this build), each value as text; null when it holds none.
     */
    public Map<String, String> getAgentParameters(Object request) {
        try {
            // The public sharedField constant is the attribute name passed to valueMethod; a
            // missing attribute or any non-map value gives null.
            Object value = ReflectionUtil.invokeMethod(request, valueMethod, stringParamTypes, new Object[] { sharedField });
            if (!(value instanceof Map)) {
                return null;
            }
            // A LinkedHashMap keeps the iteration order of the source map, and String.valueOf
            // turns null keys or values into the text null.
            Map<String, String> parameters = new java.util.LinkedHashMap<String, String>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                parameters.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            return parameters;
        }
        catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.warn(messages[24] + e.getMessage(), e);
            }
        }
        return null;
    }

    public void setAttribute(Object request, String name, Object value) {
        try {
            // The setter's method name is messages[8], invoked with parameter types String and
            // Object. A failure is logged at error level with the request's class name and
            // otherwise ignored.
            ReflectionUtil.invokeMethod(request, messages[8], setterParamTypes, new Object[] { name, value });
        }
        catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.error(messages[7] + request.getClass().getName(), e);
            }
        }
    }

    private static char[] toXorChars(String str) {
        // When the input has fewer than two characters, its first character is XORed with 4 before
        // decodeString applies its own key. A one-character name therefore sees an effective key
        // of 79 ^ 4 = 75 at position 0.
        char[] chars = str.toCharArray();

        //Special case if we have a one-character string
        if (chars.length < 2) {
            chars[0] ^= 4;
        }
        return chars;
    }

    private static String decodeString(char[] string) {
        // xorChars is the same array as the argument, so the input array is overwritten in place
        // rather than copied.
        char[] xorChars = string;

        for (int i = 0, len = string.length; i < len; i++) {
            char xorChar = 4;
            // The key cycles every five positions: 79, 23, 98 and 52 for remainders 0 to 3, and 4
            // for remainder 4. For example, position 7 gives 7 % 5 = 2 and so key 98.
            int mInt = i % 5;
            if (0 == mInt) {
                xorChar = 79;
            }
            else if (1 == mInt) {
                xorChar = 23;
            }
            else if (2 == mInt) {
                xorChar = 98;
            }
            else if (3 == mInt) {
                xorChar = 52;
            }
            xorChars[i] = (char)(string[i] ^ xorChar);
        }

        // Interning makes equal decoded texts share one String instance.
        return new String(xorChars).intern();
    }

    //Method names
    private static final String requestMethod = decodeString(toXorChars(""));
    /**
     * Each name constant here is computed once during class initialization and passed by name to
     * ReflectionUtil. A wrong name surfaces only at call time, as a ReflectionException that the
     * getters log and turn into a default.
     */
    private static final String valueMethod = decodeString(toXorChars(""));
    private static final String nameMethod = decodeString(toXorChars(""));
    private static final String parameterMethod = decodeString(toXorChars(""));
    private static final String headerValuesMethod = decodeString(toXorChars(""));
    /**
     * Public, unlike its neighbours; getAgentParameters passes it as the attribute name to read.
     */
    public static final String sharedField = decodeString(toXorChars(""));

    private static final String headerNamesMethod = decodeString(toXorChars(""));

    // Field names
    private static final String constantField = decodeString(toXorChars(""));
    
    private static final String headersField = decodeString(toXorChars(""));
    private static final String parameterNamesField = decodeString(toXorChars(""));
    private static final String attributeNamesField = decodeString(toXorChars(""));
    private static final String contextField = decodeString(toXorChars(""));
    
    public static final String cookieField = decodeString(toXorChars(""));
    private static final String queryField = decodeString(toXorChars(""));
    private static final String bodyField = decodeString(toXorChars(""));
    private static final String cookiesField = decodeString(toXorChars(""));

    private static final String typeField = decodeString(toXorChars(""));
    private static final String requestField = decodeString(toXorChars(""));
    
    private static final String hostField = decodeString(toXorChars(""));
    private static final String serverNameField = decodeString(toXorChars(""));
    private static final String portField = decodeString(toXorChars(""));
    private static final String schemeField = decodeString(toXorChars(""));
    private static final String pathField = decodeString(toXorChars(""));
    private static final String intCountField = decodeString(toXorChars(""));
    private static final String protocolField = decodeString(toXorChars(""));
    private static final String attributeField = decodeString(toXorChars(""));
    private static final String remoteAddrField = decodeString(toXorChars(""));
    private static final String localAddrField = decodeString(toXorChars(""));
    private static final String uriField = decodeString(toXorChars(""));
    private static final String booleanField = decodeString(toXorChars(""));
    private static final String stringField = decodeString(toXorChars(""));
    private static final String nameMember = decodeString(toXorChars(""));
    private static final String nameField = decodeString(toXorChars(""));
    private static final String lengthField = decodeString(toXorChars(""));

    private static final String tagField = decodeString(toXorChars(""));
    private static final String primaryMethod = decodeString(toXorChars(""));

    private static final String keyField = decodeString(toXorChars(""));

    /**
     * Parameter type arrays handed to invokeMethod to pick the target method. booleanParamTypes
     * uses the primitive boolean type, matching a method declared with a primitive parameter.
     */
    private static final Class[] stringParamTypes = new Class[] { String.class };
    private static final Class[] booleanParamTypes = new Class[] { Boolean.TYPE };
    /**
     * One argument array shared by every session lookup. It is only read here, and changing its
     * element would change every such call.
     */
    private static final Object[] falseArgs = new Object[] { false };
    private static final Class[] setterParamTypes = new Class[] { String.class, Object.class };

    // candidate names tried in order when reading the display name
    private static final String[] nameMethods = { nameField, nameMember };

    /**
     * Name of the type that isRequestClassInstance loads and tests the request against.
     */
    private static final String requestClassName = decodeString(toXorChars(""));

    // cache of display names by request class name
    private static Map<String, CacheEntry> cache = new java.util.concurrent.ConcurrentHashMap<String, CacheEntry>();

    /**
     * Created after every other static field is set; getInstance returns this object.
     */
    private static final AccessorFactory INSTANCE = new AccessorFactory();
}
