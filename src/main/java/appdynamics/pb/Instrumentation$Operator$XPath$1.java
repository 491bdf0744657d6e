/*
 * Parser for XPath messages. parsePartialFrom hands the stream to the XPath parsing constructor
 * and returns the result without checking required fields, which the inherited parseFrom methods
 * of AbstractParser do check.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$Operator$XPath$1 extends
    AbstractParser<Instrumentation$Operator$XPath> {
  public Instrumentation$Operator$XPath parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new Instrumentation$Operator$XPath(input, extensionRegistry, null);
  }
};
