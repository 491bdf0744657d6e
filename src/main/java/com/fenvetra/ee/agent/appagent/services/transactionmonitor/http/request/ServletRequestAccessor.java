package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.ee.agent.appagent.services.bciengine.templates.ICookie;
import com.fenvetra.ee.agent.appagent.services.bciengine.templates.IHttpServletRequest;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a servlet request that carries the agent's request template: what the template gives
 * is read directly, the rest through reflection as {@link AccessorFactory} does.
 */
public class ServletRequestAccessor extends AccessorFactory
{
    private final IHttpServletRequest request;
    private final Logger logger;

    public ServletRequestAccessor(IHttpServletRequest request, Logger logger)
    {
        this.request = request;
        this.logger = logger;
    }

    @Override
    public List<CookieEntry> getCookies(Object request)
    {
        ICookie[] cookies;
        try {
            cookies = this.request.getCookiesAsICookies();
        }
        catch (RuntimeException e) {
            // a cookie class without the template: read the cookies through reflection
            if (logger.isDebugEnabled()) {
                logger.debug("Cookies of " + request + " are not templated", e);
            }
            return super.getCookies(request);
        }
        List<CookieEntry> entries = new ArrayList<CookieEntry>();
        if (cookies != null) {
            for (ICookie cookie : cookies) {
                try {
                    entries.add(new CookieEntry(readName(cookie), cookie));
                }
                catch (ReflectionException e) {
                    if (!e.isSuppressed()) {
                        logger.warn("Could not read a cookie of " + request, e);
                    }
                }
            }
        }
        return entries;
    }
}
