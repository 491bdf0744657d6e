/*
 * Declares the read accessors shared by the message and its builder, so callers can read
 * registered metrics and invalid metric names from either one. The indexed getters take a
 * zero-based position into the matching list, and the bytes variant returns an invalid name's raw
 * encoding rather than a String.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface AppAgentMetricRegistration$MetricRegistrationResponseOrBuilder extends MessageOrBuilder
{
  public abstract List<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric> getRegisteredMetricsList();

  public abstract AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric getRegisteredMetrics(int paramInt);

  public abstract int getRegisteredMetricsCount();

  public abstract List<? extends AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder> getRegisteredMetricsOrBuilderList();

  public abstract AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder getRegisteredMetricsOrBuilder(int paramInt);

  public abstract List<String> getInvalidMetricsList();

  public abstract int getInvalidMetricsCount();

  public abstract String getInvalidMetrics(int paramInt);

  public abstract ByteString getInvalidMetricsBytes(int paramInt);
}
