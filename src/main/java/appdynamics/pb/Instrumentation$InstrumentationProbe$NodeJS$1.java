/*
 * Parser for the NodeJS probe message: AbstractParser provides the parse entry points and calls
 * parsePartialFrom, which builds the message straight from the stream through its package-level
 * constructor, passing null for the marker.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$InstrumentationProbe$NodeJS$1 extends AbstractParser<Instrumentation$InstrumentationProbe$NodeJS> {
    public Instrumentation$InstrumentationProbe$NodeJS parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new Instrumentation$InstrumentationProbe$NodeJS(input, extensionRegistry, null);
    }
}
