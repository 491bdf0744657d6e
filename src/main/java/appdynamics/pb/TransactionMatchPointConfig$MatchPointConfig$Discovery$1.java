/*
 * Parser for the Discovery message: parsePartialFrom passes the stream and extension registry to
 * Discovery's package-visible constructor, with null for the access-tag argument, and returns the
 * result without checking required fields.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TransactionMatchPointConfig$MatchPointConfig$Discovery$1 extends AbstractParser<TransactionMatchPointConfig$MatchPointConfig$Discovery> {
    @Override
    public TransactionMatchPointConfig$MatchPointConfig$Discovery parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new TransactionMatchPointConfig$MatchPointConfig$Discovery(input, extensionRegistry, null);
    }
}
