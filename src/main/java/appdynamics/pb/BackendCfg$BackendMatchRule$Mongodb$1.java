/*
 * Parser for Mongodb messages: each call creates a new message by passing the stream and extension
 * registry to its package-level stream constructor, which does all the reading; null fills the
 * unused third argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendMatchRule$Mongodb$1 extends
        AbstractParser<BackendCfg$BackendMatchRule$Mongodb> {
    public BackendCfg$BackendMatchRule$Mongodb parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new BackendCfg$BackendMatchRule$Mongodb(input,
                extensionRegistry, null);
    }
}
