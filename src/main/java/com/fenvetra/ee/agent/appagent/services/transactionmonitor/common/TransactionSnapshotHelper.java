/*
 * Assembles the ordered list of request segment handlers for a transaction and hands it, together
 * with the transaction's business data, to a result sink. The list is built from the data gatherer
 * configuration, the current request and the monitored rule, then cached on the transaction
 * context so later calls reuse it. Building also merges the context's exit call maps into its data
 * store. A separate threshold test decides which snapshot exit calls get dropped.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotThresholds;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.PayloadResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.SnapshotResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.WebServiceUrlSegmentSetter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.DataGathererConfigBundle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.DataGathererConfigRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.ServiceCallData;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransactionSnapshotHelper
{
    private static final String logName;

    /**
     * Uses the same XOR scheme with key[i % 5] to produce the text logged as the warning message
     * when building fails.
     */
    static
    {
        int[] key = {106, 44, 40, 103, 114};
        char[] chars = "".toCharArray();
        for (int i = 0, n = chars.length; i < n; ++i)
        {
            chars[i] ^= key[i % 5];
        }
        logName = new String(chars).intern();
    }

    public static List<RequestSegmentHandler> buildTransactionList(TransactionContext3 data, TransactionContext2 context, MonitoredTransaction apmRule)
    {
        List<RequestSegmentHandler> results = new ArrayList<RequestSegmentHandler>();

        try
        {
            DataGathererConfigRegistry configs = TransactionMonitorService4.getConfiguration().getDataGathererHolder();
            // Without a data gatherer registry the list comes back empty rather than null.
            if (configs != null)
            {

                DataGathererConfigBundle bundle = configs.collectConfigs(apmRule.getDataGathererConfigIds());
                // With no request context the empty resolver is used, since there is no request
                // info or parameters to read.
                PayloadResolver resolver = PayloadResolver.EMPTY_RESOLVER;

                if (null != context)
                {
                    HttpRequestInfo requestInformation = context.getRequestInfo();
                    resolver = new PayloadResolver(TransactionMonitorService4.getTransactionMonitor(), data,
                        bundle.getHttpConfigs(),
                        requestInformation,
                        context.getRequestParameters());
                }

                // The list order is resolver, then snapshot result, then the optional web service
                // URL setter, then the context's own segment handlers.
                results.add(resolver);
                results.add(buildSnapshotResult(data, configs));

                if (data != null)
                {
                    EnabledFlag payload = data.getEnabledFlag();
                    if (payload != null && payload instanceof ServiceCallData)
                    {
                        results.add(new WebServiceUrlSegmentSetter((ServiceCallData) payload));
                    }
                    results.addAll(data.getSegmentHandlers());
                }
            }

        }
        catch (Throwable t)
        {
            // Any failure is logged and turns the result into null, which callers must be ready
            // for.
            SnapshotInfoFactory.log.warn(logName, t);
            results = null;
        }
        return results;
    }

    public static void populateTransactionList(TransactionContext3 data, TransactionContext2 context, MonitoredTransaction apmRule, ResultSink sink)
    {
        List<RequestSegmentHandler> handlers = data.getCachedHandlers();

        // Only a null cache triggers a build, so once a list is cached, later calls ignore their
        // context and rule. A null build result leaves the cache null, so the build is retried on
        // the next call.
        if (handlers == null)
        {
            handlers = buildTransactionList(data, context, apmRule);
            data.setCachedHandlers(handlers);
        }

        sink.setSegmentHandlers(handlers);
        sink.setBusinessData(data.getData());
    }

    public static void populateTransactionList(TransactionContext3 data, MonitoredTransaction apmRule, ResultSink sink)
    {
        // Takes the request context from the transaction monitor's current request and delegates
        // to the four-argument overload.
        TransactionContext2 runtimeContext = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
        populateTransactionList(data, runtimeContext, apmRule, sink);
    }

    private static SnapshotResult buildSnapshotResult(TransactionContext3 data, DataGathererConfigRegistry registry)
    {
        // Hand any map based segment data over to the data store
        if (data.getExitCallCount() > 0)
        {
            // putAll copies each map into the data store; on a duplicate key the value from the
            // later map wins.
            for (Map mapDatum : data.getExitCallMaps())
            {
                if (mapDatum != null)
                {
                    data.getData().putAll(mapDatum);
                }
            }
        }

        // The result gets a fresh empty map and the registry's SQL configs.
        return new SnapshotResult(CollectionUtils.newMap(), registry.getSqlConfigs());
    }

    static boolean isUnderThreshold(SnapshotExitCall exitCall)
    {
        // Both limits are strict. A call that is under the time limit but has a count equal to the
        // count limit is not under threshold, so removeExpiredCalls keeps it.
        return (exitCall.getTimeTakenInMillis() < SnapshotThresholds.TIME_THRESHOLD)
            && (exitCall.getCount() < SnapshotThresholds.COUNT_THRESHOLD);
    }
}
