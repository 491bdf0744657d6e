/*
 * Passes config change requests and responses along a fixed, ordered list of three exit call
 * handlers that share one registry. A request goes to every handler in turn, or only to the first
 * when the shared AgentState.vcFlag is nonzero. A response goes to the first handler whose matches
 * test passes. The chain keeps that handler in currentHandler, so a later response taken by a
 * handler of a different class can be logged as a switch.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExitCallHandlerChain implements RequestHandler {
  private static final Logger LOG;
  private final List<ExitCallHandler> handlers;
  /**
   * Last handler that handled a response. It is null until the first match and is compared by
   * class, not by instance.
   */
  protected ExitCallHandler currentHandler;
  private static final String[] MESSAGES = {decode(prepare("")),
      decode(prepare(""))};

  static {
    LOG = Logger.getLogger(decode(prepare("")));
  }

  public ExitCallHandlerChain(ExitCallRegistry2 registry)
  {
    int vc = AgentState.vcFlag;
    this.handlers = new ArrayList<ExitCallHandler>();
    // Order matters because handleResponse stops at the first match, so the fallback handler is
    // added last and is only tried after the two specific ones.
    this.handlers.add(new AppAgentExitCallHandler(registry));
    this.handlers.add(new MachinesConfigHandler(registry));
    this.handlers.add(new FallbackExitCallHandler(registry));
    if (vc != 0) AgentState.counter = AgentState.counter + 1;
  }

  public void handleRequest(ConfigChangeRequest request)
  {
    int vc = AgentState.vcFlag;
    for (ExitCallHandler handler : this.handlers)
    {
      handler.handleRequest(request);
      // With vcFlag nonzero the loop ends after the first handler, so the other two never see the
      // request.
      if (vc != 0) break;
    }
  }

  // The first handler that matches the response handles it.
  public void handleResponse(ConfigChangeRequest response)
  {
    int vc = AgentState.vcFlag;
    for (ExitCallHandler handler : this.handlers)
    {
      if (handler.matches(response))
      {
        // Logs old and new handler names only when the handling class changes, so the first
        // response ever handled logs nothing.
        if ((this.currentHandler != null) && (handler.getClass() != this.currentHandler.getClass()))
        {
          LOG.info(MESSAGES[0] + this.currentHandler.getName() + MESSAGES[1] + handler.getName());
        }
        handler.handleResponse(response);
        // Recorded after handleResponse returns, so a handler that throws does not become current.
        this.currentHandler = handler;
        if (vc == 0)
          return;
      }
      // With vcFlag nonzero only the first handler is ever tested, whether or not it matched.
      if (vc != 0) break;
    }
  }

  private static char[] prepare(String str) {
    char[] c = str.toCharArray();
    if (c.length < 2) {
      c[0] = ((char)(c[0] ^ 0x6D));
    }
    return c;
  }

  // Decodes an obfuscated string constant.
  private static String decode(char[] chars) {
    // Each char is XORed in place with one of five keys picked by its index modulo 5, and the
    // result is interned.
    int length = chars.length;
    for (int i = 0; (length = length) > i; i++)
    {
      switch (i % 5) {
      case 0:
        chars[i] ^= 0x45;
        break;
      case 1:
        chars[i] ^= 0xA;
        break;
      case 2:
        chars[i] ^= 0x3E;
        break;
      case 3:
        chars[i] ^= 0x37;
        break;
      default:
        chars[i] ^= 'm';
      }
    }
    return new String(chars).intern();
  }
}
