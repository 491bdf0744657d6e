/*
 * A ControllerResponse that carries nothing: its setters ignore their input, and its getters
 * return null, false or 0. The one exception is setRawData, which throws
 * UnsupportedOperationException with a message decoded once when the class loads.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.rest.controller.request.ControllerResponse;
import com.fenvetra.ee.util.spi.SpiNode;

import java.util.Collection;

public class EmptyControllerResponse
  implements ControllerResponse
{
  private static final String message = decode("");

  public void setRequestSegments(Collection<RequestSegmentData> requestSegments)
  {
  }

  public void setProcessSnapshots(Collection<ProcessSnapshotData> snapshots)
  {
  }

  /**
   * Raw data is refused outright instead of being silently dropped like the other setters' input.
   */
  public void setRawData(byte[] rawData)
  {
    throw new UnsupportedOperationException(message);
  }

  /**
   * Callers get no node from this response and must handle null.
   */
  public SpiNode getSpiNode()
  {
    return null;
  }

  public String getNodeId()
  {
    return null;
  }

  public String getMessage()
  {
    return null;
  }

  /**
   * Always reports failure, so callers that branch on success take their error path.
   */
  public boolean isSuccess()
  {
    return false;
  }

  public String getResponseDetails()
  {
    return null;
  }

  public StringBuilder describeError(Throwable throwable)
  {
    return null;
  }

  public ResponsePiggyBackObject getPiggyBackObject()
  {
    return null;
  }

  public boolean hasPiggyBack()
  {
    // Returning false lets callers that check this first skip the null from getPiggyBackObject.
    return false;
  }

  public long getTimestamp()
  {
    return 0L;
  }

  public void setNodeIdString(String nodeID)
  {
  }

  // XOR-decodes an embedded string with a repeating five-value key.
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    // The mask follows the index modulo 5, so index 6 uses mask 25.
    for (int i = 0; i < chars.length; i++)
    {
      int mask;
      switch (i % 5)
      {
        case 0:
          mask = 53;
          break;
        case 1:
          mask = 25;
          break;
        case 2:
          mask = 93;
          break;
        case 3:
          mask = 101;
          break;
        default:
          mask = 28;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
}
