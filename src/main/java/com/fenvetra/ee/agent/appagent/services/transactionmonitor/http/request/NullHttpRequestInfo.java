/*
 * Base for request info with no live request data. Its data getters return fixed null, empty, zero
 * or -1 values. Key, identity, request, label, target and request class still come from the fields
 * HttpRequestInfo fills in init. Subclasses override selected getters to supply real values.
 * getUri delegates to getPath, so an override of getPath also changes getUri.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

/**
 * A request information provider that returns null values for all data.
 */
public abstract class NullHttpRequestInfo extends HttpRequestInfo
{


	/**
	 * Creates a null information object.
	 */
	public NullHttpRequestInfo()
	{
	}
	/**
	 * Passes the accessor and config through. The accessor is still consulted by the inherited
	 * getKey and getIdentity.
	 */
	public NullHttpRequestInfo(RequestAccessor accessor, AgentContext config)
	{
        super(accessor, config);
	}

	@Override
	public String getKey()
	{
        return super.getKey();
	}

	@Override
	public String getIdentity()
	{
        return super.getIdentity();
    }

    @Override
    public Object getRequest()
    {
        return super.getRequest();
    }

	@Override
	public String getDisplayName() {
        // Returns an empty string rather than null, so display code can use it without a null
        // check.
        return "";
    }

	@Override
	public String getServletName() {
        return null;
    }

	@Override
	public String getPath() {
        return null;
    }

	@Override
	public String getUri() {
        // Tracks getPath, including any subclass override.
        return getPath();
    }

	@Override
	public String getServerName() {
        return null;
    }

	@Override
	public String getScheme() {
        return null;
    }

	@Override
	public String getRemoteAddr() {
        return null;
    }

	@Override
	public int getStatusCode() {
        // -1 marks "no value"; the base class uses 0 to mean "not fetched".
        return -1;
    }

	@Override
	public int getCount() {
        return 0;
    }

	@Override
	public String[] getValues(String name) {
        // Returns an empty array rather than null, unlike the base class for unknown names.
        return new String[0];
    }

	@Override
	public String getContextPath() {
        return null;
    }

	@Override
	public String getProtocol() {
        return null;
    }

	@Override
	public int getPort2() {
        return 0;
    }

	@Override
	public String getLocalAddr() {
        return null;
    }

	@Override
	public int getLength() {
        return 0;
    }

	@Override
	public String getRequestUrl() {
        return null;
    }

	@Override
	public String getQueryString() {
        return null;
    }

	@Override
	public String getBody() {
        return null;
    }

	@Override
	public List<CookieEntry> getHeaders() {
        return Collections.emptyList();
    }

	@Override
	public String getHeader(String name) {
        return null;
    }

	@Override
	public String getLabel()
	{
        return super.getLabel();
    }

	@Override
	public Object getTarget()
	{
        return super.getTarget();
    }

	@Override
	public String getRequestClassName()
	{
        return super.getRequestClassName();
    }

	@Override
	public Class getRequestClass()
	{
        return super.getRequestClass();
    }

	@Override
	public String getParameter(String name) {
        return null;
    }

	@Override
	public List<String> getParameterNameList() {
        return Collections.emptyList();
    }

	@Override
	public String getAttribute(String name) {
        return null;
    }

	@Override
	public String getSessionValue(String name) {
        return null;
    }

	@Override
	public String getCookieValue(String name) {
        return null;
    }

	@Override
	public Enumeration<String> getAttributeNames() {
        // Returns null rather than an empty enumeration, unlike the collection getters here.
        return null;
    }

	@Override
	public Set<String> getNames() {
        return Collections.emptySet();
    }

	/**
	 * Ignored, since there is no request to store the attribute on.
	 */
	@Override
	public void setAttribute(String name, Object value)
	{
	}
}
