/*
 * Parser for the PHP probe message: parsePartialFrom passes the stream and extension registry to
 * the PHP stream constructor, with null as the extra third argument, and returns the result
 * without checking that it is initialized.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$InstrumentationProbe$PHP$1 extends AbstractParser<Instrumentation$InstrumentationProbe$PHP>
{
    @Override
    public Instrumentation$InstrumentationProbe$PHP parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new Instrumentation$InstrumentationProbe$PHP(codedInputStream, extensionRegistryLite, null);
    }
}
