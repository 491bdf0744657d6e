/*
 * Parser for Instrumentation$MethodDataGathererConfig, with parsePartialFrom passing the stream
 * and extension registry to the message's package-visible constructor and null as its third
 * argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$MethodDataGathererConfig$1 extends AbstractParser<Instrumentation$MethodDataGathererConfig> {
    @Override
    public Instrumentation$MethodDataGathererConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Instrumentation$MethodDataGathererConfig(input, extensionRegistry, null);
    }
}
