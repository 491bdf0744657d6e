/*
 * Parser for BackendCfg$BackendMatchRule$DB messages. parsePartialFrom builds each message through
 * DB's package-visible stream constructor, passing null as the third argument; AbstractParser's
 * public parse methods rely on it.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendMatchRule$DB$1 extends AbstractParser<BackendCfg$BackendMatchRule$DB> {
    public BackendCfg$BackendMatchRule$DB parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new BackendCfg$BackendMatchRule$DB(input, extensionRegistry, null);
    }
  }
