/*
 * Parser used as the WebServiceMatchRule PARSER; it builds each message by running that class's
 * stream-reading constructor.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule$1 extends AbstractParser<TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule> {
   /**
    * Returns the message even if required parts are missing; checking completeness is left to
    * AbstractParser's non-partial methods.
    */
   @Override
   public TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      // The null fills the constructor's extra parameter, which only selects the package-visible
      // signature.
      return new TransactionMatchPointConfig$EntryPointMatchCondition$WebServiceMatchRule(stream, lite, null);
   }
}
