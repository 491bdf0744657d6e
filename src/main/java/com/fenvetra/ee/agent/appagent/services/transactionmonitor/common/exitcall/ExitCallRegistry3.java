/*
 * Plain mutable holder for exit call registry state: a set of known exit call infos, a map from
 * each info to its call key, a map from backend identity to its state, a set of long ids, and an
 * enabled flag. Getters return the live collections themselves, so callers change this registry by
 * editing what they get back. No setters exist for the collections.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.protocol.agent.util.BackendIdentity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ExitCallRegistry3
{
  private final Set<ExitCallInfo> exitCallInfos = new HashSet<>();
  private final Map<ExitCallInfo, AbstractCallKey> exitCallDetails = new HashMap<>();
  private final Map<BackendIdentity, ExitCallState> definitionMap = new HashMap<>();

  private final Set<Long> ids = new HashSet<>();
  /**
   * False until setEnabled is called.
   */
  private boolean enabled;

  public Map<BackendIdentity, ExitCallState> getDefinitionMap()
  {
    return this.definitionMap;
  }

  public Map<ExitCallInfo, AbstractCallKey> getExitCallDetails()
  {
    return this.exitCallDetails;
  }

  public Set<ExitCallInfo> getExitCallInfos()
  {
    return this.exitCallInfos;
  }

  public Set<Long> getIds()
  {
    return this.ids;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public void setEnabled(boolean registryEnabled)
  {
    this.enabled = registryEnabled;
  }
}
