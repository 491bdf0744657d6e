/*
 * Parser for the range message: each parse builds a new message through the range's stream
 * constructor, passing null as the extra argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$Range$1 extends AbstractParser<Instrumentation$Range> {
  public Instrumentation$Range parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return new Instrumentation$Range(input, extensionRegistry, null);
  }
}
