/*
 * Defines an immutable protocol buffer message with one embedded Header field (detail) and two
 * booleans (enabled and active), with presence tracked bit by bit in bitField. The static
 * parseFrom methods hand input to PARSER, and the stream constructor decodes tags into fields,
 * merging repeated detail occurrences. writeTo and getSerializedSize emit only present fields in
 * field-number order, followed by unknown fields. Package-private static setters let code in the
 * same package fill an instance's fields and presence bits directly.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class StatusRecord extends GeneratedMessage implements SourceOptionsOrBuilder {
   private static final StatusRecord defaultInstance;
   /**
    * Wire fields with tags this class does not handle, kept so writeTo can emit them again.
    */
   private final UnknownFieldSet unknownFields;
   public static Parser<StatusRecord> PARSER = new CallGraphMessageParser();
   /**
    * Presence bits: 1 detail, 2 enabled, 4 active.
    */
   private int bitField;
   public static final int detailFieldNumber = 1;
   private Header detail;
   public static final int enabledFieldNumber = 2;
   private boolean enabled;
   public static final int activeFieldNumber = 3;
   private boolean active;
   /**
    * -1 means not computed, 1 true, 0 false; the same scheme applies to memoizedSerializedSize
    * with -1 as its marker.
    */
   private byte memoizedIsInitialized;
   private int memoizedSerializedSize;
   private static final long serialVersionUID = 0L;

   static {
      // The no-init constructor leaves detail null, so initFields must follow to give the shared
      // instance its defaults.
      defaultInstance = new StatusRecord(true);
      defaultInstance.initFields();
   }

   private StatusRecord(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   private StatusRecord(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   public static StatusRecord obtainDefaultInstance() {
      return defaultInstance;
   }

   public StatusRecord getDefaultInstanceShared() {
      return defaultInstance;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private StatusRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      super();
      // Read once per parse; the loop repeats only while this value is zero.
      int debugFlag = AgentState.debugFlag;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Starts fields at their defaults, so absent fields read as defaults rather than null.
      this.initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;
         // Each labeled block, when broken out of, leads to the code that reads the matching field.
         do {
            if (done) {
               break;
            }
            // Field 1 length-delimited gives tag 1<<3|2 = 10; the booleans are varints, giving
            // 2<<3|0 = 16 and 3<<3|0 = 24.
            int tag = input.readTag();
            readActive: {
               readEnabled: {
                  readDetail: {
                     switch (tag) {
                        // readTag returns 0 at end of input, ending the loop.
                        case 0:
                           done = true;
                           if (debugFlag != 0) {
                              break;
                           }
                           continue;
                        case 10:
                           break readDetail;
                        case 16:
                           break readEnabled;
                        case 24:
                           break readActive;
                        default:
                           break;
                     }
                     // Unknown tags are kept in unknownFieldsBuilder; a false return, on an
                     // end-group tag, stops parsing.
                     if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        continue;
                     }
                     done = true;
                     if (debugFlag == 0) {
                        continue;
                     }
                  }
                  TimedValueBuilder detailBuilder = null;
                  // A detail seen earlier in the same input is merged with the new occurrence
                  // instead of being replaced by it.
                  if ((this.bitField & 1) == 1) {
                     detailBuilder = this.detail.toBuilder();
                  }

                  this.detail = (Header)input.readMessage(Header.PARSER, extensionRegistry);
                  if (detailBuilder != null) {
                     detailBuilder.mergeFromMessage(this.detail);
                     this.detail = detailBuilder.buildPartial();
                  }

                  this.bitField |= 1;
                  if (debugFlag == 0) {
                     continue;
                  }
               }
               this.bitField |= 2;
               // For the booleans, a later occurrence overwrites the earlier one.
               this.enabled = input.readBool();
               if (debugFlag == 0) {
                  continue;
               }
            }
            this.bitField |= 4;
            this.active = input.readBool();
         } while (debugFlag == 0);
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message, so callers can see what was read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O errors are rewrapped into the protobuf exception type.
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs on both success and failure, so a partial message still carries the unknown fields
         // read so far.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors4.getStatusRecordDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the descriptor to reflective accessors for this class and SettingsBuilder7.
      return ProtoDescriptors4.getStatusRecordAccessorTable().ensureFieldAccessorsInitialized(StatusRecord.class, SettingsBuilder7.class);
   }

   public Parser<StatusRecord> getParserForType() {
      return PARSER;
   }

   public boolean hasSource() {
      return (this.bitField & 1) == 1;
   }

   public Header getSource() {
      return this.detail;
   }

   /**
    * Returns the same detail object as getSource, typed as SessionOrBuilder.
    */
   public SessionOrBuilder getOptions() {
      return this.detail;
   }

   /**
    * Tests bit 2, the presence of enabled.
    */
   public boolean hasFilter() {
      return (this.bitField & 2) == 2;
   }

   /**
    * Returns the enabled value itself, which is false both when unset and when set to false.
    */
   public boolean hasLimit() {
      return this.enabled;
   }

   /**
    * Tests bit 4, the presence of active.
    */
   public boolean hasTimeout() {
      return (this.bitField & 4) == 4;
   }

   /**
    * Returns the active value, not its presence.
    */
   public boolean hasRetry() {
      return this.active;
   }

   private void initFields() {
      this.detail = Header.getDefaultInstance();
      this.enabled = false;
      this.active = false;
   }

   /**
    * No field is checked, so the first call caches 1 and every call returns true.
    */
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized != -1) {
         return initialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Called for its side effect of memoizing the size before writing.
      this.getSerializedSize();
      if ((this.bitField & 1) == 1) {
         output.writeMessage(1, this.detail);
      }

      if ((this.bitField & 2) == 2) {
         output.writeBool(2, this.enabled);
      }

      if ((this.bitField & 4) == 4) {
         output.writeBool(3, this.active);
      }

      // Unknown fields go last, so unrecognised bytes survive re-serialization.
      this.getUnknownFields().writeTo(output);
   }

   /**
    * Each present boolean costs one tag byte plus one value byte. For example, with only enabled
    * and active set, the size is 2 + 2 = 4. The cached value is never cleared, so it holds only
    * while the fields stay unchanged.
    */
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.detail);
         }

         if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(2, this.enabled);
         }

         if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(3, this.active);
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
    * All parse overloads delegate to PARSER and cast; the delimited forms expect a varint length
    * prefix before the message.
    */
   public static StatusRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (StatusRecord)PARSER.parseFrom(data);
   }

   public static StatusRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StatusRecord)PARSER.parseFrom(data, extensionRegistry);
   }

   public static StatusRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (StatusRecord)PARSER.parseFrom(data);
   }

   public static StatusRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (StatusRecord)PARSER.parseFrom(data, extensionRegistry);
   }

   public static StatusRecord parseFrom(InputStream input) throws IOException {
      return (StatusRecord)PARSER.parseFrom(input);
   }

   public static StatusRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (StatusRecord)PARSER.parseFrom(input, extensionRegistry);
   }

   public static StatusRecord parseDelimitedFrom(InputStream input) throws IOException {
      return (StatusRecord)PARSER.parseDelimitedFrom(input);
   }

   public static StatusRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (StatusRecord)PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static StatusRecord parseFrom(CodedInputStream input) throws IOException {
      return (StatusRecord)PARSER.parseFrom(input);
   }

   public static StatusRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (StatusRecord)PARSER.parseFrom(input, extensionRegistry);
   }

   public static SettingsBuilder7 newBuilder() {
      return SettingsBuilder7.create();
   }

   public SettingsBuilder7 newBuilderInstance() {
      return newBuilder();
   }

   /**
    * Returns a fresh builder with the prototype merged in; toBuilderImpl uses it to copy this
    * message.
    */
   public static SettingsBuilder7 newBuilder(StatusRecord prototype) {
      return newBuilder().mergeSettings(prototype);
   }

   public SettingsBuilder7 toBuilderImpl() {
      return newBuilder(this);
   }

   /**
    * Creates a builder attached to a parent builder, for nested use.
    */
   protected SettingsBuilder7 createBuilder(GeneratedMessage.BuilderParent parent) {
      return new SettingsBuilder7(parent);
   }

   @Override
   protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return this.createBuilder(parent);
   }

   @Override
   public Message.Builder toBuilder() {
      return this.toBuilderImpl();
   }

   @Override
   public Message.Builder newBuilderForType() {
      return this.newBuilderInstance();
   }

   @Override
   public Message getDefaultInstanceForType() {
      return this.getDefaultInstanceShared();
   }

   /**
    * Package-private entry point to the stream constructor; the marker only selects the overload.
    */
   StatusRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry, BuilderMarker marker) throws InvalidProtocolBufferException {
      this(input, extensionRegistry);
   }

   static boolean useFieldBuilders() {
      return alwaysUseFieldBuilders;
   }

   StatusRecord(GeneratedMessage.Builder builder, BuilderMarker marker) {
      this(builder);
   }

   /**
    * The static setters assign fields without touching bitField or the memoized size. A caller
    * must also set the matching presence bit through setBitField.
    */
   static Header setDetail(StatusRecord message, Header value) {
      return message.detail = value;
   }

   static boolean setEnabled(StatusRecord message, boolean value) {
      return message.enabled = value;
   }

   static boolean setActive(StatusRecord message, boolean value) {
      return message.active = value;
   }

   /**
    * Replaces all presence bits at once.
    */
   static int setBitField(StatusRecord message, int value) {
      return message.bitField = value;
   }
}
