/*
 * Supplies the protobuf parser for entry-point match conditions: parsePartialFrom passes the coded
 * stream and extension registry straight to the message's stream-reading constructor, so all field
 * decoding happens there and its InvalidProtocolBufferException reaches the caller.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TransactionMatchPointConfig$EntryPointMatchCondition$1 extends AbstractParser<TransactionMatchPointConfig$EntryPointMatchCondition> {
   public TransactionMatchPointConfig$EntryPointMatchCondition parsePartialFrom(CodedInputStream lnInput, ExtensionRegistryLite lnExtReg) throws InvalidProtocolBufferException {
      return new TransactionMatchPointConfig$EntryPointMatchCondition(lnInput, lnExtReg, (TransactionMatchPointConfig$1)null);
   }
}
