/*
 * A protocol buffer message with two optional StringMatchCondition submessages: a controller
 * (field 1) and an action (field 2). The bits in bitField0_ record which of them are present: 1
 * for controller and 2 for action. Instances come from the Builder, through the builder
 * constructor and the _access setters, or from wire bytes through PARSER, which calls the
 * stream-reading constructor. Serialization writes only the fields whose presence bit is set, then
 * any unknown fields kept from parsing. isInitialized and getSerializedSize each compute their
 * answer once and cache it in a memo field that starts at -1.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ResultSets;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule extends GeneratedMessage implements TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRuleOrBuilder {
   /**
    * Shared empty message returned by getDefaultInstance; both fields hold StringMatchCondition
    * default instances and no presence bit is set.
    */
   private static final TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule defaultInstance;
   /**
    * Fields read from the wire under tags this message does not know; they are written back by
    * writeTo and counted in getSerializedSize, so they are not lost on a round trip.
    */
   private final UnknownFieldSet unknownFields;
   public static Parser<TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule> PARSER = new TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$1();
   /**
    * Presence bits: 1 means controller was set and 2 means action was set. The has methods,
    * writeTo and getSerializedSize all test these bits rather than comparing the fields with their
    * defaults.
    */
   private int bitField0_;
   public static final int CONTROLLER_FIELD_NUMBER = 1;
   private Common$StringMatchCondition controller_;
   public static final int ACTION_FIELD_NUMBER = 2;
   private Common$StringMatchCondition action_;
   /**
    * Cached isInitialized result: -1 means not yet computed, 0 means false and 1 means true.
    */
   private byte memoizedIsInitialized;
   /**
    * Cached byte count from getSerializedSize, -1 until it is first computed.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;

   static {
      // Built with the no-init constructor and then given initFields, so the default instance
      // holds default submessages rather than nulls.
      defaultInstance = new TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule(true);
      defaultInstance.initFields();
   }

    /**
     * Takes the field values set through the builder and copies its unknown fields; both memo
     * caches start at -1, so they are computed fresh for this instance.
     */
    private TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Called only to build the default instance; nothing is parsed and the unknown field set is
    * empty.
    */
   private TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until readTag returns 0 at end of input or parseUnknownField returns false. A tag
    * packs the field number and wire type as number << 3 | type, so 10 is field 1 and 18 is field
    * 2, both length-delimited (type 2). initFields runs first so that a field missing from the
    * input still reads as its default.
    */
   private TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      super();
      int counter = ResultSets.counter;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      boolean done = false;
      // Gathers unrecognized fields, which parseUnknownField adds here instead of dropping.
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         do {
            if (done) {
               break;
            }
            int tag = stream.readTag();
            switch(tag) {
            case 0:
               done = true;
               if (counter == 0) {
                  break;
               }
            default:
               if (this.parseUnknownField(stream, unknownFieldsBuilder, lite, tag)) {
                  break;
               }

               done = true;
               if (counter == 0) {
                  break;
               }
            case 10:
               // If field 1 already appeared earlier in the stream, the new value is merged into
               // the earlier one instead of replacing it, as protobuf requires for embedded
               // messages. For example, a first controller with one subfield set and a second with
               // another subfield set yields a controller with both set.
               Common$StringMatchCondition$Builder controllerBuilder = null;
               if ((this.bitField0_ & 1) == 1) {
                  controllerBuilder = this.controller_.toBuilder();
               }

               this.controller_ = (Common$StringMatchCondition)stream.readMessage(Common$StringMatchCondition.PARSER, lite);
               if (controllerBuilder != null) {
                  controllerBuilder.mergeFrom(this.controller_);
                  this.controller_ = controllerBuilder.buildPartial();
               }

               // Marks controller as present even when the submessage read was empty.
               this.bitField0_ |= 1;
               if (counter == 0) {
                  break;
               }
            case 18:
               // Follows the same merge-on-repeat rule as field 1, for the action field.
               Common$StringMatchCondition$Builder actionBuilder = null;
               if ((this.bitField0_ & 2) == 2) {
                  actionBuilder = this.action_.toBuilder();
               }

               this.action_ = (Common$StringMatchCondition)stream.readMessage(Common$StringMatchCondition.PARSER, lite);
               if (actionBuilder != null) {
                  actionBuilder.mergeFrom(this.action_);
                  this.action_ = actionBuilder.buildPartial();
               }

               this.bitField0_ |= 2;
               if (counter == 0) {
                  break;
               }
            }
         } while (counter == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the fields read so far, so callers can inspect the partial message.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Wraps plain I/O failures in the protobuf exception type this constructor declares,
         // again carrying the partial message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure, so even an unfinished message carries the unknown
         // fields gathered before the error.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      // Schema descriptor held by the outer TransactionMatchPointConfig class and used for
      // reflective field access.
      return TransactionMatchPointConfig._access$8200();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the reflective accessors for this message and its Builder;
      // ensureFieldAccessorsInitialized lets later calls reuse the same table.
      return TransactionMatchPointConfig._access$8300().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule.class, TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder.class);
   }

   public Parser<TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule> getParserForType() {
      return PARSER;
   }

   public boolean hasController() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * Returns the stored value whether or not hasController is true; after initFields that value is
    * the StringMatchCondition default instance, not null.
    */
   public Common$StringMatchCondition getController() {
      return this.controller_;
   }

   public Common$StringMatchConditionOrBuilder getControllerOrBuilder() {
      return this.controller_;
   }

   public boolean hasAction() {
      return (this.bitField0_ & 2) == 2;
   }

   public Common$StringMatchCondition getAction() {
      return this.action_;
   }

   public Common$StringMatchConditionOrBuilder getActionOrBuilder() {
      return this.action_;
   }

   /**
    * Sets both fields to default instances without touching bitField0_, so both has methods stay
    * false.
    */
   private void initFields() {
      this.controller_ = Common$StringMatchCondition.getDefaultInstance();
      this.action_ = Common$StringMatchCondition.getDefaultInstance();
   }

   /**
    * A message is initialized when every present submessage is initialized. Absent fields are
    * skipped, so a message with neither field set counts as initialized. The first answer is
    * cached and returned on every later call.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         if (this.hasController()) {
            if (!this.getController().isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         if (this.hasAction()) {
            if (!this.getAction().isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * getSerializedSize runs first so that sizes are computed and cached before writing. Each
    * present field is then written as a tag plus a length-prefixed submessage, in field-number
    * order, followed by the unknown fields.
    */
   public void writeTo(CodedOutputStream stream) throws IOException {
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         stream.writeMessage(1, this.controller_);
      }

      if ((this.bitField0_ & 2) == 2) {
         stream.writeMessage(2, this.action_);
      }

      this.getUnknownFields().writeTo(stream);
   }

   /**
    * Adds up the encoded size of each present field and of the unknown fields. For field 1,
    * computeMessageSize counts a 1-byte tag, a varint length and the submessage bytes, so a 5-byte
    * controller adds 1 + 1 + 5 = 7. The total is cached in memoizedSerializedSize.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.controller_);
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.action_);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   /**
    * Every parseFrom overload delegates to PARSER, which throws InvalidProtocolBufferException on
    * malformed bytes; the cast only narrows the parser's generic result.
    */
   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)PARSER.parseFrom(data);
   }

   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parseFrom(ByteString data, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)PARSER.parseFrom(data, lite);
   }

   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)PARSER.parseFrom(data);
   }

   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parseFrom(byte[] data, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)PARSER.parseFrom(data, lite);
   }

   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parseFrom(InputStream stream) throws IOException {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)PARSER.parseFrom(stream);
   }

   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parseFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)PARSER.parseFrom(stream, lite);
   }

   /**
    * Reads a varint length prefix first and then that many bytes as one message, so several
    * messages can follow one another in a single stream.
    */
   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parseDelimitedFrom(InputStream stream) throws IOException {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)PARSER.parseDelimitedFrom(stream);
   }

   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)PARSER.parseDelimitedFrom(stream, lite);
   }

   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parseFrom(CodedInputStream stream) throws IOException {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)PARSER.parseFrom(stream);
   }

   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
      return (TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule)PARSER.parseFrom(stream, lite);
   }

   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder newBuilder() {
      return TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder.create();
   }

   @Override
   public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Copies the prototype's fields into a fresh builder through mergeFrom.
    */
   public static TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder newBuilder(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder toBuilder() {
      return newBuilder(this);
   }

   /**
    * Creates a builder tied to a parent builder, for when this message is edited as a nested field
    * of another message.
    */
   @Override
   protected TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder builder = new TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule$Builder(parent, null);
      return builder;
   }

   /**
    * Package-visible bridge to the private parsing constructor; the extra parameter only tells the
    * two signatures apart and is ignored.
    */
   TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule(CodedInputStream stream, ExtensionRegistryLite lite, TransactionMatchPointConfig$1 unused) throws InvalidProtocolBufferException {
      this(stream, lite);
   }

   /**
    * Exposes GeneratedMessage's alwaysUseFieldBuilders flag to other classes in this package.
    */
   static boolean _access$8700() {
      return alwaysUseFieldBuilders;
   }

   TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule(GeneratedMessage.Builder builder, TransactionMatchPointConfig$1 unused) {
      this(builder);
   }

   /**
    * Package-level setter for controller_. It does not set the presence bit, which _access$9102
    * writes separately, so the field is serialized only when both are set.
    */
   static Common$StringMatchCondition _access$8902(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule rule, Common$StringMatchCondition controller) {
      rule.controller_ = controller;
      return controller;
   }

   static Common$StringMatchCondition _access$9002(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule rule, Common$StringMatchCondition action) {
      rule.action_ = action;
      return action;
   }

   static int _access$9102(TransactionMatchPointConfig$EntryPointMatchCondition$RailsMatchRule rule, int bitField0) {
      rule.bitField0_ = bitField0;
      return bitField0;
   }
}
