/*
 * Parser for the Java sub-message that builds it directly from a protobuf input stream.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$InstrumentationProbe$Java$1
      extends AbstractParser<appdynamics.pb.Instrumentation$InstrumentationProbe$Java> {
    /**
     * Returns the message without checking initialization. AbstractParser's non-partial parse
     * methods call this method and add that check.
     */
    @Override
    public appdynamics.pb.Instrumentation$InstrumentationProbe$Java parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new appdynamics.pb.Instrumentation$InstrumentationProbe$Java(input, extensionRegistry, null);
    }
}
