package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.templates;

import com.fenvetra.ee.agent.appagent.services.bciengine.templates.ICookie;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Template for reading the cookies of a servlet request as {@link ICookie} objects.
 */
public abstract class HttpServletRequestTemplate {
    private static final String cookieTypeError = "".intern();

    HttpServletRequestTemplate() {}

    /**
     * Returns the request cookies as {@link ICookie} objects.
     *
     * @return {@link ICookie} array with one element per cookie, or null if the request
     *         has no cookies.
     * @throws RuntimeException if a cookie is not an {@link ICookie}.
     */
    public ICookie[] getCookiesAsICookies() throws RuntimeException {
        Cookie[] httpServletCookies = ((HttpServletRequest) this).getCookies();
        if (httpServletCookies != null) {
            List<ICookie> iCookies = new ArrayList<ICookie>(httpServletCookies.length);
            for (Cookie cookie : httpServletCookies) {
                if (!( cookie instanceof ICookie )) {
                    throw new RuntimeException(cookieTypeError);
                }
                iCookies.add((ICookie)cookie);
            }

            return iCookies.toArray(new ICookie[iCookies.size()]);
        }
        else
            return null;
    }
}
