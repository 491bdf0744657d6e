/*
 * Parser for BackendMatchRule$Cache messages. parsePartialFrom passes the stream and extension
 * registry to the message's package-level constructor, with null as the third argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendMatchRule$Cache$1 extends AbstractParser<BackendCfg$BackendMatchRule$Cache> {
   @Override
   public BackendCfg$BackendMatchRule$Cache parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Partial parse only; the inherited parseFrom methods of AbstractParser add the
      // initialization check on the result.
      return new BackendCfg$BackendMatchRule$Cache(input, extensionRegistry, null);
   }
}
