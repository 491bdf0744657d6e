/*
 * Declares read access to the controller timestamp, with hasControllerTimestamp telling an absent
 * value apart from a zero.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface AppAgentMetricData$MetricDataResponseOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasControllerTimestamp();
  
  public abstract long getControllerTimestamp();
}
