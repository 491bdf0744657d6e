/*
 * Parser for the HTTP message: AbstractParser supplies the parseFrom family, and parsePartialFrom
 * builds the message through its package-visible stream constructor, passing null as the extra
 * argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendNamingRule$HTTP$1 extends AbstractParser<BackendCfg$BackendNamingRule$HTTP>
{
  @Override
  public BackendCfg$BackendNamingRule$HTTP parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new BackendCfg$BackendNamingRule$HTTP(input, extensionRegistry, null);
  }
}
