/*
 * Parser for the Not message: it hands the stream to the message's stream-reading constructor with
 * a null marker argument and returns the result, which may be incomplete.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$Operator$Not$1 extends AbstractParser<Instrumentation$Operator$Not> {
    public Instrumentation$Operator$Not parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Instrumentation$Operator$Not(input, extensionRegistry, null);
    }
}
