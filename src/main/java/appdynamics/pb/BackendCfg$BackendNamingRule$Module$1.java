/*
 * Parser for the Module naming-rule message. parsePartialFrom passes the stream to Module's stream
 * constructor, with null for the unused third parameter. It skips the isInitialized check, which
 * AbstractParser's parseFrom methods add on top.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendNamingRule$Module$1 extends AbstractParser<BackendCfg$BackendNamingRule$Module> {

    @Override
    public BackendCfg$BackendNamingRule$Module parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new BackendCfg$BackendNamingRule$Module(input, extensionRegistry, null);
    }
}
