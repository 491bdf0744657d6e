/*
 * Parser for KeyValueMatch messages: parsePartialFrom passes the coded stream and extension
 * registry to the message's parsing constructor, so required fields are not checked here but by
 * AbstractParser's non-partial parse methods.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TransactionMatchPointConfig$KeyValueMatch$1
  extends AbstractParser<TransactionMatchPointConfig$KeyValueMatch>
{
  @Override
  public TransactionMatchPointConfig$KeyValueMatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new TransactionMatchPointConfig$KeyValueMatch(input, extensionRegistry, null);
  }
}
