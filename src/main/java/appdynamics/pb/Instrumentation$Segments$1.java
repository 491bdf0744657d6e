/*
 * Parser for Segments messages that builds each one through the package-visible parsing
 * constructor with a null marker; the inherited AbstractParser methods all build on
 * parsePartialFrom.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$Segments$1 extends AbstractParser<Instrumentation$Segments>
{
  public Instrumentation$Segments parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return new Instrumentation$Segments(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
