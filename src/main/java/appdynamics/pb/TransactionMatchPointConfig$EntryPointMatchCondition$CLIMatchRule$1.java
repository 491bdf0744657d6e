/*
 * Supplies the protobuf parser for CLI match rules: parsePartialFrom passes the coded stream and
 * extension registry straight to the rule's stream-reading constructor, which decodes every field,
 * and any InvalidProtocolBufferException it throws reaches the caller as is.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule$1 extends AbstractParser<TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule> {
   public TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule parsePartialFrom(CodedInputStream lnInput, ExtensionRegistryLite lnExtReg) throws InvalidProtocolBufferException {
      return new TransactionMatchPointConfig$EntryPointMatchCondition$CLIMatchRule(lnInput, lnExtReg, (TransactionMatchPointConfig$1)null);
   }
}
