/*
 * Parser that decodes an HTTPMatchRule from a protobuf CodedInputStream by passing the stream and
 * extension registry to the message's own constructor.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule$1 extends AbstractParser<TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule> {
  @Override
  public TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    // Decoding happens inside the constructor, and so do its exceptions; the trailing null fills
    // its third parameter.
    return new TransactionMatchPointConfig$EntryPointMatchCondition$HTTPMatchRule(input, extensionRegistry, null);
  }
}
