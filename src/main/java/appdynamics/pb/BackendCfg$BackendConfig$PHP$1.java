/*
 * Parser for the PHP backend config message: parsePartialFrom passes the stream and registry to
 * the message's package-level stream constructor, with null as the marker.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;

final class BackendCfg$BackendConfig$PHP$1 extends
    AbstractParser<BackendCfg$BackendConfig$PHP> {
    @Override
    public BackendCfg$BackendConfig$PHP parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
        return new BackendCfg$BackendConfig$PHP(input, extensionRegistry, null);
    }
}
