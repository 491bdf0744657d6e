package com.fenvetra.ee.agent.appagent.services.bciengine.templates;

/**
 * The application's servlet cookie class, marked as one the agent may hand out from
 * {@link IHttpServletRequest#getCookiesAsICookies()}.
 */
public interface ICookie {
}
