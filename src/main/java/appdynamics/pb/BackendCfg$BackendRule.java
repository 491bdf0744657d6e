/*
 * Immutable protobuf message for one backend rule: a name, a correlation flag, a match rule, a
 * naming rule and a priority. Presence of each field is one bit in bitField0_, which the has
 * methods, writeTo and getSerializedSize all test. Instances come either from the stream-parsing
 * constructor, reached through PARSER and the static parseFrom methods, or from a builder, which
 * writes private fields through the static _access setters. isInitialized and getSerializedSize
 * compute their answer once and cache it in fields that start at -1.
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

public final class BackendCfg$BackendRule extends GeneratedMessage implements BackendCfg$BackendRuleOrBuilder {
   /**
    * Empty message shared by getDefaultInstance and getDefaultInstanceForType; the static block
    * fills it with the values from initFields.
    */
   private static final BackendCfg$BackendRule defaultInstance;
   private final UnknownFieldSet unknownFields;
   /**
    * Every static parseFrom and parseDelimitedFrom method delegates to this parser.
    */
   public static Parser<BackendCfg$BackendRule> PARSER = new BackendCfg$BackendRule$1();
   /**
    * Presence bits in field-number order: 1 name, 2 correlationEnabled, 4 matchRule, 8 namingRule,
    * 16 priority.
    */
   private int bitField0_;
   public static final int NAME_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a ByteString; getName and getNameBytes switch it to the form they
    * last produced.
    */
   private Object name_;
   public static final int CORRELATIONENABLED_FIELD_NUMBER = 2;
   private boolean correlationEnabled_;
   public static final int MATCHRULE_FIELD_NUMBER = 3;
   private BackendCfg$BackendMatchRule matchRule_;
   public static final int NAMINGRULE_FIELD_NUMBER = 4;
   private BackendCfg$BackendNamingRule namingRule_;
   public static final int PRIORITY_FIELD_NUMBER = 5;
   private int priority_;
   /**
    * -1 means not yet computed, 0 means false, 1 means true.
    */
   private byte memoizedIsInitialized;
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;

   /**
    * Unknown fields come from the builder; the builder sets the field values and presence bits
    * afterwards through the _access setters.
    */
   private BackendCfg$BackendRule(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * The argument is unused; only the static block calls this, then sets defaults with initFields.
    */
   private BackendCfg$BackendRule(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static BackendCfg$BackendRule getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public BackendCfg$BackendRule getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until tag 0 marks end of input or parseUnknownField declines a tag, storing each
    * known field and setting its presence bit.
    */
   private BackendCfg$BackendRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      int counter = ResultSets.counter;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if (done) {
               return;
            }

            // A tag is (fieldNumber << 3) | wireType, so 10 is field 1 length-delimited, 16 is
            // field 2 varint, 26 and 34 are fields 3 and 4 length-delimited, and 40 is field 5
            // varint.
            int tag = input.readTag();
            // When the counter is non-zero each case falls through into the next one
            switch(tag) {
            case 0:
               done = true;
               if (counter == 0) {
                  continue;
               }
            default:
               // Unrecognised fields are kept in unknownFields so writeTo emits them again; a
               // false result stops the loop.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }

               done = true;
               if (counter == 0) {
                  continue;
               }
            case 10:
               this.bitField0_ |= 1;
               // Kept as raw bytes; UTF-8 decoding waits until getName is called.
               this.name_ = input.readBytes();
               if (counter == 0) {
                  continue;
               }
            case 16:
               this.bitField0_ |= 2;
               this.correlationEnabled_ = input.readBool();
               if (counter == 0) {
                  continue;
               }
            case 26: {
               // A second occurrence of the match rule in the stream is merged into the first one
               // instead of replacing it.
               BackendCfg$BackendMatchRule$Builder subBuilder = null;
               if ((this.bitField0_ & 4) == 4) {
                  subBuilder = this.matchRule_.toBuilder();
               }

               this.matchRule_ = input.readMessage(BackendCfg$BackendMatchRule.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.matchRule_);
                  this.matchRule_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 4;
               if (counter == 0) {
                  continue;
               }
            }
            case 34: {
               BackendCfg$BackendNamingRule$Builder subBuilder = null;
               if ((this.bitField0_ & 8) == 8) {
                  subBuilder = this.namingRule_.toBuilder();
               }

               this.namingRule_ = input.readMessage(BackendCfg$BackendNamingRule.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.namingRule_);
                  this.namingRule_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 8;
               if (counter == 0) {
                  continue;
               }
            }
            case 40:
               this.bitField0_ |= 16;
               this.priority_ = input.readInt32();
            }
         } while (counter == 0);
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message travels with the exception so a caller can see what was read
         // before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so unknown fields read so far are kept either way.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return BackendCfg._access$10200();
   }

   @Override
   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Ties the reflection accessors to this class and its builder;
      // ensureFieldAccessorsInitialized sets the table up on first use.
      return BackendCfg._access$10300().ensureFieldAccessorsInitialized(BackendCfg$BackendRule.class, BackendCfg$BackendRule$Builder.class);
   }

   public Parser<BackendCfg$BackendRule> getParserForType() {
      return PARSER;
   }

   public boolean hasName() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * Decodes stored bytes as UTF-8, but swaps in the String only when the bytes are valid UTF-8,
    * so invalid input is decoded again on every call and getNameBytes still returns the original
    * bytes.
    */
   public String getName() {
      Object ref = this.name_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.name_ = s;
         }

         return s;
      }
   }

   /**
    * Caches the encoded form, so writeTo and getSerializedSize, which both call this, encode the
    * name only once.
    */
   public ByteString getNameBytes() {
      Object ref = this.name_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasCorrelationEnabled() {
      return (this.bitField0_ & 2) == 2;
   }

   public boolean getCorrelationEnabled() {
      return this.correlationEnabled_;
   }

   public boolean hasMatchRule() {
      return (this.bitField0_ & 4) == 4;
   }

   public BackendCfg$BackendMatchRule getMatchRule() {
      return this.matchRule_;
   }

   public BackendCfg$BackendMatchRuleOrBuilder getMatchRuleOrBuilder() {
      return this.matchRule_;
   }

   public boolean hasNamingRule() {
      return (this.bitField0_ & 8) == 8;
   }

   public BackendCfg$BackendNamingRule getNamingRule() {
      return this.namingRule_;
   }

   public BackendCfg$BackendNamingRuleOrBuilder getNamingRuleOrBuilder() {
      return this.namingRule_;
   }

   public boolean hasPriority() {
      return (this.bitField0_ & 16) == 16;
   }

   public int getPriority() {
      return this.priority_;
   }

   /**
    * Default values for every field; the parsing constructor calls this first so fields absent
    * from the stream read as these defaults.
    */
   private void initFields() {
      this.name_ = "";
      this.correlationEnabled_ = false;
      this.matchRule_ = BackendCfg$BackendMatchRule.getDefaultInstance();
      this.namingRule_ = BackendCfg$BackendNamingRule.getDefaultInstance();
      this.priority_ = 0;
   }

   /**
    * correlationEnabled, namingRule and priority must be present; a present matchRule and the
    * naming rule must themselves be initialized. For example, a message with only name and
    * priority set fails the first check and caches 0.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else if (!this.hasCorrelationEnabled()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasNamingRule()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasPriority()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (this.hasMatchRule() && !this.getMatchRule().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.getNamingRule().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Computing the size first caches the sizes of nested messages, whose length must be written
      // ahead of their bytes.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeBytes(1, this.getNameBytes());
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeBool(2, this.correlationEnabled_);
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeMessage(3, this.matchRule_);
      }

      if ((this.bitField0_ & 8) == 8) {
         output.writeMessage(4, this.namingRule_);
      }

      if ((this.bitField0_ & 16) == 16) {
         output.writeInt32(5, this.priority_);
      }

      // Unknown fields go last, after the known fields written in field-number order.
      this.getUnknownFields().writeTo(output);
   }

   /**
    * Sums the encoded size of each present field plus the unknown fields; priority 5 alone costs
    * one tag byte for tag 40 and one varint byte for 5, giving 2.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(2, this.correlationEnabled_);
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.matchRule_);
         }

         if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.namingRule_);
         }

         if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, this.priority_);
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

   public static BackendCfg$BackendRule parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendRule)PARSER.parseFrom(data);
   }

   public static BackendCfg$BackendRule parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendRule)PARSER.parseFrom(data, extensionRegistry);
   }

   public static BackendCfg$BackendRule parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendRule)PARSER.parseFrom(data);
   }

   public static BackendCfg$BackendRule parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendRule)PARSER.parseFrom(data, extensionRegistry);
   }

   public static BackendCfg$BackendRule parseFrom(InputStream input) throws IOException {
      return (BackendCfg$BackendRule)PARSER.parseFrom(input);
   }

   public static BackendCfg$BackendRule parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendRule)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, so several messages can follow one another in one stream.
    */
   public static BackendCfg$BackendRule parseDelimitedFrom(InputStream input) throws IOException {
      return (BackendCfg$BackendRule)PARSER.parseDelimitedFrom(input);
   }

   public static BackendCfg$BackendRule parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendRule)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static BackendCfg$BackendRule parseFrom(CodedInputStream input) throws IOException {
      return (BackendCfg$BackendRule)PARSER.parseFrom(input);
   }

   public static BackendCfg$BackendRule parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendRule)PARSER.parseFrom(input, extensionRegistry);
   }

   public static BackendCfg$BackendRule$Builder newBuilder() {
      return BackendCfg$BackendRule$Builder.create();
   }

   @Override
   public BackendCfg$BackendRule$Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Returns a fresh builder with the prototype's fields merged in.
    */
   public static BackendCfg$BackendRule$Builder newBuilder(BackendCfg$BackendRule prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public BackendCfg$BackendRule$Builder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected BackendCfg$BackendRule$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      BackendCfg$BackendRule$Builder builder = new BackendCfg$BackendRule$Builder(parent, (BackendCfg$1)null);
      return builder;
   }

   /**
    * Package-private entry to the parsing constructor; the last argument is ignored.
    */
   BackendCfg$BackendRule(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 ignored) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Exposes the inherited alwaysUseFieldBuilders flag to other classes in the package.
    */
   static boolean _access$10700() {
      return alwaysUseFieldBuilders;
   }

   BackendCfg$BackendRule(GeneratedMessage.Builder builder, BackendCfg$1 ignored) {
      this(builder);
   }

   /**
    * Static setters let the builder write private fields of the message it builds; each returns
    * the value it stored.
    */
   static Object _access$10902(BackendCfg$BackendRule rule, Object name) {
      rule.name_ = name;
      return name;
   }

   static boolean _access$11002(BackendCfg$BackendRule rule, boolean correlationEnabled) {
      rule.correlationEnabled_ = correlationEnabled;
      return correlationEnabled;
   }

   static BackendCfg$BackendMatchRule _access$11102(BackendCfg$BackendRule rule, BackendCfg$BackendMatchRule matchRule) {
      rule.matchRule_ = matchRule;
      return matchRule;
   }

   static BackendCfg$BackendNamingRule _access$11202(BackendCfg$BackendRule rule, BackendCfg$BackendNamingRule namingRule) {
      rule.namingRule_ = namingRule;
      return namingRule;
   }

   static int _access$11302(BackendCfg$BackendRule rule, int priority) {
      rule.priority_ = priority;
      return priority;
   }

   /**
    * The builder must also copy the presence bits here, or every has method reports false for
    * values it set.
    */
   static int _access$11402(BackendCfg$BackendRule rule, int bitField0) {
      rule.bitField0_ = bitField0;
      return bitField0;
   }

   static Object _access$10900(BackendCfg$BackendRule rule) {
      return rule.name_;
   }

   static {
      // Created without parsing, so its fields stay unset until initFields fills them.
      defaultInstance = new BackendCfg$BackendRule(true);
      defaultInstance.initFields();
   }
}
