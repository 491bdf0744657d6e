/*
 * A request lifecycle that also receives ConfigChangeRequest objects, one method for the request
 * and one for its response.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.RequestLifecycle;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;

public abstract interface RequestHandler extends RequestLifecycle
{
  public abstract void handleRequest(ConfigChangeRequest request);

  public abstract void handleResponse(ConfigChangeRequest request);
}
