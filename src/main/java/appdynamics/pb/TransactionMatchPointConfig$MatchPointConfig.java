/*
 * Holds one immutable protobuf message made of an entry point type, an enabled flag, an optional
 * discovery sub-message and a repeated list of custom match definitions. Instances come from three
 * paths: the stream constructor reads tagged fields off the wire, the builder constructor starts
 * from a builder, and the no-init constructor creates the shared default instance. Presence of the
 * three singular fields is tracked as bits in bitField0_, which the has-methods, isInitialized,
 * getSerializedSize and writeTo all read. The serialized size and the initialized check are
 * computed once and cached in memo fields, so writeTo can reuse sizes worked out beforehand.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionMatchPointConfig$MatchPointConfig extends GeneratedMessage implements TransactionMatchPointConfig$MatchPointConfigOrBuilder {
   /**
    * Presence bits for the singular fields: 1 for entryPointType_, 2 for enabled_, 4 for
    * discoveryConfig_; the repeated list has no bit and counts as present when it has elements.
    */
   private int bitField0_;
   public static final int ENTRYPOINTTYPE_FIELD_NUMBER = 1;
   private EPType$EntryPointType entryPointType_;
   public static final int ENABLED_FIELD_NUMBER = 2;
   private boolean enabled_;
   public static final int DISCOVERYCONFIG_FIELD_NUMBER = 3;
   private TransactionMatchPointConfig$MatchPointConfig$Discovery discoveryConfig_;
   public static final int CUSTOMDEFINITIONS_FIELD_NUMBER = 4;
   /**
    * Holds the empty list set by initFields until a stream parse sees its first element, and is
    * made unmodifiable when that parse ends.
    */
   private List<TransactionMatchPointConfig$MatchPointConfig$CustomMatch> customDefinitions_;
   /**
    * Tags the parser did not recognise, kept so writeTo emits them again after the known fields.
    */
   private final UnknownFieldSet unknownFields;
   /**
    * -1 means not yet checked, 0 means required data is missing, 1 means complete; see
    * isInitialized.
    */
   private byte memoizedIsInitialized;
   /**
    * Stays -1 until getSerializedSize first runs, then holds the cached byte count.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;
   /**
    * Shared parser behind every static parseFrom and parseDelimitedFrom overload, also returned by
    * getParserForType.
    */
   public static Parser<TransactionMatchPointConfig$MatchPointConfig> PARSER = new TransactionMatchPointConfig$MatchPointConfig$1();
   private static final TransactionMatchPointConfig$MatchPointConfig defaultInstance;

   /**
    * Reads tags until tag 0 marks the end of input or parseUnknownField rejects an end-group tag,
    * storing each known field and setting its presence bit.
    */
   private TransactionMatchPointConfig$MatchPointConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // The shared counter read here decides how each case leaves the switch; when it is zero
      // every case ends with continue and the next tag is read.
      int flag = ResultSets.counter;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults go in first so fields absent from the input keep their default values.
      this.initFields();
      // Bit 8 records that customDefinitions_ has been replaced by a growable list owned by this
      // parse.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         do {
            if (done) {
               return;
            }
            // A tag packs field number and wire type as number*8+type, so 8 is field 1 varint, 16
            // is field 2 varint, 26 is field 3 length-delimited and 34 is field 4
            // length-delimited.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               if (flag == 0) {
                  continue;
               }
            default:
               // Unrecognised tags are copied into unknownFields; a false return means an
               // end-group tag, which ends this message.
               if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }
               done = true;
               if (flag == 0) {
                  continue;
               }
            case 8:
               int rawValue = input.readEnum();
               EPType$EntryPointType value = EPType$EntryPointType.valueOf(rawValue);
               // An enum number with no known constant is kept as a raw varint under field 1 in
               // unknownFields, so it is written back out rather than lost, while the field itself
               // stays unset.
               if (value == null) {
                  unknownFields.mergeVarintField(1, rawValue);
                  if (flag == 0) {
                     continue;
                  }
               }
               this.bitField0_ |= 1;
               this.entryPointType_ = value;
               if (flag == 0) {
                  continue;
               }
            case 16:
               this.bitField0_ |= 2;
               this.enabled_ = input.readBool();
               if (flag == 0) {
                  continue;
               }
            case 26:
               TransactionMatchPointConfig$MatchPointConfig$Discovery$Builder subBuilder = null;
               // When field 3 occurs more than once, the later copy is merged into the earlier one
               // instead of replacing it, following protobuf rules for singular message fields.
               if ((this.bitField0_ & 4) == 4) {
                  subBuilder = this.discoveryConfig_.toBuilder();
               }

               this.discoveryConfig_ = (TransactionMatchPointConfig$MatchPointConfig$Discovery)input.readMessage(TransactionMatchPointConfig$MatchPointConfig$Discovery.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.discoveryConfig_);
                  this.discoveryConfig_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 4;
               if (flag == 0) {
                  continue;
               }
            case 34:
               // The first element swaps the immutable empty default for an ArrayList; later
               // elements append to that same list.
               if ((mutable_bitField0_ & 8) != 8) {
                  this.customDefinitions_ = new ArrayList();
                  mutable_bitField0_ |= 8;
               }

               this.customDefinitions_.add(input.readMessage(TransactionMatchPointConfig$MatchPointConfig$CustomMatch.PARSER, extensionRegistry));
            }
         } while(flag == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly built message to the error so callers can see what was read before
         // the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O failures are rewrapped as protocol errors that also carry the partial
         // message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, freezing the list so the finished message cannot
         // be changed through getCustomDefinitionsList.
         if ((mutable_bitField0_ & 8) == 8) {
            this.customDefinitions_ = Collections.unmodifiableList(this.customDefinitions_);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   /**
    * Only the memo markers and unknown fields are set here; this constructor copies no field
    * values itself.
    */
   private TransactionMatchPointConfig$MatchPointConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Creates the default instance without running initFields; the static block calls initFields
    * afterwards.
    */
   private TransactionMatchPointConfig$MatchPointConfig(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static TransactionMatchPointConfig$MatchPointConfig getDefaultInstance() {
      return defaultInstance;
   }

   public TransactionMatchPointConfig$MatchPointConfig getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return TransactionMatchPointConfig._access$11500();
   }

   /**
    * Reflection table that maps fields to accessors on this class and its builder, initialised on
    * first use.
    */
   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return TransactionMatchPointConfig._access$11600().ensureFieldAccessorsInitialized(TransactionMatchPointConfig$MatchPointConfig.class, TransactionMatchPointConfig$MatchPointConfig$Builder.class);
   }

   public Parser<TransactionMatchPointConfig$MatchPointConfig> getParserForType() {
      return PARSER;
   }

   public boolean hasEntryPointType() {
      return (this.bitField0_ & 1) == 1;
   }

   public EPType$EntryPointType getEntryPointType() {
      return this.entryPointType_;
   }

   public boolean hasEnabled() {
      return (this.bitField0_ & 2) == 2;
   }

   public boolean getEnabled() {
      return this.enabled_;
   }

   public boolean hasDiscoveryConfig() {
      return (this.bitField0_ & 4) == 4;
   }

   public TransactionMatchPointConfig$MatchPointConfig$Discovery getDiscoveryConfig() {
      return this.discoveryConfig_;
   }

   /**
    * Returns the same stored message as getDiscoveryConfig, typed as the OrBuilder view.
    */
   public TransactionMatchPointConfig$MatchPointConfig$DiscoveryOrBuilder getDiscoveryConfigOrBuilder() {
      return this.discoveryConfig_;
   }

   public List<TransactionMatchPointConfig$MatchPointConfig$CustomMatch> getCustomDefinitionsList() {
      return this.customDefinitions_;
   }

   /**
    * Same list as getCustomDefinitionsList, seen through the OrBuilder element type.
    */
   public List<? extends TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder> getCustomDefinitionsOrBuilderList() {
      return this.customDefinitions_;
   }

   public int getCustomDefinitionsCount() {
      return this.customDefinitions_.size();
   }

   public TransactionMatchPointConfig$MatchPointConfig$CustomMatch getCustomDefinitions(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count-1.
      return this.customDefinitions_.get(index);
   }

   public TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder getCustomDefinitionsOrBuilder(int index) {
      return this.customDefinitions_.get(index);
   }

   /**
    * Default values are PHP_WEB, false, the Discovery default instance and an immutable empty
    * list; none of them sets a presence bit.
    */
   private void initFields() {
      this.entryPointType_ = EPType$EntryPointType.PHP_WEB;
      this.enabled_ = false;
      this.discoveryConfig_ = TransactionMatchPointConfig$MatchPointConfig$Discovery.getDefaultInstance();
      this.customDefinitions_ = Collections.emptyList();
   }

   /**
    * Requires both entryPointType and enabled to have been set, a present discovery config to be
    * complete itself, and every custom definition to be complete, then caches the answer. For
    * example, a message with entryPointType set but enabled never set returns false, even though
    * getEnabled would return false as well.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else if (!this.hasEntryPointType()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasEnabled()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (this.hasDiscoveryConfig() && !this.getDiscoveryConfig().isInitialized()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         for(int i = 0; i < this.getCustomDefinitionsCount(); ++i) {
            if (!this.getCustomDefinitions(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      int flag = ResultSets.counter;
      // Fills the size caches of this message and its nested messages before any bytes are
      // written.
      this.getSerializedSize();
      // Fields go out in field-number order, only those whose presence bit is set, followed by the
      // unknown fields.
      if ((this.bitField0_ & 1) == 1) {
         output.writeEnum(1, this.entryPointType_.getNumber());
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeBool(2, this.enabled_);
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeMessage(3, this.discoveryConfig_);
      }

      // Each custom definition is written as its own field-4 entry, matching how the parser
      // appends one element per tag 34.
      for(int i = 0; i < this.customDefinitions_.size(); ++i) {
         output.writeMessage(4, this.customDefinitions_.get(i));
         if (flag != 0) {
            break;
         }
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * Sums the encoded length of each present field plus the unknown fields and caches the total.
    * Example: with only entryPointType (number below 128) and enabled set, the total is 2 + 2 = 4
    * bytes, one tag byte plus one value byte for each.
    */
   public int getSerializedSize() {
      int flag = ResultSets.counter;
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.entryPointType_.getNumber());
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(2, this.enabled_);
         }

         if ((this.bitField0_ & 4) == 4) {
            // computeMessageSize counts the tag, the length prefix and the nested message body.
            size += CodedOutputStream.computeMessageSize(3, this.discoveryConfig_);
         }

         for(int i = 0; i < this.customDefinitions_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(4, this.customDefinitions_.get(i));
            if (flag != 0) {
               break;
            }
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Hands Java serialization to the replacement object supplied by GeneratedMessage instead of
    * this class's own fields.
    */
   protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static TransactionMatchPointConfig$MatchPointConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (TransactionMatchPointConfig$MatchPointConfig)PARSER.parseFrom(data);
   }

   public static TransactionMatchPointConfig$MatchPointConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TransactionMatchPointConfig$MatchPointConfig)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TransactionMatchPointConfig$MatchPointConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (TransactionMatchPointConfig$MatchPointConfig)PARSER.parseFrom(data);
   }

   public static TransactionMatchPointConfig$MatchPointConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (TransactionMatchPointConfig$MatchPointConfig)PARSER.parseFrom(data, extensionRegistry);
   }

   public static TransactionMatchPointConfig$MatchPointConfig parseFrom(InputStream input) throws IOException {
      return (TransactionMatchPointConfig$MatchPointConfig)PARSER.parseFrom(input);
   }

   public static TransactionMatchPointConfig$MatchPointConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TransactionMatchPointConfig$MatchPointConfig)PARSER.parseFrom(input, extensionRegistry);
   }

   public static TransactionMatchPointConfig$MatchPointConfig parseDelimitedFrom(InputStream input) throws IOException {
      return (TransactionMatchPointConfig$MatchPointConfig)PARSER.parseDelimitedFrom(input);
   }

   public static TransactionMatchPointConfig$MatchPointConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TransactionMatchPointConfig$MatchPointConfig)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static TransactionMatchPointConfig$MatchPointConfig parseFrom(CodedInputStream input) throws IOException {
      return (TransactionMatchPointConfig$MatchPointConfig)PARSER.parseFrom(input);
   }

   public static TransactionMatchPointConfig$MatchPointConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (TransactionMatchPointConfig$MatchPointConfig)PARSER.parseFrom(input, extensionRegistry);
   }

   public static TransactionMatchPointConfig$MatchPointConfig$Builder newBuilder() {
      return TransactionMatchPointConfig$MatchPointConfig$Builder.create();
   }

   public TransactionMatchPointConfig$MatchPointConfig$Builder newBuilderForType() {
      return newBuilder();
   }

   public static TransactionMatchPointConfig$MatchPointConfig$Builder newBuilder(TransactionMatchPointConfig$MatchPointConfig prototype) {
      // Starts from an empty builder and merges the prototype's fields into it.
      return newBuilder().mergeFrom(prototype);
   }

   public TransactionMatchPointConfig$MatchPointConfig$Builder toBuilder() {
      return newBuilder(this);
   }

   protected TransactionMatchPointConfig$MatchPointConfig$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      // Creates a builder attached to a parent, so changes in the nested builder are reported to
      // that parent.
      return new TransactionMatchPointConfig$MatchPointConfig$Builder(parent, null);
   }

   /**
    * The marker parameter only selects this package-visible overload; its value is not used.
    */
   TransactionMatchPointConfig$MatchPointConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry, TransactionMatchPointConfig$1 marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Exposes GeneratedMessage's alwaysUseFieldBuilders flag to code in this package.
    */
   static boolean _access$14400() {
      return alwaysUseFieldBuilders;
   }

   TransactionMatchPointConfig$MatchPointConfig(GeneratedMessage.Builder builder, TransactionMatchPointConfig$1 marker) {
      this(builder);
   }

   /**
    * This and the package-level setters below write a private field directly and return the value
    * written; none of them touches presence bits, which are set separately through _access$15002.
    */
   static EPType$EntryPointType _access$14602(TransactionMatchPointConfig$MatchPointConfig config, EPType$EntryPointType entryPointType_) {
      config.entryPointType_ = entryPointType_;
      return entryPointType_;
   }

   static boolean _access$14702(TransactionMatchPointConfig$MatchPointConfig config, boolean enabled_) {
      config.enabled_ = enabled_;
      return enabled_;
   }

   static TransactionMatchPointConfig$MatchPointConfig$Discovery _access$14802(TransactionMatchPointConfig$MatchPointConfig config, TransactionMatchPointConfig$MatchPointConfig$Discovery discoveryConfig_) {
      config.discoveryConfig_ = discoveryConfig_;
      return discoveryConfig_;
   }

   static List _access$14902(TransactionMatchPointConfig$MatchPointConfig config, List customDefinitions_) {
      config.customDefinitions_ = customDefinitions_;
      return customDefinitions_;
   }

   static int _access$15002(TransactionMatchPointConfig$MatchPointConfig config, int bitField0_) {
      config.bitField0_ = bitField0_;
      return bitField0_;
   }

   /**
    * Returns the stored list itself without copying it.
    */
   static List _access$14900(TransactionMatchPointConfig$MatchPointConfig config) {
      return config.customDefinitions_;
   }

   static boolean _access$15100() {
      return alwaysUseFieldBuilders;
   }

   static {
      // The default instance is built without parsing and then given default values;
      // getDefaultInstance and getDefaultInstanceForType both return it.
      defaultInstance = new TransactionMatchPointConfig$MatchPointConfig(true);
      defaultInstance.initFields();
   }
}
