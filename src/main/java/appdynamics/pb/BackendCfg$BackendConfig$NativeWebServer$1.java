/*
 * Parser for NativeWebServer messages: AbstractParser supplies the parseFrom overloads and calls
 * parsePartialFrom, which hands the stream to the message's package-level stream constructor with
 * a null marker.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendConfig$NativeWebServer$1 extends AbstractParser<BackendCfg$BackendConfig$NativeWebServer>
{
  public BackendCfg$BackendConfig$NativeWebServer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new BackendCfg$BackendConfig$NativeWebServer(input, extensionRegistry, null);
  }
}
