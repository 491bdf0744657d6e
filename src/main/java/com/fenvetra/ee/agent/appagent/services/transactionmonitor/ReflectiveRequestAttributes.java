/*
 * Answers request-style queries about an arbitrary object by reading its fields through
 * ReflectionUtil, with field names and log messages taken from the decoded strings table. Headers,
 * parameters, attributes and session values all resolve through one lookup: an attribute map built
 * from two possible field sets, then cookies parsed from a string field. Server name, remote
 * address and cookie objects are read by the public static helpers, which callers can use without
 * the singleton. Accessors with no backing data return fixed values such as "", -1, 0 or null.
 * Failed reflective reads become null or empty results, and a warning or error is logged unless
 * the exception reports itself suppressed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.RequestAccessor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala.ScalaCookieParser;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReflectiveRequestAttributes implements RequestAccessor {

    private static Logger log = Logger.getLogger(xor(toXorBuffer("")));
    /**
     * Static fields initialize in textual order, so this instance exists before strings is filled
     * in; the default constructor does not touch strings, so a constructor added later must not
     * read it.
     */
    private final static ReflectiveRequestAttributes instance = new ReflectiveRequestAttributes();
    protected static final String sessionKey = xor(toXorBuffer(""));
    /**
     * Methods reach entries by fixed index (for example 9 is the cookie field, 11 to 14 the
     * attribute name and value fields, 16 to 18 the server name parts), so reordering or removing
     * entries changes which field each method reads.
     */
    private static final String[] strings = {
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer("")),
    xor(toXorBuffer(""))
    };

    public final static ReflectiveRequestAttributes getInstance() {
        return instance;
    }

    @Override
    public String getRequestUri(Object o) {
        // Uses the fully qualified class name in place of a URI, so an instance of a.b.Foo yields
        // "a.b.Foo", while getQueryString below yields "Foo".
        return o.getClass().getName();
    }

    @Override
    public String getQueryString(Object o) {
        return o.getClass().getSimpleName();
    }

    @Override
    public String getServletPath(Object o) {
        return strings[7];
    }

    @Override
    public String getPathInfo(Object o) {
        return "";
    }

    @Override
    public int getContentLength(Object o) {
        return -1;
    }

    @Override
    public int getServerPort(Object o) {
        return 0;
    }

    @Override
    public String getRemoteAddr(Object o) {
        // The field named by strings[6] is read; strings[5] only labels the warning. The result is
        // null when the read fails.
        return readStringField(log, o, strings[5], strings[6]);
    }

    @Override
    public String getRemoteHost(Object o) {
        return "";
    }

    @Override
    public String getLocalAddr(Object o) {
        return "";
    }

    @Override
    public String getProtocol(Object o) {
        return "";
    }

    @Override
    public String getScheme(Object o) {
        return "";
    }

    @Override
    public String getServerName(Object o) {
        return strings[0];
    }

    @Override
    public String getMethod(Object o) {
        return "";
    }

    @Override
    public String getCharacterEncoding(Object o) {
        return "";
    }

    @Override
    public int getRemotePort(Object o) {
        return -1;
    }

    @Override
    public String getContentType(Object o) {
        return "";
    }

    @Override
    public int getLocalPort(Object o) {
        return -1;
    }

    @Override
    public String getAuthType(Object o) {
        return "";
    }

    @Override
    public String getRemoteUser(Object o) {
        // Reports the same field value as getRemoteAddr.
        return getRemoteAddr(o);
    }

    @Override
    public String getRequestedSessionId(Object o) {
        return "";
    }

    @Override
    public String getPrincipalName(Object o) {
        return "";
    }

    @Override
    public String[] getHeaderValues(Object o, String s) {
        return null;
    }

    @Override
    public Set<String> getHeaderNames(Object o) {
        return null;
    }

    @Override
    public Map<String, String[]> getParameterMap(Object o) {
        return null;
    }

    @Override
    public List<CookieEntry> getCookies(Object o) {
        // Builds a fresh list from the parsed cookie map on every call, and returns null rather
        // than an empty list when the cookie field could not be read.
        Map<String, CookieEntry> cookies = loadRequestAttributes(log, o);
        if (cookies != null) {
            return new ArrayList<CookieEntry>(cookies.values());
        }
        return null;
    }

    @Override
    public Enumeration<String> getHeaders(Object o, String s) {
        String header = getHeader(o, s);
        // The single header value is split into parts by StringUtils.splitToList and handed back
        // as an enumeration.
        return Collections.enumeration(StringUtils.splitToList(header));
    }

    @Override
    public String getHeader(Object o, String s) {
        // readAttributeMap never returns null, so the get below needs no null check; the cookie
        // map can be null and is checked.
        Map<String, String> attributes = readAttributeMap(log, o);
        String value = attributes.get(s);

        if (value == null) {
            Map<String, CookieEntry> cookies = loadRequestAttributes(log, o);
            CookieEntry cookie = cookies != null ? cookies.get(s) : null;
            if (cookie != null) {
                // On a cookie match the value returned is the cookie's label, not the whole entry.
                value = cookie.getLabel();
            }
        }
        return value;
    }

    @Override
    public List<String> getParameterNameList(Object o) {
        Map<String, String> attributes = readAttributeMap(log, o);
        // Only attribute map keys are listed, so a name that getParameter resolves through the
        // cookie fallback does not appear here.
        return new ArrayList<String>(attributes.keySet());
    }

    @Override
    public String getParameter(Object o, String s) {
        // Parameters, attributes and session values all share getHeader's lookup.
        return getHeader(o, s);
    }

    @Override
    public String getAttribute(Object o, String s) {
        return getHeader(o, s);
    }

    @Override
    public Enumeration<String> getAttributeNames(Object o) {
        return null;
    }

    @Override
    public Map<String, String> getCookieValues(Object o) {
        return null;
    }

    @Override
    public void setAttribute(Object o, String s, Object v) {
    }

    @Override
    public String getSessionValue(Object o, String s) {
        return getHeader(o, s);
    }

    @Override
    public String getKey(Object o) {
        return "";
    }

    @Override
    public String getClassName(Object o) {
        return o.getClass().getName();
    }

    @Override
    public String getDisplayName(Object o) {
        return o.getClass().getSimpleName();
    }

    @Override
    public int getCount(Object o) {
        return 0;
    }

    @Override
    public String getContextPath(Object o) {
        return "";
    }

    @Override
    public String getBody(Object o) {
        return "";
    }

    private Map<String, CookieEntry> loadRequestAttributes(Logger logger, Object req) {
        try {
            // The field value is cast to String before parsing; a ReflectionException is logged
            // unless suppressed and yields null.
            Object data = ReflectionUtil.getFieldValue(req, strings[9]);
            return ScalaCookieParser.parseCookies((String) data);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.warn(strings[10] + e.getMessage(), e);
            }
            return null;
        }
    }

    public static Object readSessionObject(Logger logger, Object req) {
        try {
            // Returns the raw field value without any cast, or null when the read fails.
            return ReflectionUtil.getFieldValue(req, strings[19]);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.error(strings[20], e);
            }
            return null;
        }
    }

    public static Object readCookieObject(Logger logger, Object req) {
        try {
            // The first field is read quietly so that its absence is not reported; only a failure
            // reading the second field reaches the catch and the error log.
            Object cookieMap = ReflectionUtil.getFieldValueQuietly(req, strings[3]);
            if (cookieMap == null) {
                cookieMap = ReflectionUtil.getFieldValue(req, strings[4]);
            }
            return cookieMap;
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.error(strings[2], e);
            }

        }
        return null;
    }


    private static String readStringField(Logger logger, Object req, String name, String fieldName) {
        String value = null;
        try {
            // name appears only in the warning text, and the cause rather than the exception
            // itself is logged; the value stays null on failure.
            value = (String) ReflectionUtil.getFieldValue(req, fieldName);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.warn(strings[8] + name + " " + e.getMessage(), e.getCause());
            }

        }
        return value;
    }

    public static String readServerName(Logger logger, Object req) {
        // The fallback field is consulted only when the primary read gives null, and the warning
        // is logged only when both give null.
        String value = readPrimaryServerName(req);
        if (value == null) {
            value = readFallbackServerName(req);
            if (value == null) {
                logger.warn(strings[1]);
            }
        }
        return value;
    }

    private static String readPrimaryServerName(Object req) {
        // The field name is strings[18] followed by strings[16]; the fallback shares the same
        // suffix with a different prefix.
        return (String) ReflectionUtil.getFieldValueQuietly(req, strings[18] + strings[16] + "");
    }

    private static String readFallbackServerName(Object req) {
        return (String) ReflectionUtil.getFieldValueQuietly(req, strings[17] + strings[16] + "");
    }

    // Reads a set of names from namesField, then for each name the list stored under valuePrefix + name.
    private static void copyStringSets(Logger logger, Map<String, String> regs, Object req, String namesField, String valuePrefix) {
        Object o = ReflectionUtil.getFieldValueQuietly(req, namesField);
        if (o != null) {
            // The unchecked cast assumes the field holds a Set of String; a name whose value field
            // is missing is skipped, and a repeated put overwrites the earlier value.
            for (String name : (Set<String>) o) {

                Object sb = ReflectionUtil.getFieldValueQuietly(req, valuePrefix + "" + name + "");

                if (sb != null) {
                    // The list stored under the value field is joined into one string by
                    // StringUtils.join.
                    String val = StringUtils.join((List<String>) sb);
                    regs.put(name, val);
                }
            }
        }
    }

    public static Map<String, String> readAttributeMap(Logger logger, Object req) {
        Map<String, String> attr = new HashMap<String, String>();

        // The second pair of fields is tried only when the first pair added nothing.
        copyStringSets(logger, attr, req, strings[11], strings[12]);

        if (attr.isEmpty()) {
            copyStringSets(logger, attr, req, strings[13], strings[14]);
            if (attr.isEmpty()) {
                logger.warn(strings[15]);
            }
        }

        // Returns a new mutable map, empty rather than null when neither source had entries.
        return attr;
    }

   private static char[] toXorBuffer(String data) {
      char[] txt = data.toCharArray();

      if (txt.length < 2) {
         txt[0] ^= ';';
      }

      return txt;
	}

   // Decodes an XOR-masked string.
   private static String xor(char[] cbuf) {
      // Each char is XORed with one of five keys chosen by its position mod 5, so the key pattern
      // repeats every five chars.
      for (int i = 0, len = cbuf.length; i < len; ++i) {
         char c = cbuf[i];

         switch (i % 5) {
            case 0: {
               c ^= 'Y';
               break;
            }
            case 1: {
               c ^= '\u0015';
               break;
            }
            case 2: {
               c ^= 'J';
               break;
            }
            case 3: {
               c ^= '\\';
               break;
            }
            case 4: {
               c ^= ';';
               break;
            }
         }

         cbuf[i] = c;
      }

      // Interning lets equal decoded strings share one instance.
      return new String(cbuf).intern();
	}

}
