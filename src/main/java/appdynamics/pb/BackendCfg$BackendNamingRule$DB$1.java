/*
 * Parser for BackendCfg$BackendNamingRule$DB messages; AbstractParser builds its whole-input and
 * length-delimited parse methods on parsePartialFrom.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendNamingRule$DB$1 extends
        AbstractParser<BackendCfg$BackendNamingRule$DB> {
    public BackendCfg$BackendNamingRule$DB parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Delegates to DB's stream constructor; the null third argument only selects that
        // constructor.
        return new BackendCfg$BackendNamingRule$DB(input, extensionRegistry, null);
    }
}
