/*
 * Holds a string name (field 1) and a long id (field 2), and counts as initialized only when both
 * are present. Instances come from a builder, whose buildPartial writes the private fields through
 * the static set accessors, or from PARSER, which runs the stream constructor that reads tags
 * until the input ends. Presence is tracked in bitField0_, and isInitialized and getSerializedSize
 * cache their results in fields that start at -1. writeTo and getSerializedSize skip any field
 * whose presence bit is clear, and they append the unknown fields kept from parsing.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.fenvetra.protocol.agent.util.ControlFlow;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

   public final class AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric extends GeneratedMessage implements AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder
   {
      /**
       * Shared empty message built in the static block; the builder's mergeFrom compares against
       * it by identity.
       */
      private static final AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric defaultInstance;
      /**
       * Fields whose tags the parser did not recognize, kept so that writeTo emits them again.
       */
      private final UnknownFieldSet unknownFields;
      /**
       * parsePartialFrom does not check required fields; the library's parseFrom methods built on
       * it do, and they throw when name or id is missing.
       */
      public static Parser<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric> PARSER = new AbstractParser<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric>() {
         public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric(input, extensionRegistry, (AppAgentMetricRegistration$1)null);
         }
      };
      /**
       * Presence bits: 1 for name and 2 for id, the same layout the builder uses.
       */
      private int bitField0_;
      public static final int NAME_FIELD_NUMBER = 1;
      /**
       * String or ByteString; parsing stores a ByteString, and getName or getNameBytes may swap it
       * for the other form.
       */
      private Object name_;
      public static final int ID_FIELD_NUMBER = 2;
      private long id_;
      /**
       * -1 means not yet computed, 0 means false and 1 means true.
       */
      private byte memoizedIsInitialized;
      /**
       * Stays -1 until getSerializedSize first runs, then holds the byte count of writeTo's
       * output.
       */
      private int memoizedSerializedSize;
      private static final long serialVersionUID = 0L;

      /**
       * Takes the builder's unknown fields; the builder writes the field values afterwards through
       * the static setters.
       */
      private AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = builder.getUnknownFields();
      }

      /**
       * Used only by the static block to create the default instance; initFields then supplies the
       * field values.
       */
      private AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric getDefaultInstance() {
         return defaultInstance;
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric getDefaultInstanceForType() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         // The loop below repeats only while flag is zero; in that case each branch continues to
         // the next tag, or, once done is set, returns at the top of the loop.
         int flag = ControlFlow.flag;
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;

         // Defaults are set first, so a field absent from the stream reads as "" or 0 with its
         // presence bit clear.
         this.initFields();
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            do {
               if (done) {
                  return;
               }
               // readTag returns 0 at the end of input; a tag is the field number times 8 plus the
               // wire type, so 10 is field 1 length-delimited and 16 is field 2 varint.
               int tag = input.readTag();
               // Tag 10 jumps to the name field, tag 16 to the id field.
               readId: {
                  readName: {
                     switch (tag) {
                        case 0:
                           done = true;
                           if (flag != 0) {
                              break;
                           }
                           continue;
                        case 10:
                           break readName;
                        case 16:
                           break readId;
                        default:
                           break;
                     }
                     // Unrecognized tags are stored in the unknown-field builder; a false return,
                     // as for an end-group tag, ends parsing the same way as the end of input.
                     if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                     }
                     done = true;
                     if (flag == 0) {
                        continue;
                     }
                  }
                  this.bitField0_ |= 1;
                  // Kept as raw bytes and converted to a String only when getName is called, so
                  // invalid UTF-8 does not make the parse fail.
                  this.name_ = input.readBytes();
                  if (flag == 0) {
                     continue;
                  }
               }
               this.bitField0_ |= 2;
               // readInt64 reads a varint, so a negative id takes ten bytes on the wire.
               this.id_ = input.readInt64();
            } while (flag == 0);
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as the builder's stream mergeFrom
            // can still merge what was read.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Other I/O failures are wrapped, so this constructor throws only
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure, so even an unfinished message carries the unknown
            // fields seen before the error.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return AppAgentMetricRegistration.getRegisteredMetricDescriptor();
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AppAgentMetricRegistration.getRegisteredMetricFieldAccessorTable().ensureFieldAccessorsInitialized(AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric.class, AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder.class);
      }

      public Parser<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric> getParserForType() {
         return PARSER;
      }

      public boolean hasName() {
         return (this.bitField0_ & 1) == 1;
      }

      public String getName() {
         Object ref = this.name_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            // The decoded String replaces the bytes only when they are valid UTF-8; otherwise the
            // original bytes stay, so getNameBytes and writeTo reproduce them exactly.
            if(bs.isValidUtf8()) {
               this.name_ = s;
            }

            return s;
         }
      }

      public ByteString getNameBytes() {
         Object ref = this.name_;
         if(ref instanceof String) {
            // Encodes once and keeps the bytes; getSerializedSize and writeTo both call this, so
            // the name is encoded a single time.
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasId() {
         return (this.bitField0_ & 2) == 2;
      }

      public long getId() {
         return this.id_;
      }

      /**
       * Sets default values for both fields and leaves their presence bits clear.
       */
      private void initFields() {
         this.name_ = "";
         this.id_ = 0L;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         // Returns the answer cached by an earlier call.
         if(isInitialized != -1) {
            return isInitialized == 1;
         } else if(!this.hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if(!this.hasId()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         // Computes and caches the size first, which also leaves name_ as a ByteString, so the
         // writes below reuse those bytes.
         this.getSerializedSize();
         // Fields are written in field-number order and only when present; a message with neither
         // bit set writes only its unknown fields.
         if((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.getNameBytes());
         }

         if((this.bitField0_ & 2) == 2) {
            output.writeInt64(2, this.id_);
         }

         this.getUnknownFields().writeTo(output);
      }

      /**
       * Example: name "cpu" with id 5 costs 1 tag + 1 length + 3 bytes = 5 for the name and 1 tag
       * + 1 varint byte = 2 for the id, 7 in total; an id of -1 would cost 11 bytes instead of 2.
       */
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
            }

            if((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeInt64Size(2, this.id_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      /**
       * Defers to GeneratedMessage, which substitutes its own serialized form for Java
       * serialization.
       */
      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      /**
       * Each parseFrom variant delegates to PARSER, which throws if the parsed message lacks name
       * or id.
       */
      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)PARSER.parseFrom(data);
      }

      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)PARSER.parseFrom(data, extensionRegistry);
      }

      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)PARSER.parseFrom(data);
      }

      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)PARSER.parseFrom(data, extensionRegistry);
      }

      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parseFrom(InputStream input) throws IOException {
         return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)PARSER.parseFrom(input);
      }

      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Reads a varint length prefix and then that many bytes of message; returns null if the
       * stream is already at its end.
       */
      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parseDelimitedFrom(InputStream input) throws IOException {
         return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)PARSER.parseDelimitedFrom(input);
      }

      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parseFrom(CodedInputStream input) throws IOException {
         return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)PARSER.parseFrom(input);
      }

      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric)PARSER.parseFrom(input, extensionRegistry);
      }

      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder newBuilder() {
         return AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder.create();
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Copies only the fields the prototype marks as present, along with its unknown fields.
       */
      public static AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder newBuilder(AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder toBuilder() {
         return newBuilder(this);
      }

      /**
       * Creates a builder attached to a parent builder; the null tag only selects the two-argument
       * constructor.
       */
      protected AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder builder = new AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$Builder(parent, null);
         return builder;
      }

      /**
       * Entry point for PARSER; the tag argument is not read and only selects this constructor.
       */
      AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric(CodedInputStream input, ExtensionRegistryLite extensionRegistry, AppAgentMetricRegistration$1 tag) throws InvalidProtocolBufferException {
         this(input, extensionRegistry);
      }

      /**
       * Read by the builder's maybeForceBuilderInitialization; returns
       * GeneratedMessage.alwaysUseFieldBuilders.
       */
      static boolean useFieldBuilders() {
         return alwaysUseFieldBuilders;
      }

      AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric(GeneratedMessage.Builder builder, AppAgentMetricRegistration$1 tag) {
         this(builder);
      }

      /**
       * These package-level accessors let the builder read and write the private fields, and each
       * setter returns the value it stored; presence is set separately through setBitField0.
       */
      static Object setNameField(AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric metric, Object name) {
         metric.name_ = name;
         return name;
      }

      static long setIdField(AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric metric, long id) {
         metric.id_ = id;
         return id;
      }

      static int setBitField0(AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric metric, int bitField0) {
         metric.bitField0_ = bitField0;
         return bitField0;
      }

      static Object getNameField(AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric metric) {
         return metric.name_;
      }

      static {
         // Empty message with name "", id 0 and no presence bits, so its isInitialized returns
         // false.
         defaultInstance = new AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric(true);
         defaultInstance.initFields();
      }
   }
