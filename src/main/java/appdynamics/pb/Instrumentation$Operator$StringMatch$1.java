/*
 * Parser for the string-match message: parsePartialFrom builds the message by calling its stream
 * constructor, passing null for the unused marker argument, and leaves the initialization check to
 * AbstractParser's parseFrom methods.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$Operator$StringMatch$1 extends AbstractParser<Instrumentation$Operator$StringMatch> {
   public Instrumentation$Operator$StringMatch parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return new Instrumentation$Operator$StringMatch(stream, lite, (Instrumentation$1)null);
   }
}
