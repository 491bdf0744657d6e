/*
 * A parser for WordpressMatchRule messages. AbstractParser provides the parseFrom variants on top
 * of parsePartialFrom, and parsePartialFrom passes the stream and extension registry to the
 * message's package-level constructor with a null marker argument.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule$1 extends
    AbstractParser<TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule> {
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRule(input, extensionRegistry, null);
  }
}
