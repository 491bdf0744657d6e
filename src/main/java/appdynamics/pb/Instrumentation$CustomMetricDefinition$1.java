/*
 * Parser for CustomMetricDefinition whose parsePartialFrom passes the stream and the registry to
 * that message's package-visible constructor, with null as the marker argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$CustomMetricDefinition$1 extends AbstractParser<Instrumentation$CustomMetricDefinition>
{
  public Instrumentation$CustomMetricDefinition parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new Instrumentation$CustomMetricDefinition(input, extensionRegistry, null);
  }
}
