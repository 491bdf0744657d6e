package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import org.apache.log4j.Logger;

/**
 * The last handler of the chain: for an answer that only lists changed backends, it drops what
 * the registry holds for them.
 */
class FallbackExitCallHandler extends AbstractRegistryHandler
{
	private static final Logger LOG = Logger.getLogger(FallbackExitCallHandler.class);

	FallbackExitCallHandler(ExitCallRegistry2 registry)
	{
		super(registry);
	}

	public String getName()
	{
		return FallbackExitCallHandler.class.getSimpleName();
	}

	@Override
	protected Logger getLogger()
	{
		return LOG;
	}

	public boolean matches(ConfigChangeRequest request)
	{
		return !collectPendingIds(request).isEmpty();
	}

	public RegistryState handle(ConfigChangeRequest request)
	{
		RegistryState registryState = new RegistryState(null);
		registryState.getPendingIds().addAll(collectPendingIds(request));
		return registryState;
	}
}
