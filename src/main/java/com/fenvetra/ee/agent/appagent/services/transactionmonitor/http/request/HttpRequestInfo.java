/*
 * Wraps one intercepted request, its target object and a label, and serves request data to the
 * transaction monitor. Most getters ask a RequestAccessor once and keep the answer in a cached
 * field until resetActive clears it. init must run before any getter, because it sets request,
 * target, requestClass and the FieldChainReader that isExcluded uses. When the servlet name equals
 * STRINGS[0], the request is not excluded and the config lacks HTTP transaction support, values
 * and names come from parsing the query string here (parseHeaders, splitEntries, decodeEntities)
 * instead of from the accessor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.ee.agent.appagent.services.bciengine.templates.IHttpServletRequest;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMessageBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.ConnectionRecord;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.NetworkExitPoint;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.string.PatternBuilder;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpRequestInfo extends TransactionMessageBase implements NetworkExitPoint
{
    private static final Logger logger = Logger.getLogger(decodeChars(toXorChars("")));

    /**
     * Shared strings used by position. Index 0 is matched against the servlet name to choose local
     * query-string parsing, and 1 to 4 key CHAR_ENTITIES. Index 5 is the path suffix in
     * getDisplayName and 6 is the first ConnectionRecord argument. Indexes 7 to 13 are toString
     * fragments, 14 is the token splitEntries drops, and 15 to 17 form the debug message in init.
     */
    private static final String[] STRINGS = new String[]{
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars("")),
            decodeChars(toXorChars(""))
    };

    /**
     * Cached request values: null, or 0 for ints, means not fetched yet, so a value the accessor
     * itself returns as null or 0 is fetched again on every call.
     */
    protected String cachedIdentifier;
    private String cachedClassName;
    protected String cachedPath;
    private String cachedUri;
    protected String cachedServletName;
    private String cachedRemoteAddr;
    private int cachedStatusCode;
    protected String cachedServerName;
    private String cachedScheme;
    private List<CookieEntry> cachedHeaders;
    private Set<String> cachedHeaderNames;
    private String cachedContextPath;
    private String cachedLocalAddr;
    private String cachedRequestUrl;
    private String cachedQueryString;
    private String cachedBody;
    /**
     * Refetched whenever it is zero or negative, not only when unset.
     */
    private int cachedCount = 0;
    private String cachedProtocol;
    private int cachedPort;
    private String cachedHostName;
    private int cachedLength;
    protected String label;
    protected Class requestClass;
    protected Object target;
    protected Object request;

    /**
     * Whether this particular request has been played through the
     * begin request logic.
     */
    public boolean started;

    /**
     * Whether this particular request has been played through the
     * end request logic.
     */
    public boolean finished;

    public final static String ATTRIBUTE_NAME_FIRST = decodeChars(toXorChars(""));
    public final static String ATTRIBUTE_NAME_SECOND = decodeChars(toXorChars(""));
    public final static String ATTRIBUTE_NAME_THIRD = decodeChars(toXorChars(""));
    public final static String ATTRIBUTE_NAME_FOURTH = decodeChars(toXorChars(""));
    public final static String ATTRIBUTE_NAME_FIFTH = decodeChars(toXorChars(""));

    /**
     * Sentinel compared by identity in getNames: when collectHeaderNames returns this set, the
     * next getNames call recomputes instead of keeping an empty answer.
     */
    private static final Set<String> EMPTY_SET = CollectionUtils.emptySet();

    /**
     * Whether this should be ignored.
     */
    private boolean excluded;

    /**
     * Replacements applied when decoding character entity references.
     */
    private static String[][] ENTITY_REPLACEMENTS = {
            {decodeChars(toXorChars("")), " "},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""},
            {decodeChars(toXorChars("")), ""}
    };

    /**
     * Character entities, keyed by name.
     */
    private static final Map<String, Character> CHAR_ENTITIES = buildCharEntities();
    /**
     * Maps four entity names from STRINGS to '<', '>', '"' and '\''. splitEntries uses it through
     * lookupEntity to tell an entity inside a value from an entry break.
     */
    private static Map<String, Character> buildCharEntities() {
        Map result = new HashMap();
        result.put(STRINGS[2], Character.valueOf('<'));
        result.put(STRINGS[3], Character.valueOf('>'));
        result.put(STRINGS[4], Character.valueOf('"'));
        result.put(STRINGS[1], Character.valueOf('\''));
        return result;
    }

    /**
     * Caches the values parsed from the payload.
     */
    private Map<String, String[]> headerValues;

    /**
     * Decides whether this request is excluded.
     */
    private FieldChainReader requestFilter;

    /**
     * Whether this request may be reused.
     */
    private boolean reusable = false;

    /**
     * Whether this request's name waits on its payload, so that its entry point is registered
     * for this request only.
     */
    private boolean deferredNaming;

    /**
     * Replaced by a ServletRequestAccessor in init when the request is an IHttpServletRequest, and
     * restored to defaultAccessor by resetActive.
     */
    protected RequestAccessor accessor;

    protected RequestDataProvider helper;

    private final AgentContext config;

    /**
     * Fixed at construction from AccessorFactory, so resetActive has a non-servlet accessor to
     * fall back to.
     */
    private final RequestAccessor defaultAccessor;

    public HttpRequestInfo()
    {
        // Uses the factory accessor and the global transaction monitor as the config that
        // getValues, getHeaderMap and getNames consult.
        this(AccessorFactory.getInstance(), TransactionMonitorService4.getTransactionMonitor());
    }

    public HttpRequestInfo(RequestAccessor accessor, AgentContext config)
    {
        this.accessor = accessor;
        this.config = config;
        this.helper = HttpRequestTagger.getInstance();
        this.defaultAccessor = AccessorFactory.getInstance();
    }

    /**
     * Installs the given accessor and helper before the three-argument init. That init still
     * replaces the accessor with a ServletRequestAccessor when the request is an
     * IHttpServletRequest.
     */
    public HttpRequestInfo init(Object request,
                                Object target,
                                String label,
                                RequestAccessor accessor,
                                RequestDataProvider requestHelper)
    {
        this.accessor = accessor;
        helper = requestHelper;
        return init(request, target, label);
    }

    public HttpRequestInfo init(Object request,
                                Object target,
                                String label)
    {
        // target must be non-null here, or getClass throws a NullPointerException. requestClass is
        // the target's class, not the request's.
        requestClass = target.getClass();
        this.target = target;
        this.request = request;
        this.label = label;
        // isExcluded reads this filter, so it can only be called between init and resetActive.
        requestFilter = new FieldChainReader(this.request);

        boolean isServletRequest = request instanceof IHttpServletRequest;
        if (isServletRequest) {
            IHttpServletRequest servletRequest = (IHttpServletRequest)request;
            accessor = new ServletRequestAccessor(servletRequest, logger);
        }

        if (logger.isDebugEnabled()) {
            logger.debug(String.format(STRINGS[15], request,
                    isServletRequest ? STRINGS[16] : STRINGS[17]));
        }

        return this;
    }

    /**
     * Resets this to an empty request information that should not be used.  Use <code>init</code>
     * to re-use this instance.
     */
    @Override
    public void resetActive()
    {
        // http request data
        cachedIdentifier = null;
        // Every cache must be cleared, otherwise a reused instance would return the previous
        // request's values from its lazy getters.
        cachedClassName = null;
        cachedPath = null;
        cachedUri = null;
        cachedServletName = null;
        cachedRemoteAddr = null;
        cachedStatusCode = 0;
        cachedServerName = null;
        cachedScheme = null;
        cachedHeaders = null;
        cachedHeaderNames = null;
        cachedContextPath = null;
        cachedLocalAddr = null;
        cachedRequestUrl = null;
        cachedQueryString = null;
        cachedBody = null;
        cachedCount = 0;

        // connection data
        cachedProtocol = null;
        cachedPort = 0;
        cachedHostName = null;
        cachedLength = 0;

        // target data
        label = null;
        requestClass = null;
        target = null;
        request = null;

        // reset state
        if (accessor instanceof ServletRequestAccessor) {
            // Only an accessor that init installed for a servlet request is swapped back. One
            // passed through the five-argument init stays in place.
            accessor = defaultAccessor;
        }

        started = false;
        finished = false;
        headerValues = null;
        excluded = false;
        // With the filter gone, isExcluded would fail until init builds a new one.
        requestFilter = null;
        reusable = false;
        deferredNaming = false;
    }

    /**
     * Returns the implementation specific accessor.
     */
    public RequestAccessor getAccessor()
    {
        return accessor;
    }

    /**
     * Returns the add-on state helper.
     */
    public RequestDataProvider getHelper()
    {
        return helper;
    }

    public String getKey()
    {
        // Not cached, so the accessor is asked on every call. Without a target the key is the
        // empty string.
        if (target != null)
        {
            return accessor.getKey(target);
        }
        else
        {
            return "";
        }
    }

    public String getIdentity()
    {
        // Stays null while target is null. getConnectionRecord reads this field directly, so the
        // record carries null unless getIdentity ran first.
        if (target != null && cachedIdentifier == null) {
            cachedIdentifier = accessor.getClassName(target);
        }
        return cachedIdentifier;
    }

    public Object getRequest()
    {
        return request;
    }

    public String getDisplayName() {
        String path = getPath();
        // A path that has text and ends with STRINGS[5] names the request by its last segment. For
        // "/a/b" plus that suffix it returns "b" plus the suffix, and with no '/' lastIndexOf
        // gives -1, so the whole path is returned.
        if (StringUtils.hasText(path) && path.endsWith(STRINGS[5])) {
            return path.substring(path.lastIndexOf('/') + 1);
        }
        if (cachedClassName == null) {
            // Otherwise the accessor's display name for the target is computed once and cached.
            cachedClassName = accessor.getDisplayName(target);
        }
        return cachedClassName;
    }

    public String getServletName()
    {
        // Filled from accessor.getMethod. Several methods call equals on this result against
        // STRINGS[0], so it has to be non-null there.
        if (cachedServletName == null) {
            cachedServletName = accessor.getMethod(request);
        }
        return cachedServletName;
    }

    public String getPath()
    {
        if (cachedPath == null) {
            cachedPath = accessor.getServletPath(request);
        }
        return cachedPath;
    }

    public String getUri()
    {
        if (cachedUri == null) {
            cachedUri = accessor.getRequestUri(request);
        }
        return cachedUri;
    }

    public String getServerName()
    {
        if (cachedServerName == null) {
            cachedServerName = accessor.getServerName(request);
        }
        return cachedServerName;
    }

    public String getScheme()
    {
        if (cachedScheme == null) {
            cachedScheme = accessor.getScheme(request);
        }
        return cachedScheme;
    }

    public String getRemoteAddr()
    {
        if (cachedRemoteAddr == null) {
            cachedRemoteAddr = accessor.getRemoteAddr(request);
        }
        return cachedRemoteAddr;
    }

    public int getStatusCode()
    {
        if (cachedStatusCode == 0) {
            // Filled from accessor.getServerPort and cached while non-zero.
            cachedStatusCode = accessor.getServerPort(request);
        }
        return cachedStatusCode;
    }

    public int getCount()
    {
        if (cachedCount == 0 || cachedCount < 0)
        {
            cachedCount = accessor.getCount(request);
        }
        return cachedCount;
    }

    public String[] getValues(String name)
    {
        String[] result = null;
        // Parses the query string locally only when all three conditions hold. Otherwise it
        // returns the accessor's header values, and only for names that getNames reports; an
        // unknown name yields null.
        if (getServletName().equals(STRINGS[0]) && !isExcluded() &&
            !config.hasHttpTransactionSupport()) {
            result = lookupValues(name);
        }
        else if (getNames().contains(name)) {
            result = accessor.getHeaderValues(request, name);
        }
        return result;
    }

    public Map<String, String[]> getHeaderMap() {
        Map<String, String[]> res = null;
        // Uses the same condition as getValues. The locally parsed map is null when there is no
        // query string, while the other branch returns whatever the accessor's parameter map is.
        if (getServletName().equals(STRINGS[0]) && !isExcluded() &&
            !config.hasHttpTransactionSupport()) {
            res = getValueMap();
        }
        else {
            res =  accessor.getParameterMap(request);
        }
        return res;
    }

    public String getContextPath()
    {
        if (cachedContextPath == null) {
            cachedContextPath = accessor.getContextPath(request);
        }
        return cachedContextPath;
    }

    public String getProtocol() {
        if (cachedProtocol == null) {
            cachedProtocol = accessor.getProtocol(request);
        }
        return cachedProtocol;
    }

    public int getPort2() {
        if (cachedPort == 0) {
            cachedPort = accessor.getLocalPort(request);
        }
        return cachedPort;
    }

    public String getLocalAddr() {
        // The local address is stored in cachedHostName, which getConnectionRecord uses as the
        // host.
        if (cachedHostName == null) {
            cachedHostName = accessor.getLocalAddr(request);
        }
        return cachedHostName;
    }

    public int getLength() {
        if (cachedLength == 0) {
            cachedLength = accessor.getContentLength(request);
        }
        return cachedLength;
    }

    public ConnectionRecord getConnectionRecord() {
        String protocol = getProtocol();
        int port = getPort2();
        String host = getLocalAddr();
        int length = getLength();
        // Each part comes from a cached getter, so building a record may trigger accessor calls on
        // first use.
        return new ConnectionRecord(STRINGS[6],
                protocol, port, host, length, cachedIdentifier);
    }

    public String getRequestUrl()
    {
        if (cachedRequestUrl == null) {
            StringBuilder url = new StringBuilder(getScheme()).append("://").append(getServerName());
            // The port is read from the accessor again here rather than through the getStatusCode
            // cache.
            int port = accessor.getServerPort(request);
            if (port > 0) {
                url.append(':').append(port);
            }
            cachedRequestUrl = url.append(getUri()).toString();
        }
        return cachedRequestUrl;
    }

    public String getQueryString()
    {
        if (cachedQueryString == null) {
            cachedQueryString = accessor.getQueryString(request);
        }
        return cachedQueryString;
    }

    public String getBody()
    {
        if (cachedBody == null) {
            cachedBody = accessor.getBody(request);
        }
        return cachedBody;
    }

    public List<CookieEntry> getHeaders()
    {
        if (cachedHeaders == null) {
            cachedHeaders = accessor.getCookies(request);
        }
        return cachedHeaders;
    }

    public String getHeader(String name)
    {
        // Linear scan of the cached list: the first entry whose name matches exactly wins, and
        // null means no match.
        Iterator<CookieEntry> iterator = getHeaders().iterator();
        while (iterator.hasNext()) {
            CookieEntry header = iterator.next();
            if (header.getName().equals(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    public String getLabel()
    {
        return label;
    }

    public Object getTarget()
    {
        return target;
    }

    public String getRequestClassName()
    {
        // Returns an empty string before init or after resetActive, when requestClass is null.
        return requestClass != null ? ClassLoaderLookup.getClassName(requestClass)  : "";
    }

    public Class getRequestClass()
    {
        return requestClass;
    }

    public String getParameter(String name)
    {
        return accessor.getParameter(request, name);
    }

    public Enumeration<String> getParameterNames(String name)
    {
        // Delegates to the accessor's getHeaders for the given name.
        return accessor.getHeaders(request, name);
    }

    public List<String> getParameterNameList() {
        return accessor.getParameterNameList(request);
    }

    public String getAttribute(String name)
    {
        return accessor.getAttribute(request, name);
    }

    public String getSessionValue(String name)
    {
        return accessor.getSessionValue(request, name);
    }

    public String getCookieValue(String name)
    {
        // The accessor builds a name-to-value map on each call, and an absent name gives null.
        return accessor.getCookieValues(request).get(name);
    }

    public Enumeration<String> getAttributeNames()
    {
        return accessor.getAttributeNames(request);
    }

    public Set<String> getNames() {
        // Recomputes when nothing is cached or the last result was the EMPTY_SET sentinel. The
        // branch test is the negation of the one in getValues, so both methods agree on the source
        // of names.
        if (cachedHeaderNames == null || cachedHeaderNames == EMPTY_SET) {
            if (!getServletName().equals(STRINGS[0]) ||
                    isExcluded() || config.hasHttpTransactionSupport()) {
                cachedHeaderNames = accessor.getHeaderNames(request);
            }
            else {
                cachedHeaderNames = collectHeaderNames();
            }
        }

        return cachedHeaderNames;
    }

    public boolean isStarted()
    {
        return started;
    }

    public void setStarted(boolean started)
    {
        this.started = started;
    }

    public boolean isFinished()
    {
        return finished;
    }

    public void setFinished(boolean finished)
    {
        this.finished = finished;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Calls the lazy getters, so printing an instance can itself query the accessor and fill
        // the caches.
        sb.append(ClassLoaderLookup.getClassName(this.getClass()) + STRINGS[9]);
        sb.append(STRINGS[10]).append(getServletName());
        sb.append(STRINGS[13]).append(getIdentity());
        sb.append(STRINGS[7]).append(getPath());
        sb.append(STRINGS[11]).append(getRequestClassName());
        sb.append(STRINGS[8]).append(getLabel());
        sb.append(STRINGS[12]);
        return sb.toString();
    }

    /**
     * Sets an attribute on the current request.
     *
     * <p>Some request implementations allow you to set the value of an attribute on
     *  the given request.  This can be used to store and pass data along the execution
     *  chain.</p>
     *
     * @param name the attribute name
     * @param value the attribute value
     * @see #getAttribute
     */
    public void setAttribute(String name, Object value) {
        accessor.setAttribute(request, name, value);
    }

    /**
     * Returns whether this should be ignored.
     *
     * @return  whether this should be ignored.
     */
    public boolean isExcluded()
    {
        // true cached by filter
        if (!excluded) {
            // Only a false value is re-evaluated. Once the filter says true, the result sticks
            // until setExcluded(false) or resetActive, and setExcluded(false) holds only until the
            // filter is asked again.
            excluded = requestFilter.isApplicable();
        }
        return excluded;
    }

    /**
     * Sets whether this should be ignored.
     *
     * @param excluded  if true indicates this object should be ignored
     */
    public void setExcluded(boolean excluded)
    {
        this.excluded = excluded;
    }

    /**
     * Looks up the given value from the parsed query string payload.
     *
     * @param key  the name of the value to retrieve
     * @return  the value or null if not found; may be multiple values
     */
    public String[] lookupValues(String key)
    {
        // Returns null when the servlet name does not match, when there is no query string, or
        // when the key is absent. Otherwise it returns the array of all decoded values for the
        // key, in order.
        if (getServletName().equals(STRINGS[0])) {
            parseHeaders();
            return headerValues != null ? ((String[])headerValues.get(key)) : null;
        }
        return null;
    }

    /**
     * Returns the value map containing all values.
     *
     * @return the value map or null if not applicable
     */
    public Map<String, String[]> getValueMap()
    {
        Map<String, String[]> res = null;
        if (getServletName().equals(STRINGS[0]))
        {
            parseHeaders();
            // Returns the internal map itself, so a caller's changes show up in later lookups.
            res = headerValues;
        }
        return res;
    }

    /**
     * Collects all the header names if this request data source contains
     * raw data.
     *
     * @return the found header names
     */
    private Set<String> collectHeaderNames()
    {
        Set<String> result = EMPTY_SET;
        if (this.getServletName().equals(STRINGS[0]))
        {
            parseHeaders();
            if (headerValues != null) {
                // Copies the parsed keys. When nothing was parsed, EMPTY_SET is returned so that
                // getNames tries again on the next call.
                result = new HashSet<String>(headerValues.keySet());
            }
        }
        return result;
    }

    /**
     * Returns whether this request may be reused with a different request.
     *
     * @return  whether this request may be reused with a different request.
     */
    public boolean isReusable()
    {
        return reusable;
    }

    /**
     * Sets whether this request may be reused with a different request.
     *
     * @param reusable  if true indicates this object may be reused
     */
    public void setReusable(boolean reusable) {
        this.reusable = reusable;
    }

    /**
     * Returns whether this request's name waits on its payload.
     */
    public boolean isDeferredNaming()
    {
        return deferredNaming;
    }

    /**
     * Sets whether this request's name waits on its payload.
     */
    public void setDeferredNaming(boolean deferredNaming)
    {
        this.deferredNaming = deferredNaming;
    }

    /**
     * Parses the query string payload if necessary.
     */
    private synchronized void parseHeaders()
    {
        // Synchronized so that concurrent callers parse at most once. With no query string,
        // headerValues stays null and each later call tries again.
        if (headerValues == null && this.getServletName().equals(STRINGS[0])) {
            Map map = null;
            String payload = getQueryString();
            if (payload != null) {
                map = new HashMap();
                String[] entries = splitEntries(payload);
                for (int i = 0, p = entries.length; i < p; i++) {
                    // An entry is kept only if it splits into exactly two parts. Keys are used as
                    // they are, while values pass through decodeEntities.
                    String[] pair = PatternBuilder.split(entries[i], "");
                    if (pair.length == 2) {
                        String[] values = (String[])map.get(pair[0]);
                        String value = decodeEntities(pair[1]);
                        if (values == null) {
                            map.put(pair[0], new String[]
                                    { value }
                            );
                        }
                        else {
                            // Repeated keys grow the array by one and keep arrival order, so
                            // values 1 then 2 for key k give k mapped to {"1","2"}.
                            String[] update = new String[values.length + 1];
                            System.arraycopy(values, 0, update, 0, values.length);
                            update[update.length - 1] = value;
                            map.put(pair[0], update);
                        }
                    }
                }
            }
            headerValues = map;
        }
    }

    /**
     * Splits a payload into entries (name/value pairs.)
     *
     * @param payload   the payload
     * @return  the entries
     */
    private static String[] splitEntries(String payload)
    {
        // Scans for the delimiter and collects the text before it into the current chunk. It then
        // examines the following delimited token of 1 to 4 characters. A token equal to
        // STRINGS[14] is dropped and ends the entry; a known entity is removed and its character
        // appended, so the same entry continues; anything else ends the entry. Text left after the
        // last delimiter joins the final chunk.
        List results = new ArrayList();
        StringBuilder sb = new StringBuilder(payload);
        StringBuilder chunk = null;
        int idx;
        while ((idx = StringUtils.indexOf(sb, "")) >= 0) {
            if (chunk == null) {
                chunk = new StringBuilder();
            }
            if (idx > 0) {
                chunk.append(StringUtils.takePrefix(sb, idx));
            }
            sb.delete(0, idx + 1);
            // A delimiter at the very end stops scanning, and the pending chunk is added after the
            // loop.
            if (sb.length() == 0) {
                break;
            }
            idx = StringUtils.indexOf(sb, "");
            char ch = 0;
            if (idx > 0 && idx <= 4) {
                String entity = StringUtils.takePrefix(sb, idx);
                if (entity.equals(STRINGS[14])) {
                    sb.delete(0, idx + 1);
                }
                else {
                    ch = lookupEntity(entity);
                }
                if (ch > 0) {
                    sb.delete(0, idx + 1);
                }
            }
            if (ch > 0) {
                chunk.append(ch);
            }
            else {
                results.add(chunk.toString());
                chunk = null;
            }
        }
        if (sb.length() > 0) {
            if (chunk == null) {
                chunk = new StringBuilder();
            }
            chunk.append(sb);
        }
        if (chunk != null) {
            results.add(chunk.toString());
        }
        return (String[])CollectionUtils.toArray(results, new String[results.size()]);
    }

    /**
     * Looks for a character entity given its name.
     *
     * @param name  the entity name
     * @return  the character of the name; if it does not match any known
     *  entity, zero is returned
     */
    private static char lookupEntity(String name)
    {
        // Unknown names give 0, which splitEntries reads as "not an entity" and treats as an entry
        // break.
        char result = 0;
        Character c = (Character)CHAR_ENTITIES.get(name);
        if (c != null) {
            result = c.charValue();
        }
        return result;
    }

    /**
     * Decodes any entities in the given string.
     */
    private String decodeEntities(String data)
    {
        String result = data;
        // Pairs apply in array order on the running result, so text produced by an earlier
        // replacement can be matched by a later pair.
        for (int i = 0, p = ENTITY_REPLACEMENTS.length; i < p; i++) {
            String[] pair = ENTITY_REPLACEMENTS[i];
            result = PatternBuilder.replace(result, pair[0], pair[1]);
        }
        return result;
    }

    /**
     * For one-character input, the single char is XORed with 38 before decodeChars runs; longer
     * input is returned unchanged.
     */
    private static char[] toXorChars(String original) {
        char[] endChars = original.toCharArray();
        if (endChars.length < 2) {
            endChars[0] ^= 38;
        }
        return endChars;
    }

    /**
     * XORs each char in place with a key picked by its index modulo 5 and returns the interned
     * string.
     */
    private static String decodeChars(char[] endChars) {
        int xorIndex = 0;
        for (int i=0, length=endChars.length; i<length; ++i) {
            switch (i % 5) {
                case 0: { xorIndex = 77;  break; }
                case 1: { xorIndex = 90;  break; }
                case 2: { xorIndex = 45;  break; }
                case 3: { xorIndex = 76;  break; }
                default:{ xorIndex = 38;  break; }
            }
            endChars[i] = (char) ((int)endChars[i] ^ xorIndex);
        }
        return (new String(endChars)).intern();
    }


}
