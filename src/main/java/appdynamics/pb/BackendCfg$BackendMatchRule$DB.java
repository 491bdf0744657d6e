/*
 * Holds an immutable protobuf message with six optional nested Common$StringMatchCondition fields:
 * url, host, port, database, version and vendor, numbered 1 to 6. Instances come from the
 * streaming constructor driven by PARSER, from a builder, or from the shared default instance.
 * bitField0_ records which fields are present, with bit 1 for url doubling up to bit 32 for
 * vendor. Serialization, size calculation and the initialization check all walk the fields in
 * number order and test those bits, and their results are cached in memo fields that start at -1.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * has* methods, not the getters, tell an unset field from one set to an empty condition, because
 * after initFields an unset field holds the StringMatchCondition default instance rather than
 * null.
 */
public final class BackendCfg$BackendMatchRule$DB extends GeneratedMessage implements BackendCfg$BackendMatchRule$DBOrBuilder {
   /**
    * Assigned once in the static block at the end of the class, after PARSER has been created.
    */
   private static final BackendCfg$BackendMatchRule$DB defaultInstance;
   /**
    * Fields with tags this class does not handle are kept here so writeTo can emit them again
    * unchanged.
    */
   private final UnknownFieldSet unknownFields;
   /**
    * Every static parseFrom and parseDelimitedFrom overload below routes through this parser.
    */
   public static Parser<BackendCfg$BackendMatchRule$DB> PARSER = new BackendCfg$BackendMatchRule$DB$1();
   /**
    * Presence bits: 1 url, 2 host, 4 port, 8 database, 16 version, 32 vendor; for example 0b000101
    * means url and port are set.
    */
   private int bitField0_;
   public static final int URL_FIELD_NUMBER = 1;
   private Common$StringMatchCondition url_;
   public static final int HOST_FIELD_NUMBER = 2;
   private Common$StringMatchCondition host_;
   public static final int PORT_FIELD_NUMBER = 3;
   private Common$StringMatchCondition port_;
   public static final int DATABASE_FIELD_NUMBER = 4;
   private Common$StringMatchCondition database_;
   public static final int VERSION_FIELD_NUMBER = 5;
   private Common$StringMatchCondition version_;
   public static final int VENDOR_FIELD_NUMBER = 6;
   private Common$StringMatchCondition vendor_;
   /**
    * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
    */
   private byte memoizedIsInitialized;
   /**
    * Cached result of getSerializedSize; -1 means not yet computed, and the cache stays valid
    * because the message does not change after construction.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;

   /**
    * Takes unknown fields from the builder; the field values and presence bits are written
    * afterwards through the static _access methods.
    */
   private BackendCfg$BackendMatchRule$DB(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used only by the static block; the fields stay null until initFields runs there.
    */
   private BackendCfg$BackendMatchRule$DB(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static BackendCfg$BackendMatchRule$DB getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public BackendCfg$BackendMatchRule$DB getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Decodes one message from the stream, tag by tag, until end of input or an end-group tag.
    */
   private BackendCfg$BackendMatchRule$DB(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Runs first so any field absent from the input reads as the default instance rather than
      // null.
      this.initFields();
      int mutableBits = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while(!done) {
            // readTag returns 0 at the end of input, which ends the loop through case 0.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            // Tag = field number × 8 + wire type, and wire type 2 means length-delimited, so 10 =
            // 1×8+2 is url; 18, 26, 34, 42 and 50 are fields 2 to 6 in the same way.
            case 10: {
               Common$StringMatchCondition$Builder subBuilder = null;
               // If url already appeared earlier in the input, the new occurrence is merged into
               // the earlier one rather than replacing it; for example, a first copy that sets
               // only one subfield and a second that sets another yield a url holding both.
               if ((this.bitField0_ & 1) == 1) {
                  subBuilder = this.url_.toBuilder();
               }

               this.url_ = (Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.url_);
                  // buildPartial skips the required-field check, so a merged value that is still
                  // incomplete is kept and left for isInitialized to report.
                  this.url_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 1;
               break;
            }
            case 18: {
               Common$StringMatchCondition$Builder subBuilder = null;
               if ((this.bitField0_ & 2) == 2) {
                  subBuilder = this.host_.toBuilder();
               }

               this.host_ = (Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.host_);
                  this.host_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 2;
               break;
            }
            case 26: {
               Common$StringMatchCondition$Builder subBuilder = null;
               if ((this.bitField0_ & 4) == 4) {
                  subBuilder = this.port_.toBuilder();
               }

               this.port_ = (Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.port_);
                  this.port_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 4;
               break;
            }
            case 34: {
               Common$StringMatchCondition$Builder subBuilder = null;
               if ((this.bitField0_ & 8) == 8) {
                  subBuilder = this.database_.toBuilder();
               }

               this.database_ = (Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.database_);
                  this.database_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 8;
               break;
            }
            case 42: {
               Common$StringMatchCondition$Builder subBuilder = null;
               if ((this.bitField0_ & 16) == 16) {
                  subBuilder = this.version_.toBuilder();
               }

               this.version_ = (Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.version_);
                  this.version_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 16;
               break;
            }
            case 50: {
               Common$StringMatchCondition$Builder subBuilder = null;
               if ((this.bitField0_ & 32) == 32) {
                  subBuilder = this.vendor_.toBuilder();
               }

               this.vendor_ = (Common$StringMatchCondition)input.readMessage(Common$StringMatchCondition.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.vendor_);
                  this.vendor_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 32;
               break;
            }
            default:
               // parseUnknownField stores the field in the local builder; it returns false on an
               // end-group tag, which ends this message.
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message to the exception so callers can inspect what was
         // read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are rethrown as InvalidProtocolBufferException, again carrying the
         // partial message.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure, so unknownFields is always assigned even when parsing
         // throws.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   /**
    * Returns the descriptor that the enclosing BackendCfg class exposes for this message type.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return BackendCfg._access$11800();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // The accessor table connects descriptor fields to this class and its builder for reflective
      // access.
      return BackendCfg._access$11900().ensureFieldAccessorsInitialized(BackendCfg$BackendMatchRule$DB.class, BackendCfg$BackendMatchRule$DB$Builder.class);
   }

   public Parser<BackendCfg$BackendMatchRule$DB> getParserForType() {
      return PARSER;
   }

   public boolean hasUrl() {
      // Reads bit 1 of bitField0_, set by tag 10 in the parser.
      return (this.bitField0_ & 1) == 1;
   }

   public Common$StringMatchCondition getUrl() {
      // Returns the default instance, not null, when url is unset and initFields has run.
      return this.url_;
   }

   public Common$StringMatchConditionOrBuilder getUrlOrBuilder() {
      // Returns the same object as getUrl, seen through the OrBuilder interface.
      return this.url_;
   }

   public boolean hasHost() {
      // Bit 2 marks host; the parser sets it for tag 18.
      return (this.bitField0_ & 2) == 2;
   }

   public Common$StringMatchCondition getHost() {
      return this.host_;
   }

   public Common$StringMatchConditionOrBuilder getHostOrBuilder() {
      return this.host_;
   }

   public boolean hasPort() {
      // Bit 4 marks port; the parser sets it for tag 26.
      return (this.bitField0_ & 4) == 4;
   }

   public Common$StringMatchCondition getPort() {
      return this.port_;
   }

   public Common$StringMatchConditionOrBuilder getPortOrBuilder() {
      return this.port_;
   }

   public boolean hasDatabase() {
      // Bit 8 marks database; the parser sets it for tag 34.
      return (this.bitField0_ & 8) == 8;
   }

   public Common$StringMatchCondition getDatabase() {
      return this.database_;
   }

   public Common$StringMatchConditionOrBuilder getDatabaseOrBuilder() {
      return this.database_;
   }

   public boolean hasVersion() {
      // Bit 16 marks version; the parser sets it for tag 42.
      return (this.bitField0_ & 16) == 16;
   }

   public Common$StringMatchCondition getVersion() {
      return this.version_;
   }

   public Common$StringMatchConditionOrBuilder getVersionOrBuilder() {
      return this.version_;
   }

   public boolean hasVendor() {
      // Bit 32 marks vendor; the parser sets it for tag 50.
      return (this.bitField0_ & 32) == 32;
   }

   public Common$StringMatchCondition getVendor() {
      return this.vendor_;
   }

   public Common$StringMatchConditionOrBuilder getVendorOrBuilder() {
      return this.vendor_;
   }

   /**
    * Sets all six fields to the shared default condition without touching bitField0_, so the
    * fields stay reported as absent.
    */
   private void initFields() {
      this.url_ = Common$StringMatchCondition.getDefaultInstance();
      this.host_ = Common$StringMatchCondition.getDefaultInstance();
      this.port_ = Common$StringMatchCondition.getDefaultInstance();
      this.database_ = Common$StringMatchCondition.getDefaultInstance();
      this.version_ = Common$StringMatchCondition.getDefaultInstance();
      this.vendor_ = Common$StringMatchCondition.getDefaultInstance();
   }

   /**
    * The message has no required fields of its own, so it is initialized exactly when every
    * present nested condition is initialized.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         // An absent field is skipped even though it holds a default instance; the first failing
         // field stores 0 and returns at once.
         if (this.hasUrl() && !this.getUrl().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasHost() && !this.getHost().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasPort() && !this.getPort().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasDatabase() && !this.getDatabase().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasVersion() && !this.getVersion().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasVendor() && !this.getVendor().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches this message's size before writing, so the size is ready whenever it
      // is needed during the write.
      this.getSerializedSize();
      // Fields are written in ascending field number and only when their presence bit is set.
      if ((this.bitField0_ & 1) == 1) {
         output.writeMessage(1, this.url_);
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeMessage(2, this.host_);
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeMessage(3, this.port_);
      }

      if ((this.bitField0_ & 8) == 8) {
         output.writeMessage(4, this.database_);
      }

      if ((this.bitField0_ & 16) == 16) {
         output.writeMessage(5, this.version_);
      }

      if ((this.bitField0_ & 32) == 32) {
         output.writeMessage(6, this.vendor_);
      }

      // Unknown fields are appended after the known ones, in the order they were read.
      this.getUnknownFields().writeTo(output);
   }

   /**
    * Each present field costs its tag, a varint length and the nested bytes; for example, a url
    * whose payload is 5 bytes adds 1 + 1 + 5 = 7.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.url_);
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.host_);
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.port_);
         }

         if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.database_);
         }

         if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(5, this.version_);
         }

         if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeMessageSize(6, this.vendor_);
         }

         // Unknown fields count toward the size because writeTo emits them too.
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
    * The parseFrom overloads differ only in input type and in whether an extension registry is
    * passed on to PARSER.
    */
   public static BackendCfg$BackendMatchRule$DB parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendMatchRule$DB)PARSER.parseFrom(data);
   }

   public static BackendCfg$BackendMatchRule$DB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendMatchRule$DB)PARSER.parseFrom(data, extensionRegistry);
   }

   public static BackendCfg$BackendMatchRule$DB parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendMatchRule$DB)PARSER.parseFrom(data);
   }

   public static BackendCfg$BackendMatchRule$DB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendMatchRule$DB)PARSER.parseFrom(data, extensionRegistry);
   }

   public static BackendCfg$BackendMatchRule$DB parseFrom(InputStream input) throws IOException {
      return (BackendCfg$BackendMatchRule$DB)PARSER.parseFrom(input);
   }

   public static BackendCfg$BackendMatchRule$DB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendMatchRule$DB)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Delimited forms first read a varint byte count and then parse only that many bytes, so
    * several messages can share one stream.
    */
   public static BackendCfg$BackendMatchRule$DB parseDelimitedFrom(InputStream input) throws IOException {
      return (BackendCfg$BackendMatchRule$DB)PARSER.parseDelimitedFrom(input);
   }

   public static BackendCfg$BackendMatchRule$DB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendMatchRule$DB)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static BackendCfg$BackendMatchRule$DB parseFrom(CodedInputStream input) throws IOException {
      return (BackendCfg$BackendMatchRule$DB)PARSER.parseFrom(input);
   }

   public static BackendCfg$BackendMatchRule$DB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendMatchRule$DB)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Starts an empty builder; build results come back through the builder constructor above.
    */
   public static BackendCfg$BackendMatchRule$DB$Builder newBuilder() {
      return BackendCfg$BackendMatchRule$DB$Builder.create();
   }

   @Override
   public BackendCfg$BackendMatchRule$DB$Builder newBuilderForType() {
      return newBuilder();
   }

   public static BackendCfg$BackendMatchRule$DB$Builder newBuilder(BackendCfg$BackendMatchRule$DB prototype) {
      // Copies every present field of prototype into a fresh builder.
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public BackendCfg$BackendMatchRule$DB$Builder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected BackendCfg$BackendMatchRule$DB$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      BackendCfg$BackendMatchRule$DB$Builder builder = new BackendCfg$BackendMatchRule$DB$Builder(parent, null);
      return builder;
   }

   /**
    * The unused BackendCfg$1 parameter only gives this package-visible constructor a signature
    * distinct from the private one it delegates to.
    */
   BackendCfg$BackendMatchRule$DB(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 unused) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   /**
    * Exposes GeneratedMessage's protected alwaysUseFieldBuilders flag to other classes in this
    * package.
    */
   static boolean _access$12300() {
      return alwaysUseFieldBuilders;
   }

   BackendCfg$BackendMatchRule$DB(GeneratedMessage.Builder builder, BackendCfg$1 unused) {
      this(builder);
   }

   /**
    * Writes url_ directly and returns the value written; presence is not changed here and must be
    * set separately through _access$13102.
    */
   static Common$StringMatchCondition _access$12502(BackendCfg$BackendMatchRule$DB db, Common$StringMatchCondition url_) {
      db.url_ = url_;
      return url_;
   }

   static Common$StringMatchCondition _access$12602(BackendCfg$BackendMatchRule$DB db, Common$StringMatchCondition host_) {
      db.host_ = host_;
      return host_;
   }

   static Common$StringMatchCondition _access$12702(BackendCfg$BackendMatchRule$DB db, Common$StringMatchCondition port_) {
      db.port_ = port_;
      return port_;
   }

   static Common$StringMatchCondition _access$12802(BackendCfg$BackendMatchRule$DB db, Common$StringMatchCondition database_) {
      db.database_ = database_;
      return database_;
   }

   static Common$StringMatchCondition _access$12902(BackendCfg$BackendMatchRule$DB db, Common$StringMatchCondition version_) {
      db.version_ = version_;
      return version_;
   }

   static Common$StringMatchCondition _access$13002(BackendCfg$BackendMatchRule$DB db, Common$StringMatchCondition vendor_) {
      db.vendor_ = vendor_;
      return vendor_;
   }

   /**
    * Replaces the whole presence mask, so a caller must pass the bits of every set field at once,
    * for example 1|8 = 9 for url and database.
    */
   static int _access$13102(BackendCfg$BackendMatchRule$DB db, int bitField0_) {
      db.bitField0_ = bitField0_;
      return bitField0_;
   }

   static {
      // Built with the no-init constructor and then filled by initFields, so the shared default
      // has all six fields at their defaults and no presence bits set.
      defaultInstance = new BackendCfg$BackendMatchRule$DB(true);
      defaultInstance.initFields();
   }
}
