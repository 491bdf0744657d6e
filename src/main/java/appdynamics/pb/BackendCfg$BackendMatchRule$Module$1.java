/*
 * Parses BackendCfg$BackendMatchRule$Module messages. parsePartialFrom passes the stream and
 * extension registry to that message's package-level stream-reading constructor, with null as its
 * last argument, and returns the result without an initialization check.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendMatchRule$Module$1
        extends AbstractParser<BackendCfg$BackendMatchRule$Module> {
    @Override
    public BackendCfg$BackendMatchRule$Module parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new BackendCfg$BackendMatchRule$Module(input, extensionRegistry, null);
    }
}
