package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A handler of the backend resolution part of the configuration exchange: it adds its part to
 * each request and, from an answer it matches, builds the new registry state and applies it to
 * the exit call registry.
 */
public abstract class AbstractRegistryHandler implements ExitCallHandler
{
	protected final ExitCallRegistry2 registry;

	protected AbstractRegistryHandler(ExitCallRegistry2 registry)
	{
		this.registry = registry;
	}

	protected abstract Logger getLogger();

	/**
	 * Adds this handler's part to an outgoing request; nothing by default.
	 */
	public void prepare(ConfigChangeRequest request)
	{
	}

	/**
	 * Applies the state built from the answer to the registry.
	 */
	public void applyConfig(ConfigChangeRequest request)
	{
		RegistryState state = handle(request);
		if (getLogger().isDebugEnabled())
		{
			getLogger().debug(state);
		}
		registry.applyState(state);
	}

	public void handleRequest(ConfigChangeRequest request)
	{
		prepare(request);
	}

	public void handleResponse(ConfigChangeRequest response)
	{
		applyConfig(response);
	}

	/**
	 * @return the backends the answer lists as changed; the registry drops what it holds for them
	 */
	protected Set<Long> collectPendingIds(ConfigChangeRequest request)
	{
		Map<String, Set<Long>> idsByType = request.getEntityIdsByType();
		Set<Long> backendIds = idsByType == null ? null : idsByType.get(EntityType.BACKEND.toString());
		return backendIds == null ? new HashSet<Long>() : backendIds;
	}

	/**
	 * Records in the new registry that the pending backend resolves to the component, or, when
	 * external, to another application.
	 */
	protected void addResolution(ExitCallRegistry3 newRegistry, BackendIdentity componentId, BackendIdentity pendingBackendId, boolean external)
	{
		newRegistry.getDefinitionMap().put(pendingBackendId, new ExitCallState(componentId, external));
	}
}
