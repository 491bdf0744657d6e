/*
 * A MetricRequestSource that turns metric sending off. It reports sending as disabled with a batch
 * size of 0, ignores node IDs and metric identifiers, and returns an empty name set and no error
 * message. Each call to getRequestHeaders builds a new map holding one header, whose name and
 * value are decoded once when the class loads. newSpiNode returns a new NoOpHttpClient on every
 * call.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.rest.controller.request.MetricRequestSource;
import com.fenvetra.ee.util.spi.SpiNode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class NoopKernelRequestHandler
  implements MetricRequestSource
{
  /**
   * Index 0 is the header name and index 1 is its value.
   */
  private static final String[] strings = { decode(""), decode("") };

  public boolean isSendingEnabled() {
    return false;
  }

  public int getMaxBatchSize() {
    return 0;
  }

  public Map<String, String> getRequestHeaders() {
    // A new map on each call means a caller that edits it cannot change what other callers get.
    Map m = new HashMap();
    m.put(strings[0], strings[1]);
    return m;
  }

  public long getTimestamp()
  {
    return 0L;
  }

  public SpiNode newSpiNode()
  {
    return new NoOpHttpClient();
  }

  public void setNodeIdString(String nodeID)
  {
  }

  public void setRawMetricIdentifiers(List<RawMetricIdentifier> rawMetricIdentifiers, AgentType agentType)
  {
  }

  public Set<String> getMetricNames()
  {
    // A fresh empty set is returned on each call, so nothing is shared between callers.
    return new HashSet();
  }

  public String getErrorMessage()
  {
    return null;
  }

  // XOR-decodes an embedded string with a repeating five-value key.
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    // The mask follows the index modulo 5, so index 3 uses mask 83.
    for (int i = 0; i < chars.length; i++)
    {
      int mask;
      switch (i % 5)
      {
        case 0:
          mask = 64;
          break;
        case 1:
          mask = 70;
          break;
        case 2:
          mask = 100;
          break;
        case 3:
          mask = 83;
          break;
        default:
          mask = 112;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
}
