/*
 * Contract for one link in a handler chain: tests whether a config change request applies, handles
 * it into a registry state, and names itself.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;

public abstract interface ExitCallHandler extends RequestHandler
{
  public abstract boolean matches(ConfigChangeRequest request);

  public abstract RegistryState handle(ConfigChangeRequest request);

  public abstract String getName();
}
