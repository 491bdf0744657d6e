/*
 * Holds an immutable protobuf message with up to six optional sub-message fields, numbered 1 to 6,
 * each holding one kind of backend definition. The private stream constructor reads tags in a
 * loop, merges repeated occurrences of a field, and records which fields are present as bits in
 * bitField0_. The has* methods, isInitialized, getSerializedSize and writeTo all test those same
 * bits. Size and initialization results are computed once and cached, static parseFrom methods go
 * through PARSER, and builders come from newBuilder or toBuilder.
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

public final class BackendCfg$BackendConfig extends GeneratedMessage implements BackendCfg$BackendConfigOrBuilder {
   /**
    * Shared empty message returned by both default-instance getters; it is created in the static
    * block with no presence bits set.
    */
   private static final BackendCfg$BackendConfig defaultInstance;
   /**
    * Fields read from the input whose tags this class does not handle; writeTo emits them again
    * after the known fields.
    */
   private final UnknownFieldSet unknownFields;
   public static Parser<BackendCfg$BackendConfig> PARSER = new BackendCfg$BackendConfig$1();
   /**
    * Presence bits: 1 php, 2 nodejs, 4 python, 8 nativeSDK, 16 nativeDynamic, 32 nativeWebServer.
    * For example, the value 5 means fields 1 and 3 were set and the rest are absent.
    */
   private int bitField0_;
   public static final int PHPDEFINITION_FIELD_NUMBER = 1;
   private BackendCfg$BackendConfig$PHP phpDefinition_;
   public static final int NODEJSDEFINITION_FIELD_NUMBER = 2;
   private BackendCfg$BackendConfig$NodeJS nodejsDefinition_;
   public static final int PYTHONDEFINITION_FIELD_NUMBER = 3;
   private BackendCfg$BackendConfig$Python pythonDefinition_;
   public static final int NATIVESDKDEFINITION_FIELD_NUMBER = 4;
   private BackendCfg$BackendConfig$NativeSDK nativeSDKDefinition_;
   public static final int NATIVEDYNAMICDEFINITION_FIELD_NUMBER = 5;
   private BackendCfg$BackendConfig$NativeDynamic nativeDynamicDefinition_;
   public static final int NATIVEWEBSERVERDEFINITION_FIELD_NUMBER = 6;
   private BackendCfg$BackendConfig$NativeWebServer nativeWebServerDefinition_;
   /**
    * Cached result of isInitialized: -1 means not yet computed, 0 means false, 1 means true.
    */
   private byte memoizedIsInitialized;
   /**
    * Cached result of getSerializedSize; -1 until the first call computes it.
    */
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;

   /**
    * Fills this message from the stream, one tag per pass of the loop, until end of input or an
    * end-group tag.
    */
   private BackendCfg$BackendConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      int flowFlag = ResultSets.counter;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Runs before any tag is read, so a field absent from the input reads as its type's default
      // instance rather than null.
      this.initFields();
      boolean done = false;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         while(true) {
            if (!done) {
               // A tag is the field number shifted left by 3, combined with the wire type; readTag
               // returns 0 at the end of input.
               int tag = input.readTag();
               // a case falls through to the next one only when the flow flag is set
               switch(tag) {
               // Tag 0 means the input is exhausted, so the loop ends.
               case 0:
                  done = true;
                  if (flowFlag == 0) {
                     continue;
                  }
               default:
                  // parseUnknownField keeps an unhandled field in unknownFieldsBuilder and returns
                  // true; a false result means an end-group tag was read, which ends this message.
                  if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     continue;
                  }

                  done = true;
                  if (flowFlag == 0) {
                     continue;
                  }
               // 10 = (1 << 3) | 2, which is field 1 with the length-delimited wire type.
               case 10:
                  BackendCfg$BackendConfig$PHP$Builder phpBuilder = null;
                  // If field 1 already appeared earlier in the input, the earlier value is merged
                  // with the new one, so values set in the later occurrence override and the rest
                  // are kept. This follows protobuf's rule for a non-repeated message field that
                  // occurs more than once.
                  if ((this.bitField0_ & 1) == 1) {
                     phpBuilder = this.phpDefinition_.toBuilder();
                  }

                  this.phpDefinition_ = (BackendCfg$BackendConfig$PHP)input.readMessage(BackendCfg$BackendConfig$PHP.PARSER, extensionRegistry);
                  if (phpBuilder != null) {
                     phpBuilder.mergeFrom(this.phpDefinition_);
                     this.phpDefinition_ = phpBuilder.buildPartial();
                  }

                  this.bitField0_ |= 1;
                  if (flowFlag == 0) {
                     continue;
                  }
               // 18 = (2 << 3) | 2, which is field 2; it is merged the same way as field 1.
               case 18:
                  BackendCfg$BackendConfig$NodeJS$Builder nodejsBuilder = null;
                  if ((this.bitField0_ & 2) == 2) {
                     nodejsBuilder = this.nodejsDefinition_.toBuilder();
                  }

                  this.nodejsDefinition_ = (BackendCfg$BackendConfig$NodeJS)input.readMessage(BackendCfg$BackendConfig$NodeJS.PARSER, extensionRegistry);
                  if (nodejsBuilder != null) {
                     nodejsBuilder.mergeFrom(this.nodejsDefinition_);
                     this.nodejsDefinition_ = nodejsBuilder.buildPartial();
                  }

                  this.bitField0_ |= 2;
                  if (flowFlag == 0) {
                     continue;
                  }
               // 26 = (3 << 3) | 2, which is field 3.
               case 26:
                  BackendCfg$BackendConfig$Python$Builder pythonBuilder = null;
                  if ((this.bitField0_ & 4) == 4) {
                     pythonBuilder = this.pythonDefinition_.toBuilder();
                  }

                  this.pythonDefinition_ = (BackendCfg$BackendConfig$Python)input.readMessage(BackendCfg$BackendConfig$Python.PARSER, extensionRegistry);
                  if (pythonBuilder != null) {
                     pythonBuilder.mergeFrom(this.pythonDefinition_);
                     this.pythonDefinition_ = pythonBuilder.buildPartial();
                  }

                  this.bitField0_ |= 4;
                  if (flowFlag == 0) {
                     continue;
                  }
               // 34 = (4 << 3) | 2, which is field 4.
               case 34:
                  BackendCfg$BackendConfig$NativeSDK$Builder nativeSDKBuilder = null;
                  if ((this.bitField0_ & 8) == 8) {
                     nativeSDKBuilder = this.nativeSDKDefinition_.toBuilder();
                  }

                  this.nativeSDKDefinition_ = (BackendCfg$BackendConfig$NativeSDK)input.readMessage(BackendCfg$BackendConfig$NativeSDK.PARSER, extensionRegistry);
                  if (nativeSDKBuilder != null) {
                     nativeSDKBuilder.mergeFrom(this.nativeSDKDefinition_);
                     this.nativeSDKDefinition_ = nativeSDKBuilder.buildPartial();
                  }

                  this.bitField0_ |= 8;
                  if (flowFlag == 0) {
                     continue;
                  }
               // 42 = (5 << 3) | 2, which is field 5.
               case 42:
                  BackendCfg$BackendConfig$NativeDynamic$Builder nativeDynamicBuilder = null;
                  if ((this.bitField0_ & 16) == 16) {
                     nativeDynamicBuilder = this.nativeDynamicDefinition_.toBuilder();
                  }

                  this.nativeDynamicDefinition_ = (BackendCfg$BackendConfig$NativeDynamic)input.readMessage(BackendCfg$BackendConfig$NativeDynamic.PARSER, extensionRegistry);
                  if (nativeDynamicBuilder != null) {
                     nativeDynamicBuilder.mergeFrom(this.nativeDynamicDefinition_);
                     this.nativeDynamicDefinition_ = nativeDynamicBuilder.buildPartial();
                  }

                  this.bitField0_ |= 16;
                  if (flowFlag == 0) {
                     continue;
                  }
               // 50 = (6 << 3) | 2, which is field 6.
               case 50:
                  BackendCfg$BackendConfig$NativeWebServer$Builder nativeWebServerBuilder = null;
                  if ((this.bitField0_ & 32) == 32) {
                     nativeWebServerBuilder = this.nativeWebServerDefinition_.toBuilder();
                  }

                  this.nativeWebServerDefinition_ = (BackendCfg$BackendConfig$NativeWebServer)input.readMessage(BackendCfg$BackendConfig$NativeWebServer.PARSER, extensionRegistry);
                  if (nativeWebServerBuilder != null) {
                     nativeWebServerBuilder.mergeFrom(this.nativeWebServerDefinition_);
                     this.nativeWebServerDefinition_ = nativeWebServerBuilder.buildPartial();
                  }

                  this.bitField0_ |= 32;
                  if (flowFlag == 0) {
                     continue;
                  }
               }
            }
            break;
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so a caller can see what was read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Any other I/O error is rethrown as InvalidProtocolBufferException with the same
         // message, with the partial message attached.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so the final unknownFields field is assigned even
         // on a message attached to an exception.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

      return;
   }

   /**
    * Only the unknown fields and the two caches are set here; this constructor assigns neither the
    * six field values nor bitField0_.
    */
   private BackendCfg$BackendConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Called only from the static block. The parameter is not read, and the six fields stay null
    * until initFields runs.
    */
   private BackendCfg$BackendConfig(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static BackendCfg$BackendConfig getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public BackendCfg$BackendConfig getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return BackendCfg._access$000();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Makes sure the reflection accessor table is set up for this class and its Builder before
      // it is returned.
      return BackendCfg._access$100().ensureFieldAccessorsInitialized(BackendCfg$BackendConfig.class, BackendCfg$BackendConfig$Builder.class);
   }

   public Parser<BackendCfg$BackendConfig> getParserForType() {
      return PARSER;
   }

   /**
    * Each has method tests a single presence bit, so it returns true only for a field that was
    * set.
    */
   public boolean hasPhpDefinition() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * When field 1 is absent from parsed input, this returns the PHP default instance set by
    * initFields, not null.
    */
   public BackendCfg$BackendConfig$PHP getPhpDefinition() {
      return this.phpDefinition_;
   }

   /**
    * An immutable message serves as its own OrBuilder view, so this returns the same object as the
    * plain getter.
    */
   public BackendCfg$BackendConfig$PHPOrBuilder getPhpDefinitionOrBuilder() {
      return this.phpDefinition_;
   }

   public boolean hasNodejsDefinition() {
      return (this.bitField0_ & 2) == 2;
   }

   public BackendCfg$BackendConfig$NodeJS getNodejsDefinition() {
      return this.nodejsDefinition_;
   }

   public BackendCfg$BackendConfig$NodeJSOrBuilder getNodejsDefinitionOrBuilder() {
      return this.nodejsDefinition_;
   }

   public boolean hasPythonDefinition() {
      return (this.bitField0_ & 4) == 4;
   }

   public BackendCfg$BackendConfig$Python getPythonDefinition() {
      return this.pythonDefinition_;
   }

   public BackendCfg$BackendConfig$PythonOrBuilder getPythonDefinitionOrBuilder() {
      return this.pythonDefinition_;
   }

   public boolean hasNativeSDKDefinition() {
      return (this.bitField0_ & 8) == 8;
   }

   public BackendCfg$BackendConfig$NativeSDK getNativeSDKDefinition() {
      return this.nativeSDKDefinition_;
   }

   public BackendCfg$BackendConfig$NativeSDKOrBuilder getNativeSDKDefinitionOrBuilder() {
      return this.nativeSDKDefinition_;
   }

   public boolean hasNativeDynamicDefinition() {
      return (this.bitField0_ & 16) == 16;
   }

   public BackendCfg$BackendConfig$NativeDynamic getNativeDynamicDefinition() {
      return this.nativeDynamicDefinition_;
   }

   public BackendCfg$BackendConfig$NativeDynamicOrBuilder getNativeDynamicDefinitionOrBuilder() {
      return this.nativeDynamicDefinition_;
   }

   public boolean hasNativeWebServerDefinition() {
      return (this.bitField0_ & 32) == 32;
   }

   public BackendCfg$BackendConfig$NativeWebServer getNativeWebServerDefinition() {
      return this.nativeWebServerDefinition_;
   }

   public BackendCfg$BackendConfig$NativeWebServerOrBuilder getNativeWebServerDefinitionOrBuilder() {
      return this.nativeWebServerDefinition_;
   }

   /**
    * Sets each sub-message to its type's default instance and leaves bitField0_ unchanged, so no
    * field is marked present.
    */
   private void initFields() {
      this.phpDefinition_ = BackendCfg$BackendConfig$PHP.getDefaultInstance();
      this.nodejsDefinition_ = BackendCfg$BackendConfig$NodeJS.getDefaultInstance();
      this.pythonDefinition_ = BackendCfg$BackendConfig$Python.getDefaultInstance();
      this.nativeSDKDefinition_ = BackendCfg$BackendConfig$NativeSDK.getDefaultInstance();
      this.nativeDynamicDefinition_ = BackendCfg$BackendConfig$NativeDynamic.getDefaultInstance();
      this.nativeWebServerDefinition_ = BackendCfg$BackendConfig$NativeWebServer.getDefaultInstance();
   }

   /**
    * Returns true only when every present sub-message is itself initialized; absent fields are not
    * checked. The first failure stops the scan, and either outcome is cached.
    */
   public final boolean isInitialized() {
      byte memoized = this.memoizedIsInitialized;
      if (memoized != -1) {
         return memoized == 1;
      } else {
         if (this.hasPhpDefinition() && !this.getPhpDefinition().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasNodejsDefinition() && !this.getNodejsDefinition().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasPythonDefinition() && !this.getPythonDefinition().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasNativeSDKDefinition() && !this.getNativeSDKDefinition().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasNativeDynamicDefinition() && !this.getNativeDynamicDefinition().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (this.hasNativeWebServerDefinition() && !this.getNativeWebServerDefinition().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Called first so that this message's size, and the nested sizes reached through
      // computeMessageSize, are cached before writeMessage writes the length prefixes.
      this.getSerializedSize();
      // Present fields are written in ascending field-number order, 1 through 6.
      if ((this.bitField0_ & 1) == 1) {
         output.writeMessage(1, this.phpDefinition_);
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeMessage(2, this.nodejsDefinition_);
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeMessage(3, this.pythonDefinition_);
      }

      if ((this.bitField0_ & 8) == 8) {
         output.writeMessage(4, this.nativeSDKDefinition_);
      }

      if ((this.bitField0_ & 16) == 16) {
         output.writeMessage(5, this.nativeDynamicDefinition_);
      }

      if ((this.bitField0_ & 32) == 32) {
         output.writeMessage(6, this.nativeWebServerDefinition_);
      }

      // Unknown fields kept from parsing are written after all known fields.
      this.getUnknownFields().writeTo(output);
   }

   /**
    * Each present field adds its tag, its length prefix and its body. For example, a PHP field
    * with a 3-byte body adds 1 tag byte + 1 length byte + 3 = 5 bytes.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeMessageSize(1, this.phpDefinition_);
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, this.nodejsDefinition_);
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, this.pythonDefinition_);
         }

         if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, this.nativeSDKDefinition_);
         }

         if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(5, this.nativeDynamicDefinition_);
         }

         if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeMessageSize(6, this.nativeWebServerDefinition_);
         }

         size += this.getUnknownFields().getSerializedSize();
         // Cached, so later calls, including the one inside writeTo, return this value without
         // recomputing it.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected Object writeReplace() throws ObjectStreamException {
      // Delegates to GeneratedMessage, which hands Java serialization a replacement form of the
      // message.
      return super.writeReplace();
   }

   /**
    * Every parseFrom overload delegates to PARSER, which throws InvalidProtocolBufferException on
    * malformed input.
    */
   public static BackendCfg$BackendConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendConfig)PARSER.parseFrom(data);
   }

   public static BackendCfg$BackendConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendConfig)PARSER.parseFrom(data, extensionRegistry);
   }

   public static BackendCfg$BackendConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendConfig)PARSER.parseFrom(data);
   }

   public static BackendCfg$BackendConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (BackendCfg$BackendConfig)PARSER.parseFrom(data, extensionRegistry);
   }

   public static BackendCfg$BackendConfig parseFrom(InputStream input) throws IOException {
      return (BackendCfg$BackendConfig)PARSER.parseFrom(input);
   }

   public static BackendCfg$BackendConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendConfig)PARSER.parseFrom(input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes as one message.
    */
   public static BackendCfg$BackendConfig parseDelimitedFrom(InputStream input) throws IOException {
      return (BackendCfg$BackendConfig)PARSER.parseDelimitedFrom(input);
   }

   public static BackendCfg$BackendConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendConfig)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static BackendCfg$BackendConfig parseFrom(CodedInputStream input) throws IOException {
      return (BackendCfg$BackendConfig)PARSER.parseFrom(input);
   }

   public static BackendCfg$BackendConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (BackendCfg$BackendConfig)PARSER.parseFrom(input, extensionRegistry);
   }

   public static BackendCfg$BackendConfig$Builder newBuilder() {
      return BackendCfg$BackendConfig$Builder.create();
   }

   @Override
   public BackendCfg$BackendConfig$Builder newBuilderForType() {
      return newBuilder();
   }

   public static BackendCfg$BackendConfig$Builder newBuilder(BackendCfg$BackendConfig prototype) {
      // Starts from an empty builder and copies the prototype's fields into it through mergeFrom.
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public BackendCfg$BackendConfig$Builder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected BackendCfg$BackendConfig$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      // The new builder is tied to the given parent, which lets it serve as a nested builder.
      return new BackendCfg$BackendConfig$Builder(parent, null);
   }

   /**
    * Package-level entry point to the private parsing constructor; the third argument is ignored
    * and may be null.
    */
   BackendCfg$BackendConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BackendCfg$1 unused) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean _access$9300() {
      // Returns GeneratedMessage's alwaysUseFieldBuilders flag to code in the same package.
      return alwaysUseFieldBuilders;
   }

   /**
    * Package-level entry point to the private builder constructor; the third argument is ignored.
    */
   BackendCfg$BackendConfig(GeneratedMessage.Builder builder, BackendCfg$1 unused) {
      this(builder);
   }

   /**
    * These static setters write a field directly without touching bitField0_. A caller must also
    * set the matching bit through _access$10102, or has* reports the field as absent and writeTo
    * skips it.
    */
   static BackendCfg$BackendConfig$PHP _access$9502(BackendCfg$BackendConfig message, BackendCfg$BackendConfig$PHP value) {
      message.phpDefinition_ = value;
      return value;
   }

   static BackendCfg$BackendConfig$NodeJS _access$9602(BackendCfg$BackendConfig message, BackendCfg$BackendConfig$NodeJS value) {
      message.nodejsDefinition_ = value;
      return value;
   }

   static BackendCfg$BackendConfig$Python _access$9702(BackendCfg$BackendConfig message, BackendCfg$BackendConfig$Python value) {
      message.pythonDefinition_ = value;
      return value;
   }

   static BackendCfg$BackendConfig$NativeSDK _access$9802(BackendCfg$BackendConfig message, BackendCfg$BackendConfig$NativeSDK value) {
      message.nativeSDKDefinition_ = value;
      return value;
   }

   static BackendCfg$BackendConfig$NativeDynamic _access$9902(BackendCfg$BackendConfig message, BackendCfg$BackendConfig$NativeDynamic value) {
      message.nativeDynamicDefinition_ = value;
      return value;
   }

   static BackendCfg$BackendConfig$NativeWebServer _access$10002(BackendCfg$BackendConfig message, BackendCfg$BackendConfig$NativeWebServer value) {
      message.nativeWebServerDefinition_ = value;
      return value;
   }

   /**
    * Replaces the whole presence bit set at once, not one bit.
    */
   static int _access$10102(BackendCfg$BackendConfig message, int value) {
      message.bitField0_ = value;
      return value;
   }

   static {
      // Built without initialization, then initFields gives each field its default instance while
      // all presence bits stay 0.
      defaultInstance = new BackendCfg$BackendConfig(true);
      defaultInstance.initFields();
   }
}
