/*
 * Parses BackendCfg$BackendMatchRule$HTTP messages by passing the stream and extension registry to
 * that message's package-visible streaming constructor. AbstractParser supplies the byte-array,
 * ByteString and stream entry points around this partial parse.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendMatchRule$HTTP$1 extends AbstractParser<BackendCfg$BackendMatchRule$HTTP> {
   @Override
   public BackendCfg$BackendMatchRule$HTTP parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new BackendCfg$BackendMatchRule$HTTP(input, extensionRegistry, null);
   }
}
