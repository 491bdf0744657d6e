/*
 * Reads request data from a request object passed as a plain Object, leaving the concrete request
 * type to each implementation. It covers parts of the request line, addresses and ports, headers,
 * parameters, attributes, cookies, session values and the body.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract interface RequestAccessor
{
  public abstract String getRequestUri(Object request);
  
  public abstract String getQueryString(Object request);
  
  public abstract String getServletPath(Object request);
  
  public abstract String getPathInfo(Object request);
  
  public abstract int getContentLength(Object request);
  
  public abstract int getServerPort(Object request);
  
  public abstract String getRemoteAddr(Object request);
  
  public abstract String getRemoteHost(Object request);
  
  public abstract String getLocalAddr(Object request);
  
  public abstract String getProtocol(Object request);
  
  public abstract String getScheme(Object request);
  
  public abstract String getServerName(Object request);
  
  public abstract String getMethod(Object request);
  
  public abstract String getCharacterEncoding(Object request);
  
  public abstract int getRemotePort(Object request);
  
  public abstract String getContentType(Object request);
  
  public abstract int getLocalPort(Object request);
  
  public abstract String getAuthType(Object request);
  
  public abstract String getRemoteUser(Object request);
  
  public abstract String getRequestedSessionId(Object request);
  
  public abstract String getPrincipalName(Object request);
  
  public abstract String[] getHeaderValues(Object request, String name);
  
  public abstract Set<String> getHeaderNames(Object request);
  
  /**
   * Each parameter name maps to all of its values, the same name and array shape that the
   * MultiValueParameter constructor takes.
   */
  public abstract Map<String, String[]> getParameterMap(Object request);
  
  /**
   * Cookies come back as CookieEntry objects, which can fill their fields lazily from a source
   * object.
   */
  public abstract List<CookieEntry> getCookies(Object request);
  
  public abstract Enumeration<String> getHeaders(Object request, String name);
  
  public abstract String getHeader(Object request, String name);
  
  public abstract List<String> getParameterNameList(Object request);
  
  public abstract String getParameter(Object request, String name);
  
  public abstract String getAttribute(Object request, String name);
  
  public abstract Enumeration<String> getAttributeNames(Object request);
  
  /**
   * Unlike getCookies, gives only name-to-value pairs.
   */
  public abstract Map<String, String> getCookieValues(Object request);
  
  /**
   * The only method here that changes the request.
   */
  public abstract void setAttribute(Object request, String name, Object value);
  
  public abstract String getSessionValue(Object request, String name);
  
  /**
   * These three take a general target rather than a request.
   */
  public abstract String getKey(Object target);
  
  public abstract String getClassName(Object target);
  
  public abstract String getDisplayName(Object target);
  
  public abstract int getCount(Object request);
  
  public abstract String getContextPath(Object request);
  
  public abstract String getBody(Object request);
}
