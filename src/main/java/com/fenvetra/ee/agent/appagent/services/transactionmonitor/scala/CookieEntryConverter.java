package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

/**
 * Turns a cookie of a Spray request into a {@link CookieEntry} named by the cookie's name, whose value
 * is read from the cookie when it is first asked for. The cookie's name accessor is hidden in this
 * build, so the entries have no name.
 */
final class CookieEntryConverter implements Converter<Object, CookieEntry> {
    /** The name accessor of Spray's cookie class (hidden). */
    private static final String NAME_ACCESSOR = "";

    @Override
    public CookieEntry convert(Object cookie) {
        if (cookie == null) {
            return null;
        }
        Object name = ReflectionUtil.invokeMethod(InterceptionUtils.getLogger(), cookie, NAME_ACCESSOR);
        return new CookieEntry(name == null ? null : name.toString(), cookie);
    }
}
