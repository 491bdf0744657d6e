/*
 * Parser for NamingScheme messages: parsePartialFrom hands the input to the message's
 * stream-reading constructor, and AbstractParser builds the byte, stream and delimited entry
 * points on top of it.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TransactionMatchPointConfig$NamingScheme$1 extends AbstractParser<TransactionMatchPointConfig$NamingScheme> {
   public TransactionMatchPointConfig$NamingScheme parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new TransactionMatchPointConfig$NamingScheme(input, extensionRegistry, null);
   }
}
