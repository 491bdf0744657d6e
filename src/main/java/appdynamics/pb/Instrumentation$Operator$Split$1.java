/*
 * Parser for Split messages: parsePartialFrom hands the stream to Split's package-private
 * constructor, which reads the fields; partial here means required fields are not checked at this
 * step.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$Operator$Split$1 extends
        AbstractParser<Instrumentation$Operator$Split> {
    public Instrumentation$Operator$Split parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Instrumentation$Operator$Split(input, extensionRegistry, null);
    }
}
