/*
 * Parser for Instrumentation$Operator$Merge that hands the whole read to the message's stream
 * constructor.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$Operator$Merge$1 extends AbstractParser<Instrumentation$Operator$Merge>
{
  @Override
  public Instrumentation$Operator$Merge parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // Partial parse, so no required-field check happens here; the null third argument fills the
    // package-level constructor's extra parameter.
    return new Instrumentation$Operator$Merge(input, extensionRegistry, null);
  }
}
