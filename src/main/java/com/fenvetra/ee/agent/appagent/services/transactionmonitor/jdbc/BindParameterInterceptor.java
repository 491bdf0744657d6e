/*
 * Records values bound to a prepared statement by position, so the SQL can later be reported with
 * its values. All the work is in onMethodBeginTracked. It stores the bound value against the
 * calling statement in ConnectionRegistry. The should* flags ask for call arguments on entry and
 * no exit callback, so onMethodEndTracked stays empty.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;

public class BindParameterInterceptor extends BaseInterceptor
{

    public BindParameterInterceptor()
    {
    }

    public String getName()
    {
        return interceptorName;
    }

    public String getDescription()
    {
        return interceptorDescription;
    }

    public Object onMethodBeginTracked(Object caller, String className, String methodName, Object args[], int l)
    {
        // A value is stored only when raw SQL capture is enabled, the first argument is an
        // Integer, and a snapshot service or a current transaction exists. A null or non-Integer
        // first argument skips the store. For example, arguments {2, "x"} record "x" at index 2
        // for this caller.
        if(BindVariableSupport.isRawSqlEnabled() && (args[0] instanceof Integer) && (TransactionMonitorService4.getTransactionMonitor().getSnapshotService() != null || TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction() != null))
            ConnectionRegistry.setIndexedValue(caller, (Integer)args[0], args[1]);
        return null;
    }

    public void onMethodEndTracked(Object obj, Object obj1, String s, String s1, Object aobj[], Throwable throwable, Object obj2, int i)
    {
    }

    public int getInterceptorId()
    {
        return interceptorId;
    }

    public boolean shouldPassParamsToOnMethodBegin()
    {
        return true;
    }

    /**
     * Returning false means the bytecode engine is not asked to run onMethodEndTracked for this
     * hook.
     */
    public boolean shouldCallOnMethodEnd()
    {
        return false;
    }

    public boolean shouldPassReturnValueToOnMethodEnd()
    {
        return false;
    }

    public static final String interceptorName = ( "").intern();
    private static final String interceptorDescription = ( "").intern();
    private static final int interceptorId;

    static 
    {
        // The id is the enum ordinal, so reordering the registry's enum changes the value this
        // interceptor reports.
        interceptorId = FastInterceptorClassRegistry.Id.JDBCPreparedStatementBindInterceptor.ordinal();
    }
}
