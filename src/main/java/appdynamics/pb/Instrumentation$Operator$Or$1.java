/*
 * Parser for Or messages: AbstractParser supplies the parseFrom variants and calls
 * parsePartialFrom, which hands the stream and registry to an Or constructor, passing null as its
 * third argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$Operator$Or$1
    extends AbstractParser<Instrumentation$Operator$Or> {
  public Instrumentation$Operator$Or parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new Instrumentation$Operator$Or(input, extensionRegistry, null);
  }
}
