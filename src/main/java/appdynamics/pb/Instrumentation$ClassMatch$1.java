/*
 * Supplies the parser behind Instrumentation$ClassMatch.PARSER: parsePartialFrom hands the coded
 * stream and extension registry to the message's stream-reading constructor, and the inherited
 * parseFrom methods build on it.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$ClassMatch$1 extends AbstractParser<Instrumentation$ClassMatch> {
    @Override
    public Instrumentation$ClassMatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Instrumentation$ClassMatch(input, extensionRegistry, null);
    }
}
