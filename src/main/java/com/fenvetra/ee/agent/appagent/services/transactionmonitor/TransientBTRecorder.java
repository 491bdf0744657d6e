/*
 * Records a transient business-transaction sample for the current transaction and, for HTTP
 * requests, may also record URL data and a detailed request snapshot. The current context is
 * marked transient and the transaction id is looked up by name and entry-point type, with 0 sent
 * wherever the id is null. Three outcomes are possible: URL data plus a sample when full snapshots
 * are disabled, a sample alone when the snapshot config names another transaction, or a saved
 * snapshot followed by a sample. Every path ends in exactly one recordSample call.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.ServiceKernel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.BusinessTransactionManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTSnapshot;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTSnapshotConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTURLConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTURLDataItem;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

import java.util.HashMap;

public class TransientBTRecorder {
    /**
     * When isHTTP is true the correlationContext must be an HttpRequestInfo, as it is cast to one
     * below.
     */
    public static void recordTransientSnapshot(String btName, Logger LOGGER, TransactionEntryPointType operationType, boolean isHTTP, EnabledFlag correlationContext) {
        TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
        TransactionContext transactionContext = transactionMonitor.getCurrentContext();
        TransientBTService transientBTService = ServiceKernel.getSharedContext().getTransientBTService();
        transactionContext.setTransient(true);
        // The registry is cast to BusinessTransactionManager for the id lookup; a null result
        // becomes 0 in each DTO and sample.
        Long btID = ((BusinessTransactionManager) transactionMonitor.getTransactionRegistry()).findTransactionId(btName, operationType);
        TransientBTSnapshotConfig transientBTSnapshotConfig = transientBTService.getSnapshotConfig();
        if (isHTTP) {
            HttpRequestInfo httpRequestInfo = (HttpRequestInfo)correlationContext;
            TransientBTURLConfig urlConfig = transientBTService.getUrlConfig();
            // URL data is recorded only when a URL config is present; otherwise the method goes
            // straight to the snapshot check.
            if (null != urlConfig) {
                TransientBTURLDataItem urlDto = new TransientBTURLDataItem();
                urlDto.setNodeId(TransactionMonitorService4.getNodeId());
                urlDto.setUrl(httpRequestInfo.getUri());
                urlDto.setNodeId(btID != null ? btID.longValue() : 0L);
                urlDto.setTimestamp(Clock.currentTimeMillis());
                urlDto.setTransientSessionId(urlConfig.getTransientSessionId());
                urlDto.setTransientSessionOpId(urlConfig.getTransientSessionOpId());
                transientBTService.addUrlData(urlDto);
                // With full snapshots disabled the method stops after the URL data with one
                // sample; otherwise it goes on to the snapshot check.
                if (!AgentState.fullSnapshotEnabled) {
                    transientBTService.recordSample(btName, ExitPointNames.nullSafeToString(operationType, operationType), btID != null ? btID.longValue() : 0L);
                    return;
                }
            }
            // A snapshot needs a snapshot config whose entry-point type, converted with
            // ExitPointNames.enumValueOf, equals operationType; on a type mismatch only the final
            // sample is recorded.
            if (null != transientBTSnapshotConfig && operationType == ExitPointNames.enumValueOf(TransactionEntryPointType.class, transientBTSnapshotConfig.getEntryPointType())) {
                // The config's name is compared with btName, so the config is expected to carry a
                // non-null name; a different name gives a sample alone.
                if (!transientBTSnapshotConfig.getBtName().equals(btName)) {
                    transientBTService.recordSample(btName, ExitPointNames.nullSafeToString(operationType, operationType), btID != null ? btID.longValue() : 0L);
                    return;
                }
                TransientBTSnapshot snapshot = new TransientBTSnapshot();
                snapshot.setBtName(btName);
                snapshot.setBtID(btID != null ? btID.longValue() : 0L);
                snapshot.setHost(httpRequestInfo.getRemoteAddr());
                snapshot.setUrl(httpRequestInfo.getUri());
                HashMap<String, String> parameters = new HashMap<String, String>();
                // Each RequestParameterCopier call fills its own new map from the request, and the
                // maps go into the snapshot's parameter, cookie and header fields.
                RequestParameterCopier.copyParameters(parameters, null, httpRequestInfo, LOGGER);
                snapshot.setHttpParams(parameters);
                HashMap<String, String> cookies = new HashMap<String, String>();
                RequestParameterCopier.copyAllParameters(cookies, httpRequestInfo, LOGGER);
                snapshot.setCookies(cookies);
                HashMap<String, String> headers = new HashMap<String, String>();
                RequestParameterCopier.copyListedParameters(headers, httpRequestInfo, LOGGER);
                snapshot.setHttpHeaders(headers);
                snapshot.setNodeID(TransactionMonitorService4.getNodeId());
                snapshot.setTimestamp(Clock.currentTimeMillis());
                // The operation id from the snapshot config is stored on the snapshot along with
                // the node id and time.
                snapshot.setOpID(transientBTSnapshotConfig.getDiscoveryOperationID());
                transientBTService.saveSnapshot(snapshot);
            }
        }
        // Reached for non-HTTP requests, for HTTP requests with no matching snapshot config, and
        // after a snapshot is saved.
        transientBTService.recordSample(btName, ExitPointNames.nullSafeToString(operationType, operationType), btID != null ? btID.longValue() : 0L);
    }
}
