/*
 * Declares read access to six int64 metric values: an id, sum, count, min, max and current. Each
 * has a has method that reports whether that value was set.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public abstract interface AppAgentMetricData$MetricOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasMetricId();
  
  public abstract long getMetricId();
  
  public abstract boolean hasSum();
  
  public abstract long getSum();
  
  public abstract boolean hasCount();
  
  public abstract long getCount();
  
  public abstract boolean hasMin();
  
  public abstract long getMin();
  
  public abstract boolean hasMax();
  
  public abstract long getMax();
  
  public abstract boolean hasCurrent();
  
  public abstract long getCurrent();
}
