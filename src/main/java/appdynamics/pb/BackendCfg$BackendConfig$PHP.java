/*
 * Immutable protobuf message holding five repeated lists of BackendCfg$BackendRule with field
 * numbers 1 to 5: db, cache, http, web service and rabbitmq. The stream constructor fills the
 * lists from wire bytes, seals them as unmodifiable and keeps unrecognised fields in
 * unknownFields. The builder constructor and the static _access setters give the same fields a
 * second way in. isInitialized and getSerializedSize cache their answers in memoized fields.
 * writeTo emits the lists in field order and then the unknown fields, and a shared default
 * instance with five empty lists stands for the empty message.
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
import com.fenvetra.protocol.agent.util.ClassLoaderResourceMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BackendCfg$BackendConfig$PHP extends GeneratedMessage implements BackendCfg$BackendConfig$PHPOrBuilder {
   /**
    * Shared empty message returned by both default-instance getters; the static block creates it
    * with five empty lists and no unknown fields.
    */
   private static final BackendCfg$BackendConfig$PHP defaultInstance;
   /**
    * Fields read from the wire that match no case in the stream constructor, kept so that writeTo
    * and getSerializedSize carry them through unchanged.
    */
   private final UnknownFieldSet unknownFields;
   /**
    * Parser that every static parseFrom and parseDelimitedFrom overload below hands its input to.
    */
   public static Parser<BackendCfg$BackendConfig$PHP> PARSER = new BackendCfg$BackendConfig$PHP$1();
   public static final int DBBACKENDCONFIG_FIELD_NUMBER = 1;
   /**
    * Each of the five list fields starts as an empty list from initFields and, after parsing,
    * holds an unmodifiable list in wire order; the getters hand out the list itself.
    */
   private List<BackendCfg$BackendRule> dbBackendConfig_;
   public static final int CACHEBACKENDCONFIG_FIELD_NUMBER = 2;
   private List<BackendCfg$BackendRule> cacheBackendConfig_;
   public static final int HTTPBACKENDCONFIG_FIELD_NUMBER = 3;
   private List<BackendCfg$BackendRule> httpBackendConfig_;
   public static final int WEBSERVICEBACKENDCONFIG_FIELD_NUMBER = 4;
   private List<BackendCfg$BackendRule> webServiceBackendConfig_;
   public static final int RABBITMQBACKENDCONFIG_FIELD_NUMBER = 5;
   private List<BackendCfg$BackendRule> rabbitmqBackendConfig_;
   /**
    * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
    */
   private byte memoizedIsInitialized;
   /**
    * Cache for getSerializedSize; -1 until the first call stores the computed total.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;


   /**
    * Builder path: only the unknown fields come from the builder here, and the five lists stay
    * null until something assigns them, such as the static _access setters below.
    */
   private BackendCfg$BackendConfig$PHP(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used for the default instance; the flag is ignored and the lists stay null until the static
    * block calls initFields.
    */
   private BackendCfg$BackendConfig$PHP(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static BackendCfg$BackendConfig$PHP getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public BackendCfg$BackendConfig$PHP getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   // Reads the repeated backend rule fields tag by tag until the end of the input.
   private BackendCfg$BackendConfig$PHP(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Both caches start at -1, and initFields installs empty lists so that a field absent from
      // the input reads as an empty list rather than null.
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      // Bits 1, 2, 4, 8 and 16 mark that the db, cache, http, web service or rabbitmq list has
      // been swapped for its own ArrayList; the finally block seals only lists whose bit is set.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      // With a zero value each case ends in continue and the do-while repeats until done is set.
      int flag = ClassLoaderResourceMapper.flowFlag;

      try {
         boolean done = false;
         do {
            if(done) {
               return;
            }
            // A tag is the field number shifted left three bits plus the wire type; field 1 as a
            // length-delimited message gives 1 << 3 | 2 = 10, and fields 2 to 5 give 18, 26, 34
            // and 42.
            int tag = input.readTag();
            switch(tag) {
            // readTag returns 0 at the end of input; done is set so the next pass returns, and
            // that return still runs the finally block.
            case 0:
               done = true;
               if(flag == 0) {
                  continue;
               }
            default:
               // Unrecognised tags are stored in unknownFields; parseUnknownField returns false on
               // an end-group tag, which also ends parsing.
               if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  continue;
               }

               done = true;
               if(flag == 0) {
                  continue;
               }
            case 10:
               // The first rule seen for a field swaps the shared empty list for a new ArrayList;
               // later rules with the same tag append to it, so repeated occurrences keep input
               // order.
               if((mutable_bitField0_ & 1) != 1) {
                  this.dbBackendConfig_ = new ArrayList();
                  mutable_bitField0_ |= 1;
               }

               // Each rule is read as a length-prefixed nested message with
               // BackendCfg$BackendRule.PARSER and the same extension registry.
               this.dbBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
               if(flag == 0) {
                  continue;
               }
            case 18:
               if((mutable_bitField0_ & 2) != 2) {
                  this.cacheBackendConfig_ = new ArrayList();
                  mutable_bitField0_ |= 2;
               }

               this.cacheBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
               if(flag == 0) {
                  continue;
               }
            case 26:
               if((mutable_bitField0_ & 4) != 4) {
                  this.httpBackendConfig_ = new ArrayList();
                  mutable_bitField0_ |= 4;
               }

               this.httpBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
               if(flag == 0) {
                  continue;
               }
            case 34:
               if((mutable_bitField0_ & 8) != 8) {
                  this.webServiceBackendConfig_ = new ArrayList();
                  mutable_bitField0_ |= 8;
               }

               this.webServiceBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
               if(flag == 0) {
                  continue;
               }
            case 42:
               if((mutable_bitField0_ & 16) != 16) {
                  this.rabbitmqBackendConfig_ = new ArrayList();
                  mutable_bitField0_ |= 16;
               }

               this.rabbitmqBackendConfig_.add(input.readMessage(BackendCfg$BackendRule.PARSER, extensionRegistry));
            }
         } while(flag == 0);
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message is attached to the exception, so callers can see what was
         // read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O errors are rewrapped as InvalidProtocolBufferException with the partial
         // message attached, so the constructor throws only that type.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure: lists that were filled become unmodifiable and the
         // gathered unknown fields are built, so even a partial message exposes no mutable list.
         if((mutable_bitField0_ & 1) == 1) {
            this.dbBackendConfig_ = Collections.unmodifiableList(this.dbBackendConfig_);
         }

         if((mutable_bitField0_ & 2) == 2) {
            this.cacheBackendConfig_ = Collections.unmodifiableList(this.cacheBackendConfig_);
         }

         if((mutable_bitField0_ & 4) == 4) {
            this.httpBackendConfig_ = Collections.unmodifiableList(this.httpBackendConfig_);
         }

         if((mutable_bitField0_ & 8) == 8) {
            this.webServiceBackendConfig_ = Collections.unmodifiableList(this.webServiceBackendConfig_);
         }

         if((mutable_bitField0_ & 16) == 16) {
            this.rabbitmqBackendConfig_ = Collections.unmodifiableList(this.rabbitmqBackendConfig_);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   /**
    * Descriptor for this message type, taken from BackendCfg and used by reflection-based access.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return BackendCfg._access$300();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the reflection accessor table to this class and its builder;
      // ensureFieldAccessorsInitialized sets the table up on first use.
      return BackendCfg._access$400().ensureFieldAccessorsInitialized(BackendCfg$BackendConfig$PHP.class, BackendCfg$BackendConfig$PHP$Builder.class);
   }

   public Parser<BackendCfg$BackendConfig$PHP> getParserForType() {
      return PARSER;
   }

   /**
    * Returns the stored list, not a copy; when the message came from parsing, the list is
    * unmodifiable and any attempt to add to it throws UnsupportedOperationException.
    */
   public List<BackendCfg$BackendRule> getDbBackendConfigList() {
      return this.dbBackendConfig_;
   }

   /**
    * Same list as getDbBackendConfigList, typed through the read-only
    * BackendCfg$BackendRuleOrBuilder view.
    */
   public List<? extends BackendCfg$BackendRuleOrBuilder> getDbBackendConfigOrBuilderList() {
      return this.dbBackendConfig_;
   }

   public int getDbBackendConfigCount() {
      return this.dbBackendConfig_.size();
   }

   /**
    * The index must lie between 0 and the count minus 1; otherwise List.get throws
    * IndexOutOfBoundsException.
    */
   public BackendCfg$BackendRule getDbBackendConfig(int index) {
      return this.dbBackendConfig_.get(index);
   }

   public BackendCfg$BackendRuleOrBuilder getDbBackendConfigOrBuilder(int index) {
      return this.dbBackendConfig_.get(index);
   }

   /**
    * The cache, http, web service and rabbitmq accessors below repeat the db pattern, each over
    * its own list.
    */
   public List<BackendCfg$BackendRule> getCacheBackendConfigList() {
      return this.cacheBackendConfig_;
   }

   public List<? extends BackendCfg$BackendRuleOrBuilder> getCacheBackendConfigOrBuilderList() {
      return this.cacheBackendConfig_;
   }

   public int getCacheBackendConfigCount() {
      return this.cacheBackendConfig_.size();
   }

   public BackendCfg$BackendRule getCacheBackendConfig(int index) {
      return this.cacheBackendConfig_.get(index);
   }

   public BackendCfg$BackendRuleOrBuilder getCacheBackendConfigOrBuilder(int index) {
      return this.cacheBackendConfig_.get(index);
   }

   public List<BackendCfg$BackendRule> getHttpBackendConfigList() {
      return this.httpBackendConfig_;
   }

   public List<? extends BackendCfg$BackendRuleOrBuilder> getHttpBackendConfigOrBuilderList() {
      return this.httpBackendConfig_;
   }

   public int getHttpBackendConfigCount() {
      return this.httpBackendConfig_.size();
   }

   public BackendCfg$BackendRule getHttpBackendConfig(int index) {
      return this.httpBackendConfig_.get(index);
   }

   public BackendCfg$BackendRuleOrBuilder getHttpBackendConfigOrBuilder(int index) {
      return this.httpBackendConfig_.get(index);
   }

   public List<BackendCfg$BackendRule> getWebServiceBackendConfigList() {
      return this.webServiceBackendConfig_;
   }

   public List<? extends BackendCfg$BackendRuleOrBuilder> getWebServiceBackendConfigOrBuilderList() {
      return this.webServiceBackendConfig_;
   }

   public int getWebServiceBackendConfigCount() {
      return this.webServiceBackendConfig_.size();
   }

   public BackendCfg$BackendRule getWebServiceBackendConfig(int index) {
      return this.webServiceBackendConfig_.get(index);
   }

   public BackendCfg$BackendRuleOrBuilder getWebServiceBackendConfigOrBuilder(int index) {
      return this.webServiceBackendConfig_.get(index);
   }

   public List<BackendCfg$BackendRule> getRabbitmqBackendConfigList() {
      return this.rabbitmqBackendConfig_;
   }

   public List<? extends BackendCfg$BackendRuleOrBuilder> getRabbitmqBackendConfigOrBuilderList() {
      return this.rabbitmqBackendConfig_;
   }

   public int getRabbitmqBackendConfigCount() {
      return this.rabbitmqBackendConfig_.size();
   }

   public BackendCfg$BackendRule getRabbitmqBackendConfig(int index) {
      return this.rabbitmqBackendConfig_.get(index);
   }

   public BackendCfg$BackendRuleOrBuilder getRabbitmqBackendConfigOrBuilder(int index) {
      return this.rabbitmqBackendConfig_.get(index);
   }

   /**
    * Sets all five lists to the shared immutable empty list; called before parsing and for the
    * default instance.
    */
   private void initFields() {
      this.dbBackendConfig_ = Collections.emptyList();
      this.cacheBackendConfig_ = Collections.emptyList();
      this.httpBackendConfig_ = Collections.emptyList();
      this.webServiceBackendConfig_ = Collections.emptyList();
      this.rabbitmqBackendConfig_ = Collections.emptyList();
   }

   public final boolean isInitialized() {
      // A cached 0 or 1 is returned at once, and only -1 triggers a walk of all five lists.
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         // The message counts as initialized only if every nested rule is; the first failing rule
         // stores 0 and stops the walk, and a message with no rules counts as initialized.
         for(int i = 0; i < this.getDbBackendConfigCount(); ++i) {
            if(!this.getDbBackendConfig(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(int i = 0; i < this.getCacheBackendConfigCount(); ++i) {
            if(!this.getCacheBackendConfig(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(int i = 0; i < this.getHttpBackendConfigCount(); ++i) {
            if(!this.getHttpBackendConfig(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(int i = 0; i < this.getWebServiceBackendConfigCount(); ++i) {
            if(!this.getWebServiceBackendConfig(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(int i = 0; i < this.getRabbitmqBackendConfigCount(); ++i) {
            if(!this.getRabbitmqBackendConfig(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      int flag = ClassLoaderResourceMapper.flowFlag;
      // Computing the size first caches it here and, through computeMessageSize, in each nested
      // rule, so the length prefixes that writeMessage writes reuse stored sizes.
      this.getSerializedSize();
      int i = 0;

      // Fields are written in number order 1 to 5, each rule as a tagged, length-prefixed message;
      // with a zero flow flag every element of each list is written.
      while(i < this.dbBackendConfig_.size()) {
         output.writeMessage(1, this.dbBackendConfig_.get(i));
         ++i;
         if(flag != 0) {
            break;
         }
      }

      i = 0;

      while(i < this.cacheBackendConfig_.size()) {
         output.writeMessage(2, this.cacheBackendConfig_.get(i));
         ++i;
         if(flag != 0) {
            break;
         }
      }

      i = 0;

      while(i < this.httpBackendConfig_.size()) {
         output.writeMessage(3, this.httpBackendConfig_.get(i));
         ++i;
         if(flag != 0) {
            break;
         }
      }

      i = 0;

      while(i < this.webServiceBackendConfig_.size()) {
         output.writeMessage(4, this.webServiceBackendConfig_.get(i));
         ++i;
         if(flag != 0) {
            break;
         }
      }

      i = 0;

      while(i < this.rabbitmqBackendConfig_.size()) {
         output.writeMessage(5, this.rabbitmqBackendConfig_.get(i));
         ++i;
         if(flag != 0) {
            break;
         }
      }

      // Unknown fields from parsing follow the known ones, so parsing and then writing keeps them.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      int flag = ClassLoaderResourceMapper.flowFlag;
      // A stored value other than -1 is returned without recounting the lists.
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;

         int i;
         for(i = 0; i < this.dbBackendConfig_.size(); ++i) {
            // computeMessageSize counts the tag, the length prefix and the body, so a rule whose
            // own size is 7 bytes costs 1 + 1 + 7 = 9 bytes as field 1.
            size += CodedOutputStream.computeMessageSize(1, this.dbBackendConfig_.get(i));
            if(flag != 0) {
               break;
            }
         }

         i = 0;

         while(i < this.cacheBackendConfig_.size()) {
            size += CodedOutputStream.computeMessageSize(2, this.cacheBackendConfig_.get(i));
            ++i;
            if(flag != 0) {
               break;
            }
         }

         i = 0;

         while(i < this.httpBackendConfig_.size()) {
            size += CodedOutputStream.computeMessageSize(3, this.httpBackendConfig_.get(i));
            ++i;
            if(flag != 0) {
               break;
            }
         }

         i = 0;

         while(i < this.webServiceBackendConfig_.size()) {
            size += CodedOutputStream.computeMessageSize(4, this.webServiceBackendConfig_.get(i));
            ++i;
            if(flag != 0) {
               break;
            }
         }

         i = 0;

         while(i < this.rabbitmqBackendConfig_.size()) {
            size += CodedOutputStream.computeMessageSize(5, this.rabbitmqBackendConfig_.get(i));
            ++i;
            if(flag != 0) {
               break;
            }
         }

         // Unknown fields are included so that the total matches what writeTo emits.
         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      // Java serialization uses the superclass's replacement object instead of this class's
      // fields.
      return super.writeReplace();
   }

   /**
    * Each parseFrom overload passes its input straight to PARSER and casts the result.
    */
   public static BackendCfg$BackendConfig$PHP parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendConfig$PHP)PARSER.parseFrom(data);
   }

   public static BackendCfg$BackendConfig$PHP parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendConfig$PHP)PARSER.parseFrom(data, extensionRegistry);
   }

   public static BackendCfg$BackendConfig$PHP parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendConfig$PHP)PARSER.parseFrom(data);
   }

   public static BackendCfg$BackendConfig$PHP parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendConfig$PHP)PARSER.parseFrom(data, extensionRegistry);
   }

   public static BackendCfg$BackendConfig$PHP parseFrom(InputStream input) throws IOException {
      return (BackendCfg$BackendConfig$PHP)PARSER.parseFrom(input);
   }

   public static BackendCfg$BackendConfig$PHP parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendConfig$PHP)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * The delimited variants read a varint length first, so several messages can be read one after
    * another from one stream.
    */
   public static BackendCfg$BackendConfig$PHP parseDelimitedFrom(InputStream input) throws IOException {
      return (BackendCfg$BackendConfig$PHP)PARSER.parseDelimitedFrom(input);
   }

   public static BackendCfg$BackendConfig$PHP parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendConfig$PHP)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static BackendCfg$BackendConfig$PHP parseFrom(CodedInputStream input) throws IOException {
      return (BackendCfg$BackendConfig$PHP)PARSER.parseFrom(input);
   }

   public static BackendCfg$BackendConfig$PHP parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendConfig$PHP)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * The builder starts empty; newBuilder(prototype) and toBuilder start from one pre-filled by
    * merging an existing message.
    */
   public static BackendCfg$BackendConfig$PHP$Builder newBuilder() {
      return BackendCfg$BackendConfig$PHP$Builder.create();
   }

   @Override
   public BackendCfg$BackendConfig$PHP$Builder newBuilderForType() {
      return newBuilder();
   }

   public static BackendCfg$BackendConfig$PHP$Builder newBuilder(BackendCfg$BackendConfig$PHP prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public BackendCfg$BackendConfig$PHP$Builder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected BackendCfg$BackendConfig$PHP$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      // Builder tied to a parent builder, for editing this message as a nested field of another
      // builder.
      return new BackendCfg$BackendConfig$PHP$Builder(parent, null);
   }

   /**
    * Package-visible bridge to the private stream constructor; the extra argument only
    * distinguishes the signature and is ignored.
    */
   BackendCfg$BackendConfig$PHP(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 unused) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean _access$800() {
      // These static accessors expose GeneratedMessage's alwaysUseFieldBuilders flag to other
      // classes in the package.
      return alwaysUseFieldBuilders;
   }

   /**
    * Package-visible bridge to the private builder constructor; the extra argument is ignored.
    */
   BackendCfg$BackendConfig$PHP(GeneratedMessage.Builder builder, BackendCfg$1 unused) {
      this(builder);
   }

   static List _access$1002(BackendCfg$BackendConfig$PHP message, List value) {
      // The static setters store the given list directly in the matching field, with no copy or
      // wrapping, and return it, so whether it is mutable depends on the caller.
      message.dbBackendConfig_ = value;
      return value;
   }

   static List _access$1102(BackendCfg$BackendConfig$PHP message, List value) {
      message.cacheBackendConfig_ = value;
      return value;
   }

   static List _access$1202(BackendCfg$BackendConfig$PHP message, List value) {
      message.httpBackendConfig_ = value;
      return value;
   }

   static List _access$1302(BackendCfg$BackendConfig$PHP message, List value) {
      message.webServiceBackendConfig_ = value;
      return value;
   }

   static List _access$1402(BackendCfg$BackendConfig$PHP message, List value) {
      message.rabbitmqBackendConfig_ = value;
      return value;
   }

   static List _access$1000(BackendCfg$BackendConfig$PHP message) {
      // The static getters return the matching field's list as stored.
      return message.dbBackendConfig_;
   }

   static boolean _access$1500() {
      return alwaysUseFieldBuilders;
   }

   static List _access$1100(BackendCfg$BackendConfig$PHP message) {
      return message.cacheBackendConfig_;
   }

   static boolean _access$1600() {
      return alwaysUseFieldBuilders;
   }

   static List _access$1200(BackendCfg$BackendConfig$PHP message) {
      return message.httpBackendConfig_;
   }

   static boolean _access$1700() {
      return alwaysUseFieldBuilders;
   }

   static List _access$1300(BackendCfg$BackendConfig$PHP message) {
      return message.webServiceBackendConfig_;
   }

   static boolean _access$1800() {
      return alwaysUseFieldBuilders;
   }

   static List _access$1400(BackendCfg$BackendConfig$PHP message) {
      return message.rabbitmqBackendConfig_;
   }

   static boolean _access$1900() {
      return alwaysUseFieldBuilders;
   }

   static {
      // The flag constructor leaves the lists null, so initFields must run here before the default
      // instance is used.
      defaultInstance = new BackendCfg$BackendConfig$PHP(true);
      defaultInstance.initFields();
   }
}
