/*
 * Parser for FileMatch messages. It builds each one by calling the FileMatch constructor that
 * reads a CodedInputStream, and AbstractParser adds the byte, ByteString, stream and delimited
 * variants around this one method.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$FileMatch$1 extends AbstractParser<Instrumentation$FileMatch> {

    @Override
    public Instrumentation$FileMatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Instrumentation$FileMatch(input, extensionRegistry, null);
    }
}
