/*
 * Times each tracked call with a per-instance JdbcWrapperTracker. When the tracker classifies the
 * finished call as PHYSICAL, it passes the invoked class name to the PageLoadListener. The
 * listener has to be set before such a call ends.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;

public abstract class AbstractDynamicInterceptor extends BaseInterceptor
{
	private final JdbcWrapperTracker tracker;
	private PageLoadListener pageLoadListener;

	public AbstractDynamicInterceptor()
	{
		this.tracker = new JdbcWrapperTracker();
	}
    
	@Override
	public Object onMethodBeginTracked(Object invokedObject, String invokedClass, String methodName, Object[] methodArgs, int callIndex) {
		return tracker.begin();
	}
    
	@Override
	public void onMethodEndTracked(Object state, Object invokedObject, String invokedClass, String methodName, Object[] methodArgs,
			Throwable thrownException, Object returnValue, int callIndex) {
		// The state is what tracker.begin() returned in onMethodBeginTracked. It is cast to
		// Integer, so begin has to yield one.
		JdbcWrapperTracker.Type type = tracker.typeOf((Integer) state);
		if (type == JdbcWrapperTracker.Type.PHYSICAL) {
			pageLoadListener.onPage(invokedClass);
		}
	}
    
	@Override
	public boolean shouldCallOnMethodEnd() {
		return true;
	}
        
	public void setPageLoadListener(PageLoadListener pageLoadListener) {
		this.pageLoadListener = pageLoadListener;
	}
}
