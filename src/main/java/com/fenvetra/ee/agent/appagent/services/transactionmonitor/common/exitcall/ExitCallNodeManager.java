/*
 * Keeps the exit-call registry in step with node resolution results. fillRequest copies unresolved
 * backend calls and unresolved node ids from the ExitCallRegistry2 into an outgoing
 * ApplicationMonitoringSnapshot, and remembers those ids in pendingIds. processUpdate applies a
 * BusinessTransactionConfigResponse: it adds any unresolved backend ids to the registry and marks
 * the remembered ids unresolved. updateNodes passes resolution maps straight to the registry.
 * processUpdate acts on ids only after fillRequest has set pendingIds, so the two run as a pair.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentKernel2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.BusinessTransactionConfigResponse;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.rest.controller.request.ApplicationMonitoringSnapshot;
import com.fenvetra.ee.util.collections.CollectionUtils;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ExitCallNodeManager
implements ExitCallMarker {
    private final ExitCallRegistry2 registry;
    /**
     * Null until fillRequest first finds unresolved ids; afterwards it holds the ids from the most
     * recent request that carried any.
     */
    private Long[] pendingIds;
    private final AppAgentKernel2 kernel;
    private static final Logger logger;
    private static final String[] strings = new String[]{ExitCallNodeManager.xorDecode(ExitCallNodeManager.toXorChars("")), ExitCallNodeManager.xorDecode(ExitCallNodeManager.toXorChars("")), ExitCallNodeManager.xorDecode(ExitCallNodeManager.toXorChars("")), ExitCallNodeManager.xorDecode(ExitCallNodeManager.toXorChars("")), ExitCallNodeManager.xorDecode(ExitCallNodeManager.toXorChars(""))};

    static {
        logger = Logger.getLogger(xorDecode(toXorChars("")));
    }

    public ExitCallNodeManager(ExitCallRegistry2 exitCallRegistry2) {
        // Uses the kernel delegate from ProxyRequestHandler.
        this(exitCallRegistry2, ProxyRequestHandler.getDelegate());
    }

    public ExitCallNodeManager(ExitCallRegistry2 exitCallRegistry2, AppAgentKernel2 appAgentKernel2) {
        this.registry = exitCallRegistry2;
        this.kernel = appAgentKernel2;
    }

    public ExitCallRegistry2 getRegistry() {
        return this.registry;
    }

    public void updateNodes(Map<Long, NodeResolutionInfo> map) {
        this.registry.addResolutionMap(map);
    }

    public void fillRequest(ApplicationMonitoringSnapshot applicationMonitoringSnapshot) {
        // The list is attached only when it is non-empty, so an empty result leaves the snapshot's
        // unresolved-calls field untouched.
        List list = this.registry.collectUnresolved(true);
        if (list.size() > 0) {
            applicationMonitoringSnapshot.setUnresolvedBackendCalls(list);
            if (logger.isDebugEnabled()) {
                logger.debug(strings[1] + CollectionUtils.toDisplayString(list));
            }
        }
        // With no unresolved ids the method returns before touching pendingIds, so the previous
        // array stays in place.
        if (this.registry.getUnresolvedIds().size() == 0) return;
        Collection collection = this.registry.getUnresolvedIds();
        // pendingIds keeps the ids as an array for processUpdate, while the snapshot receives the
        // collection itself.
        this.pendingIds = (Long[]) CollectionUtils.toArray(this.registry.getUnresolvedIds(), new Long[0]);
        if (logger.isDebugEnabled()) {
            logger.debug(strings[0] + CollectionUtils.toDisplayString(collection));
        }
        applicationMonitoringSnapshot.setNodeIds(collection);
    }

    public void processUpdate(BusinessTransactionConfigResponse businessTransactionConfigResponse) {
        int guard = AgentState.iterationGuard;
        // Unresolved backend ids in the response are added to the registry and then the kernel is
        // stopped; a null or empty collection skips both steps.
        Collection collection = businessTransactionConfigResponse.getUnresolvedBackendIds();
        if (collection != null && collection.size() > 0) {
            if (logger.isDebugEnabled()) {
                logger.debug(strings[2] + collection);
            }
            this.registry.addUnresolvedCalls(collection);
            this.kernel.stop();
        }
        if (this.pendingIds == null) return;
        if (this.pendingIds.length <= 0) return;
        // Walks the ids remembered by fillRequest, logging each at debug level and calling
        // markComponentUnresolved; the loop leaves through the index check.
        Long[] ids = this.pendingIds;
        int length = ids.length;
        int index = 0;
        do {
            if (index >= length) return;
            Long id = ids[index];
            if (logger.isDebugEnabled()) {
                logger.debug(strings[3] + id + strings[4]);
            }
            this.registry.markComponentUnresolved(id);
            ++index;
        } while (guard == 0);
    }

    // Decodes an obfuscated string constant.
    private static char[] toXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 4;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 4;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
