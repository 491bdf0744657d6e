/*
 * Parser stored in NativeDynamic's static PARSER field; parsePartialFrom passes the stream and
 * extension registry to the message's package-visible constructor, with null as the marker
 * argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendConfig$NativeDynamic$1
  extends AbstractParser<BackendCfg$BackendConfig$NativeDynamic>
{
  @Override
  public BackendCfg$BackendConfig$NativeDynamic parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new BackendCfg$BackendConfig$NativeDynamic(input, extensionRegistry, null);
  }
}
