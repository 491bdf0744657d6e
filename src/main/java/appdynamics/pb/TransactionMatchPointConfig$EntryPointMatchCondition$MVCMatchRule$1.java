/*
 * Parser that decodes an MVCMatchRule from a protobuf CodedInputStream by passing the stream and
 * extension registry to the message's own constructor.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule$1 extends AbstractParser<TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule> {
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Decoding happens inside the constructor, and so do its exceptions; the trailing null fills
    // its third parameter.
    return new TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRule(input, extensionRegistry, null);
  }
}
