/*
 * Attaches EUM data to incoming requests and writes EUM headers and cookies to responses.
 * recordEntryPoint stores a script and an EumContextLabel as request attributes. recordAll adds a
 * numbered header value, then for non-BT calls that pass shouldRecord it appends the key to a
 * per-group StringBuilder and flushes that builder as a CookieEntry. matchHeaders copies request
 * cookies whose names match a pattern onto the response. The count and builders fields carry state
 * across calls until reset clears them.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.RequestAccessor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.RequestDataProvider;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class EntryPointRecorder {
    private static final Logger log;
    private final EumConfigManager settings;
    private final AgentContext context;
    /**
     * Suffix for the next numbered header name. addIndexedEntry increments it, and reset sets it
     * back to 0.
     */
    int count = 0;
    /**
     * While false, recordEntryPoint also sets the script attribute. reset sets it back to false.
     */
    private boolean initialized;
    /**
     * Holds one accumulating builder per group name. appendValue creates each builder on first
     * use, and flushBuilder reads it.
     */
    Map<String, StringBuilder> builders;
    /**
     * Static, so the once-only warning in matchHeaders is shared by every instance in the class
     * loader.
     */
    private static boolean warned;
    private static final String[] STRINGS = {decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars(""))};

    static {
        log = Logger.getLogger(decode(toChars("")));
        warned = false;
    }

    public EntryPointRecorder(EumConfigManager settings, AgentContext context) {
        this.builders = new HashMap<String, StringBuilder>();
        this.settings = settings;
        this.context = context;
    }

    /**
     * Does nothing when data is null, or when the settings disable the given entry-point type. The
     * latter check comes first, so a disabled type gets no attributes at all.
     */
    public void recordEntryPoint(TransactionEntryPointType type, Object data, String group, RequestAccessor accessor) {
        if (data != null) {
            if (!this.settings.getFrameworkNames().isEnabled(type)) return;
            if (!this.initialized) {
                accessor.setAttribute(data, STRINGS[4], this.settings.getEumScript());
            }
            EumContextLabel entry = new EumContextLabel(group, this.context);
            accessor.setAttribute(data, STRINGS[3], entry);
            return;
        }
    }

    /**
     * Returns false when the header setting is off, and true when the footer setting is off,
     * whatever the request holds. Otherwise it returns true only if the STRINGS[2] header contains
     * any framework list entry as a substring. For example, "/shop/cart" with list ["cart"]
     * matches. A null or empty header always returns false.
     */
    boolean shouldRecord(Object data, RequestAccessor accessor) {
        boolean dd = AgentState.flowFlag != 0;
        if (!this.settings.isHeaderEnabled()) {
            return false;
        }
        if (!this.settings.isFooterEnabled()) {
            return true;
        }
        String path = accessor.getHeader(data, STRINGS[2]);
        List<String> paths = this.settings.getFrameworkList();
        if (StringUtils.isNotEmpty(path)) {
            for (String filter : paths) {
                if (path.contains(filter)) {
                    return true;
                }
                if (dd) break;
            }
        }
        // Reached only on a non-match, and logs the filter list alongside the header value that
        // failed.
        if (log.isDebugEnabled()) {
            log.debug(String.format(STRINGS[1], CollectionUtils.toDisplayString((Object) CollectionUtils.toArray(paths, new String[paths.size()])), path));
        }
        return false;
    }

    /**
     * Calls with null data or null context do nothing. The key is indexed when auto-inject is
     * enabled or isBt is set. BT calls stop right after indexing, so they never touch builders or
     * cookies.
     */
    public void recordAll(String key, Object data, Object context, boolean isBt, boolean isError, String group, RequestAccessor accessor, RequestDataProvider provider) {
        if (data == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (this.isEnabled() || isBt) {
            this.addIndexedEntry(key, context, provider);
        }
        if (isBt) return;
        if (!this.shouldRecord(data, accessor)) return;
        // appendValue must run before flushBuilder, because flushBuilder expects a builder for the
        // group to exist already.
        this.appendValue(data, key, group, accessor);
        this.flushBuilder(context, isError, group, provider);
    }

    boolean isEnabled() {
        return this.settings.isAutoInjectEnabled();
    }

    void addIndexedEntry(String key, Object context, RequestDataProvider provider) {
        // The header name is STRINGS[7] followed by the counter. For example, the third call after
        // a reset uses STRINGS[7] + "2".
        provider.addHeaderValue(context, STRINGS[7] + this.count, key);
        ++this.count;
    }

    /**
     * The first append to an empty builder writes STRINGS[5] and then the length of the STRINGS[6]
     * header as decimal digits. For example, an 11-character header gives "11", and a missing
     * header gives "". Each call then appends the key.
     */
    void appendValue(Object data, String key, String group, RequestAccessor accessor) {
        if (!this.builders.containsKey(group)) {
            this.builders.put(group, new StringBuilder());
        }
        StringBuilder builder = this.builders.get(group);
        if (builder.length() == 0) {
            String path = this.lengthOf(accessor.getHeader(data, STRINGS[6]));
            builder.append(STRINGS[5] + path + "");
        }
        builder.append(key + "");
    }

    /**
     * Emits the group's builder as a cookie named after the group. The builder is not cleared
     * here, so later calls for the same group keep extending it until reset.
     */
    void flushBuilder(Object context, boolean isError, String group, RequestDataProvider provider) {
        boolean dd = AgentState.flowFlag != 0;
        StringBuilder builder = this.builders.get(group);
        // drops the trailing character of the accumulated value
        String name = StringUtils.substring(builder, builder.length() - 1);
        CookieEntry entry = new CookieEntry(group, name);
        // The max age is 30, and the secure flag follows isError.
        entry.setMaxAge(30);
        entry.setSecure(isError);
        entry.setPath("");
        provider.addHeader(context, entry);
        // When AgentState.flowToggle is nonzero, flowFlag is set to the opposite of the value read
        // on entry.
        if (AgentState.flowToggle == 0) return;
        AgentState.flowFlag = dd ? 0 : 1;
    }

    private String lengthOf(String name) {
        return name != null ? Integer.toString(name.length()) : "";
    }

    /**
     * Scans the request's cookies, and each one whose name fully matches the pattern (matches(),
     * not find()) gets its path cleared, its secure flag set from isError, and is written to the
     * response. The caller's matcher is reset per cookie, so its state changes. A null cookie or
     * null name is skipped and flagged.
     */
    public void matchHeaders(Object data, Object context, Matcher matcher, boolean isError, RequestAccessor accessor, RequestDataProvider provider) {
        boolean dd = AgentState.flowFlag != 0;
        int invalidFound = 0;
        for (CookieEntry cookie : accessor.getCookies(data)) {
            check: {
                if (cookie == null || cookie.getName() == null) {
                    invalidFound = 1;
                    if (!dd) {
                        break check;
                    }
                }
                if (matcher.reset(cookie.getName()).matches()) {
                    cookie.setPath("");
                    cookie.setSecure(isError);
                    provider.setHeader(context, cookie);
                }
            }
            if (dd) break;
        }
        // Nothing is logged unless an invalid cookie was seen.
        if (invalidFound == 0) return;
        String message = STRINGS[0];
        // warn only once, later occurrences go to debug
        if (warned) {
            log.debug(message);
            if (!dd) return;
        }
        log.warn(message);
        warned = true;
    }

    /**
     * Returns the recorder to its starting state: the counter restarts at 0, the script attribute
     * will be set again, and all group builders are dropped.
     */
    public void reset() {
        this.count = 0;
        this.initialized = false;
        this.builders.clear();
    }

    static Logger getLogger() {
        return log;
    }

    private static char[] toChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x4e;
        }
        return chars;
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 28;
                    break;
                default:
                    key = 78;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
