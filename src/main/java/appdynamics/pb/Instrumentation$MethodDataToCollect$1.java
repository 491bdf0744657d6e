/*
 * Parses MethodDataToCollect messages: parsePartialFrom hands all the work to the message's
 * package-visible stream constructor, passing null as its marker. The inherited AbstractParser
 * methods build the stream and call parsePartialFrom.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$MethodDataToCollect$1 extends AbstractParser<Instrumentation$MethodDataToCollect> {
    Instrumentation$MethodDataToCollect$1() {
    }

    @Override
    public Instrumentation$MethodDataToCollect parsePartialFrom(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new Instrumentation$MethodDataToCollect(codedInputStream, extensionRegistryLite, null);
    }
}
