/*
 * Parser for Instrumentation$ClosureMatch through AbstractParser: parsePartialFrom passes the
 * coded stream and extension registry to the message's stream-taking constructor and returns the
 * result, and the inherited parseFrom methods build on it.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$ClosureMatch$1 extends AbstractParser<Instrumentation$ClosureMatch> {
    @Override
    public Instrumentation$ClosureMatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Instrumentation$ClosureMatch(input, extensionRegistry, null);
    }
}
