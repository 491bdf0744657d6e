package com.fenvetra.ee.agent.appagent.services.bciengine.templates;

/**
 * The application's servlet request class, once it carries the methods of the agent's request
 * template; the agent then reads the request without reflection.
 */
public interface IHttpServletRequest {
    /** The request's cookies, null if it has none. */
    ICookie[] getCookiesAsICookies();
}
