package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

/** 
 * An HttpRequestInfo that also holds the request path.
 */
public class HttpPathRequestInfo extends HttpRequestInfo
{
	private String requestPath;

	private static final String header = "";

    /**
     * Initializes the request info through the super class and stores the request path.
     */
    public HttpPathRequestInfo initialize(Object request, Object target, String targetRequestName, String requestPath)
    {
        super.init(request, target, targetRequestName);
        this.requestPath = requestPath;
        return this;
    }

	/**
	 * Free up held resources and reset to initial state.
	 */
	@Override
	public void resetActive() {
		super.resetActive();
		requestPath = null;
	}

    /**
     * @return The request path, null if none.
     */
	@Override
    public String getPath()
    {
        return requestPath;
    }

	@Override
	public String getLabel() {
		return "";
	}

	@Override
	public String getRequestClassName() {
		return target == null ? "" : target.getClass().getName();
	}

	@Override
	public Class getRequestClass() {
		return target == null ? HttpPathRequestInfo.class : target.getClass();
	}

    /**
     * @return A string representation of the object.
     */
	@Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append(header);

        sb.append('\n');
        sb.append(super.toString());
        sb.append('\n');
        sb.append(']');

        return sb.toString();
    }
}
