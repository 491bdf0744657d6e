/*
 * Parser for RegexCapture messages that calls the package-level stream constructor, passing null
 * for its unused extra argument. Because this is the partial parse, required-field checks are left
 * to AbstractParser's callers.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$Operator$RegexCapture$1 extends AbstractParser<Instrumentation$Operator$RegexCapture>
{
  public Instrumentation$Operator$RegexCapture parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new Instrumentation$Operator$RegexCapture(input, extensionRegistry, null);
  }
}
