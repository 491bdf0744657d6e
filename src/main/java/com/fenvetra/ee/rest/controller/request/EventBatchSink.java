/*
 * Receives a list of agent event data of any AgentEventData subtype in one call.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.events.AgentEventData;

import java.util.List;

public abstract interface EventBatchSink {
  public abstract <T extends AgentEventData> void publishEvents(List<T> events);
}
