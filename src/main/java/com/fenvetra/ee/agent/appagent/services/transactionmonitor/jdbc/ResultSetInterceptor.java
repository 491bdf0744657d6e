/*
 * Hooks a result-set method so JdbcCallRecorder can track how results are read. On entry it passes
 * the caller to JdbcCallRecorder.endTracking. On exit, a thrown exception is reported and flagged
 * true, a true return value finishes tracking, and a false one records a false flag. Both
 * callbacks return at once while JdbcCallRecorder.disabled is set.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;

public class ResultSetInterceptor extends BaseInterceptor
{

    public ResultSetInterceptor()
    {
    }

    public Object onMethodBeginTracked(Object caller, String className, String method, Object params[], int agentLevel)
    {
        if(JdbcCallRecorder.disabled) return null;
        JdbcCallRecorder.endTracking(caller);
        return null;
    }

    public void onMethodEndTracked(Object caller, Object result, String className, String method, Object args[], Throwable offendingThrowable, Object returnedObject, int l)
    {
        int i = AgentState.featureFlags;
        if(JdbcCallRecorder.disabled) return;
        // When featureFlags is zero this branch returns, so after an exception the return value is
        // never examined.
        if(null != offendingThrowable) { JdbcCallRecorder.reportError(result, className, method, offendingThrowable); JdbcCallRecorder.recordFlag(result, true); if(i == 0) return;
        }
        // The return value is unboxed as a Boolean, so the hooked method must return a non-null
        // Boolean here. True finishes tracking, and with featureFlags zero the method returns
        // before recording a false flag.
        if((Boolean)returnedObject) { JdbcCallRecorder.finishTracking(result, className, method);
        if(i == 0) return; }
        JdbcCallRecorder.recordFlag(result, false);
    }


    public int getInterceptorId()
    {
        return interceptorId;
    }

    public boolean shouldCallOnMethodEnd()
    {
        return true;
    }

    public boolean shouldPassReturnValueToOnMethodEnd()
    {
        // Returning true supplies the hooked method's result as returnedObject, which the Boolean
        // check in onMethodEndTracked needs.
        return true;
    }

    public String getName()
    {
        return interceptorName;
    }

    public String getDescription()
    {
        return interceptorDescription;
    }

    private static final String interceptorName = ( "").intern();
    private static final String interceptorDescription = ( "").intern();
    private static final int interceptorId;

    static
    {
        // Taken from the enum ordinal, so it follows the order of FastInterceptorClassRegistry.Id.
        interceptorId = FastInterceptorClassRegistry.Id.JDBCResultSetInterceptor.ordinal();
    }
}
