/*
 * Parser for RailsMatchRule messages. parsePartialFrom passes the stream and the extension
 * registry to the message's package-visible parsing constructor, with null for its unused extra
 * argument, and AbstractParser builds its parse methods on top of this.
 */
package appdynamics.pb;

final class TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$1 extends
      com.google.protobuf.AbstractParser<TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule> {
    public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule(input, extensionRegistry, null);
    }
  }
