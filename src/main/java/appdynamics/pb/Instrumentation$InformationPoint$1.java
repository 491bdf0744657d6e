/*
 * Parser for InformationPoint messages. parsePartialFrom passes the stream and extension registry
 * straight to a package-private InformationPoint constructor and returns what it builds, letting
 * InvalidProtocolBufferException propagate.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$InformationPoint$1 extends AbstractParser<Instrumentation$InformationPoint>
{
  public Instrumentation$InformationPoint parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new Instrumentation$InformationPoint(input, extensionRegistry, null);
  }
}
