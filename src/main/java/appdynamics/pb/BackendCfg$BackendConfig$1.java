/*
 * Parser for BackendCfg$BackendConfig: parsePartialFrom passes the stream and extension registry
 * to the message's package-visible constructor, giving null for its marker argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendConfig$1
  extends AbstractParser<BackendCfg$BackendConfig>
{
  @Override
  public BackendCfg$BackendConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new BackendCfg$BackendConfig(input, extensionRegistry, null);
  }
}
