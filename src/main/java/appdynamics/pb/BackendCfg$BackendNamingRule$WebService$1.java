/*
 * Parser for WebService messages. parsePartialFrom passes the stream and extension registry to the
 * WebService constructor, with null as its third argument, and returns the result without an
 * initialization check.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendNamingRule$WebService$1 extends AbstractParser<BackendCfg$BackendNamingRule$WebService> {
    public BackendCfg$BackendNamingRule$WebService parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new BackendCfg$BackendNamingRule$WebService(input, extensionRegistry, null);
    }
}
