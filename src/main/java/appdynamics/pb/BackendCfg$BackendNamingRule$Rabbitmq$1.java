/*
 * Parser for the Rabbitmq message. parsePartialFrom hands the stream and the extension registry to
 * a Rabbitmq constructor that reads the fields, passing null as its marker argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendNamingRule$Rabbitmq$1
  extends AbstractParser<BackendCfg$BackendNamingRule$Rabbitmq>
{
  public BackendCfg$BackendNamingRule$Rabbitmq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new BackendCfg$BackendNamingRule$Rabbitmq(input, extensionRegistry, null);
  }
}
