package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServletRequestInfo extends HttpRequestInfo
{
    private static final Logger logger;
    private Object requestObject;
    private PropertyAccessor accessor;
    private static final String[] strings = { decode(stringToXorChars("")),
            decode(stringToXorChars("")),
            decode(stringToXorChars("")),
            decode(stringToXorChars("")),
            decode(stringToXorChars("")), decode(stringToXorChars("")),
            decode(stringToXorChars("")), decode(stringToXorChars("")), decode(stringToXorChars("")),
            decode(stringToXorChars("")),
            decode(stringToXorChars("")),
            decode(stringToXorChars("")), decode(stringToXorChars("")),
            decode(stringToXorChars("")), decode(stringToXorChars("")),
            decode(stringToXorChars("")), decode(stringToXorChars("")),
            decode(stringToXorChars("")) };
    
    static {
        logger = Logger.getLogger(decode(stringToXorChars("")));
    }
    
    public void init(final Object requestObject, final Object target, final String label, final PropertyAccessor accessor) {
        this.requestObject = requestObject;
        this.target = target;
        this.requestClass = this.target.getClass();
        this.label = label;
        this.accessor = accessor;
    }
    
    @Override
    public void resetActive() {
        this.requestObject = null;
        this.accessor = null;
        super.resetActive();
    }
    
    @Override
    public String getKey() {
        return ClassLoaderLookup.getClassName(this.requestObject.getClass());
    }
    
    @Override
    public String getIdentity() {
        return this.requestObject.getClass().getName();
    }
    
    @Override
    public Object getRequest() {
        return this.requestObject;
    }
    
    @Override
    public String getDisplayName() {
        return this.getKey();
    }
    
    Object getProperty(final Object o, final String s) {
        try {
            return ReflectionUtil.getFieldValue(o, s);
        }
        catch (ReflectionException reflectionException) {
            if (!reflectionException.isSuppressed()) {
                ServletRequestInfo.logger.error(ServletRequestInfo.strings[3], reflectionException);
            }
            return null;
        }
    }
    
    private Object getRequestProperty(final String s) {
        return this.getProperty(this.requestObject, s);
    }
    
    @Override
    public String getServletName() {
        return (String)this.getRequestProperty(ServletRequestInfo.strings[5]);
    }
    
    @Override
    public String getPath() {
        return this.accessor.resolve(this.requestObject);
    }
    
    @Override
    public String getUri() {
        return this.accessor.resolve(this.requestObject);
    }
    
    @Override
    public String getServerName() {
        return (String)this.getRequestProperty(ServletRequestInfo.strings[12]);
    }
    
    @Override
    public String getScheme() {
        return null;
    }
    
    @Override
    public String getRemoteAddr() {
        final String parameter = this.getParameter(ServletRequestInfo.strings[0]);
        if (parameter != null) {
            final int index;
            if ((index = parameter.indexOf(58)) > 0) {
                return parameter.substring(0, index);
            }
        }
        return null;
    }
    
    @Override
    public int getStatusCode() {
        final String parameter = this.getParameter(ServletRequestInfo.strings[0]);
        if (parameter != null) {
            final int index;
            if ((index = parameter.indexOf(58)) > 0) {
                return StringUtils.parseInt(parameter.substring(index + 1));
            }
        }
        return 0;
    }
    
    @Override
    public int getCount() {
        return StringUtils.parseInt(this.getParameter(ServletRequestInfo.strings[4]), 0);
    }
    
    @Override
    public String[] getValues(final String s) {
        try {
            final List list = (List)ReflectionUtil.invokeMethodChain(this.requestObject, new String[] { ServletRequestInfo.strings[11] + s + "" });
            if (list == null || list.size() == 0) {
                return StringUtils.EMPTY_STRING_ARRAY;
            }
            return (String[])list.toArray(new String[list.size()]);
        }
        catch (ReflectionException reflectionException) {
            if (!reflectionException.isSuppressed()) {
                ServletRequestInfo.logger.error(ServletRequestInfo.strings[10], reflectionException);
            }
        }
        return null;
    }
    
    @Override
    public String getContextPath() {
        return null;
    }
    
    @Override
    public String getLocalAddr() {
        return null;
    }
    
    @Override
    public String getRequestUrl() {
        return (String)this.getRequestProperty(ServletRequestInfo.strings[14]);
    }
    
    @Override
    public String getQueryString() {
        return (String)this.getRequestProperty(ServletRequestInfo.strings[13]);
    }
    
    @Override
    public String getBody() {
        return this.getRequestUrl();
    }
    
    @Override
    public List<CookieEntry> getHeaders() {
        final boolean exitLoops = AgentState.exitLoops;
        final List list;
        if ((list = (List)this.getRequestProperty(ServletRequestInfo.strings[7])) != null) {
            final ArrayList<CookieEntry> list2 = new ArrayList<CookieEntry>();
            for (final Object cookie : list) {
                list2.add(new CookieEntry((String)this.getProperty(cookie, ServletRequestInfo.strings[8]), (String)this.getProperty(cookie, ServletRequestInfo.strings[9]), (String)this.getProperty(cookie, ServletRequestInfo.strings[6])));
                if (exitLoops) {
                    break;
                }
            }
            return list2;
        }
        return null;
    }
    
    @Override
    public String getHeader(final String s) {
        return (String)this.getRequestProperty(ServletRequestInfo.strings[15]);
    }
    
    @Override
    public String getParameter(final String s) {
        return readString(this.requestObject, s);
    }
    
    protected static String readString(final Object obj, final String str) {
        try {
            return (String)ReflectionUtil.invokeMethodChain(obj, new String[] { ServletRequestInfo.strings[1] + str + "" });
        }
        catch (ReflectionException reflectionException) {
            if (!reflectionException.isSuppressed()) {
                ServletRequestInfo.logger.error(ServletRequestInfo.strings[2], reflectionException);
            }
            return null;
        }
    }
    
    @Override
    public List<String> getParameterNameList() {
        return (List)this.getRequestProperty(ServletRequestInfo.strings[16]);
    }
    
    @Override
    public String getAttribute(final String s) {
        return null;
    }
    
    @Override
    public String getSessionValue(final String s) {
        return null;
    }
    
    @Override
    public String getCookieValue(final String s) {
        return null;
    }
    
    @Override
    public Enumeration<String> getAttributeNames() {
        return null;
    }
    
    @Override
    public Set<String> getNames() {
        final List list;
        if ((list = (List)this.getRequestProperty(ServletRequestInfo.strings[17])) != null) {
            final HashSet<String> set = new HashSet<String>();
            set.addAll(list);
            return set;
        }
        return null;
    }
    
    @Override
    public void setAttribute(final String s, final Object o) {
    }
    
    private static char[] stringToXorChars(final String s) {
        final char[] charArray;
        if ((charArray = s.toCharArray()).length < 2) {
            final char[] array = charArray;
            final int n = 0;
            array[n] ^= '\u000f';
        }
        return charArray;
    }
    
    // XOR-decodes an obfuscated string constant with a rotating five-value key
    private static String decode(final char[] array) {
        for (int n = array.length, i = 0; i < n; ++i) {
            array[i] ^= (char)((i % 5 == 0) ? 74 : ((i % 5 == 1) ? 114 : ((i % 5 == 2) ? 109 : ((i % 5 == 3) ? 122 : 15))));
        }
        return new String(array).intern();
    }
}
