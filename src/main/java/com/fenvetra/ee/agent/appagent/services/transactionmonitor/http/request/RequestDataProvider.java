/*
 * Writes headers onto a request object, either from a CookieEntry or from a name and value.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

public abstract interface RequestDataProvider
{
  public abstract void addHeader(Object request, CookieEntry cookie);
  
  public abstract void setHeader(Object request, CookieEntry cookie);
  
  public abstract void addHeaderValue(Object request, String name, String value);
}
