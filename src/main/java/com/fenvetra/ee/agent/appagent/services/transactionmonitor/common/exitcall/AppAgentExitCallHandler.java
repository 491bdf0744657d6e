/*
 * Turns a config change request that carries agent exit-call resolution data into a fresh
 * ExitCallRegistry3, wrapped in a RegistryState for the AbstractRegistryHandler flow. matches
 * decides whether a request is relevant. handle then fills the new registry from the plain
 * resolution array and the cross-app resolution array, records the backend ids the agent resolves
 * itself, and attaches the pending ids that collectPendingIds gathers. When the request has no
 * exit-call info, handle still returns a state, with a null registry and only the pending ids.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ClassifiedMessage;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.NamedTransactionContext;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.rest.controller.request.AppAgentExitCallInfo;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.rest.controller.request.ExitCallInfo;
import org.apache.log4j.Logger;

import java.util.Map;
import java.util.Set;

public class AppAgentExitCallHandler extends AbstractRegistryHandler {
	private static final Logger LOG = Logger.getLogger(str(stringToChars("")));
	/**
	 * Log message parts chosen by index: getName returns element 5, and the warn and debug calls
	 * in addResolutionInfos use the others.
	 */
	private static final String[] strings = { str(stringToChars("")),str(stringToChars("")),str(stringToChars("")),str(stringToChars("")),str(stringToChars("")),str(stringToChars(""))};

	public AppAgentExitCallHandler(ExitCallRegistry2 registry) {
		super(registry);
	}

	@Override
	public String getName() {
		return strings[5];
	}

	@Override
	public boolean matches(ConfigChangeRequest request) {
		AppAgentExitCallInfo exitCallInfo = request.getAppAgentExitCallInfo();
		if ((exitCallInfo != null) && (exitCallInfo.getExitCallInfo() != null))
			return true;

		Map<String, Set<Long>> entityTypeMap = request.getEntityIdsByType();
		if (entityTypeMap == null)
			return false;

		// Supported only if some backends changed
		Set<Long> backendIds = entityTypeMap.get(EntityType.BACKEND.toString());
		if ((backendIds != null) && (!backendIds.isEmpty()))
			return true;

		return false;
	}

	@Override
	public RegistryState handle(ConfigChangeRequest request) {
		// Stays null unless the request holds exit-call info, so the RegistryState built below may
		// wrap a null registry.
		ExitCallRegistry3 newRegistry = null;
		AppAgentExitCallInfo exitCallInfo = request.getAppAgentExitCallInfo();
		if (exitCallInfo != null) {
			ExitCallInfo exitCalls = exitCallInfo.getExitCallInfo();
			if (exitCalls != null) {
				newRegistry = new ExitCallRegistry3();
				UnresolvedBackendCallInfo[] infos = exitCalls.getResolutionInfo();
				if (infos != null) {
					addResolutionInfos(infos, newRegistry);
				}
				// Cross-app entries pass the same per-entry filters and go into the same registry,
				// after the ordinary entries.
				UnresolvedBackendCallInfo[] crossAppInfos = exitCalls.getCrossAppResolutionInfo();
				if (crossAppInfos != null) {
					addResolutionInfos(crossAppInfos, newRegistry);
				}
				// Reached only when exitCalls is non-null, so addRequestInfo can read the
				// request's AppAgentExitCallInfo without a null check of its own.
				addRequestInfo(request, newRegistry);
			}
		}
		RegistryState registryState = new RegistryState(newRegistry);
		// Pending ids are collected even when no registry was built, so a request that only lists
		// backend ids still reports them.
		Set<Long> pendingIds = collectPendingIds(request);
		registryState.getPendingIds().addAll(pendingIds);
		return registryState;
	}

	/**
	 * Builds an ExitCallInfo key from each unresolved backend call, stores its backend details and
	 * resolution in newRegistry, then appends the key to the registry's info list. An entry is
	 * logged and skipped when it is null, when its id is zero or negative, or when both its
	 * component id and its destination application id are zero or negative.
	 */
	private void addResolutionInfos(UnresolvedBackendCallInfo[] infos, ExitCallRegistry3 newRegistry) {
		for (UnresolvedBackendCallInfo info : infos) {
			if (info == null) {
				LOG.warn(strings[3]);
				continue;
			}

			Long unresolvedId = Long.valueOf(info.getId());
			if (unresolvedId.longValue() <= 0L) {
				LOG.warn(strings[1]);
				continue;
			}

			Long applicationComponentId = Long.valueOf(info.getApplicationComponentId());
			Long destinationApplicationId = Long.valueOf(info.getDestinationApplicationId());
			// Example: component 0 with destination 42 is kept and takes the destination branch
			// below; component 7 with destination 42 takes the component branch, because a
			// positive component id wins.
			if ((applicationComponentId.longValue() <= 0L) && (destinationApplicationId.longValue() <= 0L)) {
				if (LOG.isDebugEnabled()) {
					LOG.debug(strings[2] + info + strings[0] + strings[4]);
				}
				continue;
			}

			NodeResolutionInfo resolutionInfo = info.getResolutionInfo();

			com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo exitCallInfo =
					new com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo(resolutionInfo.getExitPointType(),
							NameValuePair.convertNameValuePairsToMap(resolutionInfo.getProperties()));
			exitCallInfo.setExitPointSubtype(resolutionInfo.getExitPointSubtype());

			// In both branches the unresolved id becomes the pending backend identity.
			BackendIdentity pendingBackendId = new BackendIdentity(unresolvedId.longValue());
			// Only the destination id is positive here, so the details are a
			// NamedTransactionContext named by the destination identity's string form, and the
			// resolution is added with the flag set to true.
			if (applicationComponentId.longValue() <= 0L) {
				BackendIdentity destinationId = new BackendIdentity(destinationApplicationId.longValue());
				NamedTransactionContext backendDetails = new NamedTransactionContext(destinationId.toString(), pendingBackendId);
				newRegistry.getExitCallDetails().put(exitCallInfo, backendDetails);
				addResolution(newRegistry, destinationId, pendingBackendId, true);
			} else {
				BackendIdentity componentId = new BackendIdentity(applicationComponentId.longValue());
				ClassifiedMessage backendDetails = new ClassifiedMessage(componentId, pendingBackendId);
				newRegistry.getExitCallDetails().put(exitCallInfo, backendDetails);
				addResolution(newRegistry, componentId, pendingBackendId, false);
			}
			// Added once for each entry that passed the checks, after its details and resolution
			// are stored.
			newRegistry.getExitCallInfos().add(exitCallInfo);
		}
	}

	@Override
	protected Logger getLogger() {
		return LOG;
	}

	// A full resolution map replaces the agent's list of backends it resolves itself; a partial one adds to it.
	private void addRequestInfo(ConfigChangeRequest request, ExitCallRegistry3 newRegistry) {
		AppAgentExitCallInfo exitCallInfo = request.getAppAgentExitCallInfo();
		// The registry's enabled flag takes the value of the full-map flag.
		newRegistry.setEnabled(exitCallInfo.isFullBackendResolutionMapResponse());
		// Each self-resolution id is boxed into the registry's id set; a null array leaves that
		// set unchanged.
		long[] selfResolutionIds = exitCallInfo.getAgentSelfResolutionBackendIds();
		if (selfResolutionIds != null) {
			for (long id : selfResolutionIds) {
				newRegistry.getIds().add(Long.valueOf(id));
			}
		}
	}

    /**
     * Turns a literal into the char array that str rewrites; a one-char literal has its char XORed
     * with 0x51 before str runs.
     */
    private static char[] stringToChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 0x51);
        }
        return chars;
    }

    // Decodes an obfuscated string constant in place.
    private static String str(char[] arr) {
        // Each char is XORed with a key picked by i % 5 (index 7, for example, uses the case-2
        // key), arr is overwritten in place, and the result is interned so equal constants share
        // one instance.
        for (int i = 0, len = arr.length; i < len; i++) {
            char c = arr[i];
            char kc;
            switch (i % 5) {
                case 0:
                    kc = 0x58;
                    break;
                case 1:
                    kc = 0x4C;
                    break;
                case 2:
                    kc = 0x09;
                    break;
                case 3:
                    kc = 0x55;
                    break;
                default:
                    kc = 0x51;
            }

            arr[i] = (char)(c ^ kc);
        }
        return new String(arr).intern();
    }
}
