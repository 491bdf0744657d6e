/*
 * Turns an agent operation's outcome into an event, logs its summary and hands the event to an
 * EventRetryTask for delivery. The three report methods differ only in the summary they pick and
 * whether a throwable is passed. reportEvent takes the incident id from the properties map and
 * unpacks the operation's GUIDs and id. buildAndSendEvent then assembles the event with this
 * node's id and the correlation ids. Every event built here gets severity ERROR and type
 * THREAD_DUMP_ACTION_FAILED, whichever report method was called.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

import com.fenvetra.ee.agent.appagent.kernel.EventRetryTask;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.constants.EventCorrelationType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.AppAgentOperation;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public final class OperationEventReporter
{
  /**
   * Logger name comes from the same XOR string routine as the table below.
   */
  private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));
  /**
   * Summaries sit at 0 (info), 2 (warning) and 3 (failure); [1] is the property key for the
   * incident id, and 4 to 7 are detail-map keys.
   */
  private static final String[] decodedStrings = { decodeString(decodeChars("")), decodeString(decodeChars("")), 
    decodeString(decodeChars("")), decodeString(decodeChars("")), 
    decodeString(decodeChars("")), decodeString(decodeChars("")), 
    decodeString(decodeChars("")), decodeString(decodeChars("")) };
  
  /**
   * Failure variant: the only report method that passes a throwable, so its stack trace is logged.
   */
  protected static void reportFailure(AppAgentOperation operation, Map<String, String> properties, Throwable throwable, AgentRuntimeApi runtime)
  {
    String summary = decodedStrings[3];
    reportEvent(summary, throwable, operation, properties, runtime);
  }
  
  protected static void reportWarning(AppAgentOperation operation, Map<String, String> properties, AgentRuntimeApi runtime)
  {
    String summary = decodedStrings[2];
    reportEvent(summary, null, operation, properties, runtime);
  }
  
  protected static void reportInfo(AppAgentOperation operation, Map<String, String> properties, AgentRuntimeApi runtime)
  {
    String summary = decodedStrings[0];
    reportEvent(summary, null, operation, properties, runtime);
  }
  
  protected static void reportEvent(String summary, Throwable throwable, AppAgentOperation operation, Map<String, String> properties, AgentRuntimeApi runtime) {
    String incidentId = null;
    // A null properties map gives no incident id, so no INCIDENT_ID correlation or detail is
    // added.
    if (properties != null)
    {
      incidentId = properties.get(decodedStrings[1]);
    }
    // operation must be non-null, because all four of its getters are called here.
    buildAndSendEvent(summary, throwable, operation.getActionGUID(), operation.getEventGUID(), operation.getRsdGUID(), operation.getId(), incidentId, runtime);
  }
  
  /**
   * Logs the summary, builds the event stamped with the current time and tied to this node as an
   * application component node, attaches every non-null id as a correlation, and starts delivery.
   */
  protected static void buildAndSendEvent(String summary, Throwable throwable, String actionGuid, String eventGuid, String rsdGuid, long operationId, String incidentId, AgentRuntimeApi runtime) {
    int mode = AgentState.mode;
    if (throwable != null)
    {
      logger.warn(summary, throwable);
      // In a nonzero mode, AgentState.counter is bumped and the summary is logged a second time,
      // without the trace.
      if (mode != 0) {
        AgentState.counter += 1;
        logger.warn(summary);
      }
    }
    else
    {
      logger.warn(summary);
    }
    AgentEventData eventData = new AgentEventData();
    eventData.setTimestamp(Clock.currentTimeMillis());
    eventData.setNotificationSeverity(NotificationSeverity.ERROR);
    eventData.setType(EventType.THREAD_DUMP_ACTION_FAILED);
    eventData.setSummary(summary);
    // Node id from the config channel; it is used both as the triggered entity and as the NODE_ID
    // correlation.
    long nodeId = runtime.getKernel().getConfigManager().getIConfigChannel().getNodeID();
    EntityDefinition entityDefinition = new EntityDefinition();
    entityDefinition.setEntityType(EntityType.APPLICATION_COMPONENT_NODE);
    entityDefinition.setEntityId(nodeId);
    eventData.setTriggeredEntity(entityDefinition);
    // addCorrelation skips null ids. operationId and nodeId are longs converted with
    // String.valueOf, so those two correlations are always added.
    addCorrelation(eventData, actionGuid, EventCorrelationType.ACTION_EXECUTION_GUID);
    addCorrelation(eventData, String.valueOf(operationId), EventCorrelationType.OPERATION_ID);
    addCorrelation(eventData, String.valueOf(nodeId), EventCorrelationType.NODE_ID);
    addCorrelation(eventData, eventGuid, EventCorrelationType.PARENT_EVENT_ID);
    addCorrelation(eventData, rsdGuid, EventCorrelationType.PARENT_RSD_ID);
    addCorrelation(eventData, incidentId, EventCorrelationType.INCIDENT_ID);
    HashMap details = new HashMap<>();
    // putIfNotNull tests the key, so a null GUID is still stored, as a null value.
    putIfNotNull(details, decodedStrings[5], String.valueOf(operationId));
    putIfNotNull(details, decodedStrings[6], actionGuid);
    putIfNotNull(details, decodedStrings[7], eventGuid);
    putIfNotNull(details, decodedStrings[4], rsdGuid);
    putIfNotNull(details, decodedStrings[1], incidentId);
    Scheduler publisher = AgentConfiguration.getScheduler();
    // The retry task gets the event, the runtime and the configured scheduler; attemptDelivery
    // starts the first send.
    EventRetryTask retryTask = new EventRetryTask(eventData, runtime, publisher);
    retryTask.attemptDelivery();
  }
  
  /**
   * Stores the pair whenever the key is non-null; the value may be null.
   */
  private static void putIfNotNull(Map<String, String> map, String key, String value)
  {
    if (key != null)
      map.put(key, value);
  }
  
  /**
   * Adds the id with its correlation type only when the id is non-null.
   */
  private static void addCorrelation(AgentEventData eventData, String id, EventCorrelationType type)
  {
    if (id != null)
      eventData.addCorrelationID(id, type);
  }
  
  /**
   * XORs the first char with 0xD only when the array has fewer than two chars.
   */
  private static char[] decodeChars(String encoded) {
    char[] chars = encoded.toCharArray();
    if (chars.length < 2)
      chars[0] = ((char)(chars[0] ^ 0xD));
    return chars;
  }
  
  /**
   * XORs each char in place with one of five keys picked by index % 5, then interns the result.
   */
  private static String decodeString(char[] chars) {
    int length = chars.length;char[] buffer = chars;for (int index = 0; (length = length) > index; index++) { char[] target = buffer;int position = index;char c = target[position];int key;
      switch (index % 5)
      {
      case 0: 
        key = 11;
        break;
      case 1: 
        key = 74;
        break;
      case 2: 
        key = 70;
        break;
      case 3: 
        key = 7;
        break;
      default: 
        key = 13;
      }
      target[position] = ((char)(c ^ key));
    }
    String decoded = new String(buffer).intern();int decodedLength = length;
    return decoded;
  }
}
