/*
 * Parser for WebService match rules that reads a message from a coded stream, while AbstractParser
 * supplies the byte, ByteString and stream variants.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendMatchRule$WebService$1
  extends AbstractParser<BackendCfg$BackendMatchRule$WebService>
{
  public BackendCfg$BackendMatchRule$WebService parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // Passes null as the extra argument to reach the package-visible parsing constructor.
    return new BackendCfg$BackendMatchRule$WebService(input, extensionRegistry, null);
  }
}
