/*
 * Produces a string lazily in toString. When the stored context name equals the GUID of the
 * current EUM listener, the listener's footer is prepared and its metadata text is returned.
 * Otherwise a fixed string from the static table is returned, with a debug message logged first
 * when debug is on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;

class EumContextLabel
{
  private final String contextName;
  private final AgentContext agentContext;
  /**
   * Filled once by the static block at class load. Index 0 is the debug message and index 1 is the
   * fallback value that toString returns.
   */
  private static final String[] encodedStrings;

  static {
    String[] strings = new String[2];
    strings[0] = decryptString("");
    strings[1] = decryptString("");
    encodedStrings = strings;
  }
  
  public EumContextLabel(String contextName, AgentContext agentContext)
  {
    this.contextName = contextName;
    this.agentContext = agentContext;
  }

  @Override
  public String toString()
  {
    // The listener is fetched again on every call, so the result follows whatever listener the
    // agent context holds at that moment, not one captured at construction.
    EUMContextListener listener = this.agentContext.getEumContextListener();
    
    // contextName must be non-null here, or equals throws a NullPointerException.
    if (this.contextName.equals(listener.getGuid())) {
      // prepareFooter is called on the same listener just before appendMetadata.
      listener.prepareFooter();
      return listener.appendMetadata(null).toString();
    }
    
    if (EntryPointRecorder.getLogger().isDebugEnabled()) {
      EntryPointRecorder.getLogger().debug(encodedStrings[0]);
    }
    
    return encodedStrings[1];
  }

  private static String decryptString(String src)
  {
    // Each char is XORed in place with one of five values, picked by its index modulo 5; index 7,
    // for example, uses 46. The result is interned, so equal outputs share one String instance.
    char[] c = src.toCharArray();
    for (int i = 0; i < c.length; i++) {
      int m = -1;
      switch (i % 5) {
      case 0:
        m = 33;
        break;
      case 1:
        m = 11;
        break;
      case 2:
        m = 46;
        break;
      case 3:
        m = 19;
        break;
      case 4:
        m = 90;
        break;
      }

      c[i] = (char)(c[i] ^ m);
    }

    return new String(c).intern();
  }

}
