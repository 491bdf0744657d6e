/*
 * Handles config change requests that carry a machines IP/port config, building an
 * ExitCallRegistry3 from a nested map that goes from component id to unresolved id to resolution
 * infos. prepare stamps the request with the registry's current timer value. handle builds the new
 * registry and the pending ids. applyConfig runs the base class work, then stores the config's
 * timestamp back into the registry timer, so the timestamp travels from the registry to the
 * request and back.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ClassifiedMessage;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.rest.controller.request.MachinesIPPortConfig;
import org.apache.log4j.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MachinesConfigHandler
  extends AbstractRegistryHandler
{
    public static final Logger LOG = Logger.getLogger(str(stringToChars("")));
  /**
   * Element 0 is the handler name; elements 1 and 2 begin the trace and debug messages.
   */
  private static final String[] strings = { str(stringToChars("")),str(stringToChars("")),str(stringToChars(""))};

  public MachinesConfigHandler(ExitCallRegistry2 registry) {
    super(registry);
  }

@Override
public String getName()
{
  return strings[0];
}

@Override
protected Logger getLogger() {
  return LOG;
}

@Override
public boolean matches(ConfigChangeRequest request) {
  if (request.getMachinesIPPortConfig() != null)
    return true;

  Map entityTypeMap = request.getEntityIdsByType();
  if (entityTypeMap == null)
    return false;

  Set backendIds = (Set)entityTypeMap.get(EntityType.BACKEND.toString());
  if ((backendIds != null) && (!backendIds.isEmpty()))
    return true;

  return false;
}

@Override
public void prepare(ConfigChangeRequest request) {
  // A reset request is stamped -1. That value stays only when AgentState.counter is zero;
  // otherwise the current timer value below replaces it.
  if (request.isResetRequested()) {
    request.setTimestamp(-1L);
    if (AgentState.counter == 0)
      return;

  }

  // The request records the timer value it was prepared against.
  long currentTimestamp = this.registry.getTimerValue();
  if (LOG.isTraceEnabled()) {
    LOG.trace(strings[1] + currentTimestamp + "");
  }

  request.setTimestamp(currentTimestamp);
}

@Override
public void applyConfig(ConfigChangeRequest request)
{
  // The base handling runs first, and the timer moves only when a machines config came with the
  // request, so changes that list only backends leave it as it is.
  super.applyConfig(request);

  MachinesIPPortConfig config = request.getMachinesIPPortConfig();
  if (config != null)
    this.registry.setTimerValue(config.getTimestamp());
}

@Override
public RegistryState handle(ConfigChangeRequest request)
{
  MachinesIPPortConfig machinesIPPortConfig = request.getMachinesIPPortConfig();

  // Null when no machines config came in, which gives a RegistryState holding only pending ids.
  ExitCallRegistry3 newRegistry = null;
  if (machinesIPPortConfig != null) {
    newRegistry = new ExitCallRegistry3();

    Map componentIdVsUnresolvedIdVsResolutionInfos = machinesIPPortConfig.
      getComponentIdVsUnresolvedIdVsResolutionInfo();

    if (LOG.isDebugEnabled()) {
      LOG.debug(strings[2] + componentIdVsUnresolvedIdVsResolutionInfos);
    }

    // Example: a map {7 -> {42 -> [a, b]}} gives two keys, a and b, each stored with
    // ClassifiedMessage(component 7, pending 42) and a resolution added with the flag false.
    if (componentIdVsUnresolvedIdVsResolutionInfos != null) {
      Iterator itcompid = componentIdVsUnresolvedIdVsResolutionInfos.
        keySet().iterator();
      while (itcompid.hasNext()) {
        Long applicationComponentId = (Long)itcompid.next();

        Map unresolvedIdVsResolutionInfo = 
          (Map)componentIdVsUnresolvedIdVsResolutionInfos.get(applicationComponentId);
        
        Iterator it = unresolvedIdVsResolutionInfo.keySet().iterator();
        while (it.hasNext()) {
          Long unresolvedId = (Long)it.next();
          NodeResolutionInfo[] infos = (NodeResolutionInfo[])unresolvedIdVsResolutionInfo.get(unresolvedId);
          // Each NodeResolutionInfo becomes its own exit-call key, with its properties turned into
          // a map and its subtype copied over.
          for (NodeResolutionInfo info : infos) {
            Map properties = NameValuePair.convertNameValuePairsToMap(info.getProperties());
            ExitCallInfo exitCallInfo = new ExitCallInfo(info.getExitPointType(), properties);
            exitCallInfo.setExitPointSubtype(info.getExitPointSubtype());

            // Both identities are rebuilt for every info; they come only from the outer and inner
            // map keys.
            BackendIdentity componentId = new BackendIdentity(applicationComponentId.longValue());
            BackendIdentity pendingBackendId = new BackendIdentity(unresolvedId.longValue());
            ClassifiedMessage backendDetails = new ClassifiedMessage(componentId, pendingBackendId);

            newRegistry.getExitCallDetails().put(exitCallInfo, backendDetails);
            // Always false here, because this path, unlike AppAgentExitCallHandler, has no
            // destination-application case.
            addResolution(newRegistry, componentId, pendingBackendId, false);
            newRegistry.getExitCallInfos().add(exitCallInfo);
          }
        }
      }
    }
  }

  RegistryState registryState = new RegistryState(newRegistry);
  // As in the other handlers, the pending ids come from the request whether or not a registry was
  // built.
  Set pendingIds = collectPendingIds(request);
  registryState.getPendingIds().addAll(pendingIds);
  return registryState;
}
    /**
     * Char-array helper for str, with 0x30 as the one-char mask.
     */
    private static char[] stringToChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 0x30);
        }
        return chars;
    }

    // Decodes an obfuscated string constant in place.
    private static String str(char[] arr) {
        // XORs each char in place with a key picked by i % 5 and interns the result.
        for (int i = 0, len = arr.length; i < len; i++) {
            char c = arr[i];
            char kc;
            switch (i % 5) {
                case 0:
                    kc = 0x42;
                    break;
                case 1:
                    kc = 0x17;
                    break;
                case 2:
                    kc = 0x34;
                    break;
                case 3:
                    kc = 0x06;
                    break;
                default:
                    kc = 0x30;
            }

            arr[i] = (char)(c ^ kc);
        }
        return new String(arr).intern();
    }
}
