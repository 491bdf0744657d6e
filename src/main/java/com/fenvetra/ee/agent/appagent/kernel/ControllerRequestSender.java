/*
 * Sends an agent's event batch to the controller and reports whether it could be handed off.
 * dispatch skips empty requests and refuses when the configuration channel is not initialized.
 * Otherwise it builds a ControllerMessage from the channel's host, port, machine ID and node ID,
 * copies events, summaries, counts and notifications into it, and passes it to
 * sendAndHandleResponse. That method returns false only when the message's SpiNode is shut down or
 * unavailable; every other outcome returns true. failureCount persists across calls on the same
 * instance and limits how often the no-response warning repeats.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.config.ConfigExchangeLogger;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.commonservices.EventDispatcher;
import com.fenvetra.ee.agent.commonservices.EventRequest;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.events.AgentDebugEventsEvent;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ControllerMessage;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.SpiNode;
import org.apache.log4j.Logger;

public class ControllerRequestSender
  implements EventDispatcher
{
  private static final Logger log;
  private static final int MAX_FAILURES = 5;
  private IConfigurationChannel configChannel;
  private int failureCount = 0;
  /**
   * Log messages chosen by index at each log call; decoded once when the class loads.
   */
  private static final String[] strings = {
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare(""))
  };

  static
  {
    log = Logger.getLogger(decode(prepare("")));
  }

  public ControllerRequestSender(IConfigurationChannel configChannel)
  {
    this.configChannel = configChannel;
  }

  public boolean dispatch(EventRequest request)
  {
    if (!request.hasEvents())
    {
      // An empty request counts as delivered, so nothing is sent.
      return true;
    }
    if (!this.configChannel.isInitialized()) {
      // Reports failure without building a message while the channel has no controller settings.
      return false;
    }
    if (log.isTraceEnabled())
    {
      log.trace(strings[10] + this.configChannel.getControllerHost() + strings[7] + strings[8] + this.configChannel.getControllerPort() + "");
    }

    // The same context travels into ControllerClient.execute as its ActivityLogger.
    FrameCollectionContext frameCollectionContext = new FrameCollectionContext(log);

    if (AgentDebugEventSender.hasEventListeners) {
      AgentDebugEventSender.getInstance().onEvent(new AgentDebugEventsEvent(strings[9], request));
    }

    ControllerMessage request1 = ControllerClient.getInstance().createEventsRequest(this.configChannel.getControllerHost(), this.configChannel.getControllerPort(), this.configChannel.getMachineID(), frameCollectionContext);

    request1.setEvents(request.getEvents());
    request1.setNodeIdString(this.configChannel.getNodeIDString());

    request1.setEventSummaries(request.getEventSummaries());
    request1.setEventCounts(request.getEventCounts());
    request1.setNotifications(request.getNotifications());

    return sendAndHandleResponse(request1, request, frameCollectionContext);
  }

  private boolean sendAndHandleResponse(ControllerMessage request, EventRequest eventRequest, ActivityLogger context)
  {
    // Shared flag; when zero, handling stops right after the first logged outcome.
    int controlFlag = AgentState.controlFlag;

    SpiNode spiNode = request.getSpiNode();

    // A node that cannot take the call yields false, the only false result of this method.
    if ((spiNode.isShutdown()) || (spiNode.isUnavailable()))
    {
      if (!spiNode.isWarningSuppressed())
      {
        log.warn(strings[0] + spiNode.getStatusMessage());
      }

      return false;
    }

    try
    {
      ControllerMessage response = ControllerClient.getInstance().execute(spiNode, context);

      if (response != null) {
        // Any response, successful or not, restarts the warning budget checked below.
        this.failureCount = 0;

        if (response.hasPiggyBack()) {
          ConfigExchangeLogger.logExchange(strings[2], request, response);
        }

        if (!response.isSuccess()) {
          log.warn(strings[4] + response.getErrorMessage());
          log.warn(strings[1] + eventRequest.toString());

          if (controlFlag == 0) {
            return true;
          }
        }

        // With debug logging off, a response ends here regardless of controlFlag.
        if (!log.isDebugEnabled()) {
          return true;
        }

        log.debug(strings[6] + eventRequest.getEvents() + "");

        if (controlFlag == 0) {
          return true;
        }
      }
      // Reached when there was no response, or when controlFlag is nonzero. Post-increment
      // compares the old value, so after a reset the calls seeing 0 through 4 warn and later ones
      // stay silent until a response sets it back to 0.
      if (this.failureCount++ < 5)
      {
        log.warn(strings[3]);
      }
    }
    catch (RestException e)
    {
      // A RestException leaves failureCount unchanged and still ends with true.
      log.warn(strings[5] + e);
      log.warn(strings[1] + eventRequest.toString());
    }

    return true;
  }

  public boolean isEnabled()
  {
    return this.configChannel.isInitializedAndAgentEnabled();
  }

  private static char[] prepare(String encoded)
  {
    char[] chars = encoded.toCharArray();
    // Arrays of fewer than two chars have their first char XORed with 0x78 before decode runs.
    if (chars.length < 2) {
      chars[0] ^= 0x78;
    }
    return chars;
  }

  // XOR-decodes an embedded string with a repeating five-value key.
  private static String decode(char[] chars)
  {
    // Works on the array in place. The mask follows the index modulo 5, so index 7 uses mask 34.
    for (int i = 0; i < chars.length; i++)
    {
      int mask;
      switch (i % 5)
      {
        case 0:
          mask = 114;
          break;
        case 1:
          mask = 123;
          break;
        case 2:
          mask = 34;
          break;
        case 3:
          mask = 36;
          break;
        default:
          mask = 120;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
}
