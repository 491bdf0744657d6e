/*
 * Parser for BackendMatchRule messages. parsePartialFrom passes the stream and extension registry
 * to the message's package-level constructor, with null as the third argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendMatchRule$1 extends AbstractParser<BackendCfg$BackendMatchRule> {
   @Override
   public BackendCfg$BackendMatchRule parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Partial parse only; the inherited parseFrom methods of AbstractParser run the
      // initialization check afterwards.
      return new BackendCfg$BackendMatchRule(input, extensionRegistry, null);
   }
}
