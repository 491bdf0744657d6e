package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;
import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;

/**
 * Builder for ProfileRecord. bitField holds one presence bit per field: 1 first, 2 second, 4
 * count, 8 label, 16 enabled, 32 limit. A bit is set by any set, merge or get-builder call, even
 * when the stored value equals the default.
 */
public final class ProtoMessageBuilder extends GeneratedMessage.Builder<ProtoMessageBuilder> implements SettingsOrBuilder5 {
   private int bitField;
   private ServerInfo first;
   private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> firstBuilder;
   private SessionInfo second;
   private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> secondBuilder;
   private int count;
   private Object label;
   private boolean enabled;
   private int limit;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors5.getProfileRecordDescriptor();
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors5.getProfileRecordFieldAccessorTable().ensureFieldAccessorsInitialized(ProfileRecord.class, ProtoMessageBuilder.class);
   }

   private ProtoMessageBuilder() {
      this.first = ServerInfo.getDefaultInstance();
      this.second = SessionInfo.getDefaultInstance();
      this.label = "";
      this.initFields();
   }

   private ProtoMessageBuilder(Object parent) {
      super(BuilderParents.parent(parent));
      this.first = ServerInfo.getDefaultInstance();
      this.second = SessionInfo.getDefaultInstance();
      this.label = "";
      this.initFields();
   }

   /**
    * When ProfileRecord asks for builders to always be used, both nested-builder fields are
    * created up front, so the null-builder paths below are never taken.
    */
   private void initFields() {
      if (ProfileRecord.alwaysUseBuilders()) {
         this.getFirstFieldBuilder();
         this.getSecondFieldBuilder();
      }

   }

    static ProtoMessageBuilder create() {
      return new ProtoMessageBuilder();
   }

   /**
    * Resets every field to its default and clears all six presence bits. A nested builder, if one
    * exists, is cleared in place and is not dropped.
    */
   public ProtoMessageBuilder clear() {
      int flag = AgentState.flowFlag;
      super.clear();
      if (this.firstBuilder == null) {
         this.first = ServerInfo.getDefaultInstance();
         if (flag != 0) {
            this.firstBuilder.clear();
         }
      } else {
         this.firstBuilder.clear();
      }

      // -2 is all bits except bit 1, so this clears only the first field's presence bit. The later
      // masks -3, -5, -9, -17 and -33 do the same for bits 2, 4, 8, 16 and 32.
      this.bitField &= -2;
      if (this.secondBuilder == null) {
         this.second = SessionInfo.getDefaultInstance();
         if (flag != 0) {
            this.secondBuilder.clear();
         }
      } else {
         this.secondBuilder.clear();
      }

      this.bitField &= -3;
      this.count = 0;
      this.bitField &= -5;
      this.label = "";
      this.bitField &= -9;
      this.enabled = false;
      this.bitField &= -17;
      this.limit = 0;
      this.bitField &= -33;
      return this;
   }

   /**
    * Copies this builder by building a partial message and merging it into a new builder, so
    * nested builders are not shared with the copy.
    */
   public ProtoMessageBuilder clone() {
      return create().mergeOther(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors5.getProfileRecordDescriptor();
   }

   public ProfileRecord getDefaultInstanceForType() {
      return ProfileRecord.getDefaultMessage();
   }

   /**
    * isInitialized is always true here, so build never throws and behaves like buildPartial.
    */
   public ProfileRecord build() {
      ProfileRecord result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Each presence bit is copied to the result only if it was set here. The field values
    * themselves are always copied, defaults included, so the result's has-methods follow the bits
    * and not the values.
    */
   public ProfileRecord buildPartial() {
      int flag = AgentState.flowFlag;
      ProfileRecord result = new ProfileRecord(this, null);
      int from_bitField = this.bitField;
      int to_bitField = 0;
      if ((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      if (this.firstBuilder == null) {
         ProfileRecord.setSessionInfo(result, this.first);
         if (flag != 0) {
            ProfileRecord.setSessionInfo(result, (ServerInfo)this.firstBuilder.build());
         }
      } else {
         ProfileRecord.setSessionInfo(result, (ServerInfo)this.firstBuilder.build());
      }

      if ((from_bitField & 2) == 2) {
         to_bitField |= 2;
      }

      if (this.secondBuilder == null) {
         ProfileRecord.setServerInfo(result, this.second);
         if (flag != 0) {
            ProfileRecord.setServerInfo(result, (SessionInfo)this.secondBuilder.build());
         }
      } else {
         ProfileRecord.setServerInfo(result, (SessionInfo)this.secondBuilder.build());
      }

      if ((from_bitField & 4) == 4) {
         to_bitField |= 4;
      }

      ProfileRecord.setTimeout(result, this.count);
      if ((from_bitField & 8) == 8) {
         to_bitField |= 8;
      }

      ProfileRecord.setLabel(result, this.label);
      if ((from_bitField & 16) == 16) {
         to_bitField |= 16;
      }

      ProfileRecord.setEnabled(result, this.enabled);
      if ((from_bitField & 32) == 32) {
         to_bitField |= 32;
      }

      ProfileRecord.setPriority(result, this.limit);
      ProfileRecord.setPresenceFlags(result, to_bitField);
      this.onBuilt();
      return result;
   }

   public ProtoMessageBuilder mergeFrom(Message other) {
      if (other instanceof ProfileRecord) {
         return this.mergeOther((ProfileRecord)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   /**
    * Copies only the fields that other has marked present, so absent fields in other never
    * overwrite values already here. Message fields are merged recursively; scalar fields and the
    * label are replaced. The shared default message returns early because it has no fields set.
    */
   public ProtoMessageBuilder mergeOther(ProfileRecord other) {
      if (other == ProfileRecord.getDefaultMessage()) {
         return this;
      } else {
         if (other.hasAddress()) {
            this.mergeFirst(other.getAddress());
         }

         if (other.hasGeometry()) {
            this.mergeSecond(other.getStatus());
         }

         if (other.hasCount()) {
            this.setCount(other.getCount());
         }

         // Copies the raw label object, which may be a String or a ByteString, so that no UTF-8
         // conversion happens during the merge.
         if (other.hasLabel()) {
            this.bitField |= 8;
            this.label = ProfileRecord.getLabelObject(other);
            this.onChanged();
         }

         if (other.hasFlagA()) {
            this.setEnabled(other.hasFlagB());
         }

         if (other.hasFlagC()) {
            this.setLimit(other.getScore());
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   /**
    * The finally block merges whatever was parsed before a failure, so a truncated or invalid
    * stream still leaves its partial fields in this builder. The exception is then rethrown.
    */
   public ProtoMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      ProfileRecord parsedMessage = null;

      try {
         parsedMessage = (ProfileRecord)ProfileRecord.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (ProfileRecord)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeOther(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasAddress() {
      return (this.bitField & 1) == 1;
   }

   public ServerInfo getAddress() {
      return this.firstBuilder == null ? this.first : (ServerInfo)this.firstBuilder.getMessage();
   }

   /**
    * Null is rejected only while in plain-value mode. After the switch, the value is passed
    * straight to the nested builder.
    */
   public ProtoMessageBuilder setFirst(ServerInfo value) {
      int flag = AgentState.flowFlag;
      if (this.firstBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.first = value;
         this.onChanged();
         if (flag == 0) {
            this.bitField |= 1;
            return this;
         }
      }

      this.firstBuilder.setMessage(value);
      this.bitField |= 1;
      return this;
   }

   public ProtoMessageBuilder setFirstBuilder(RecordMessageBuilder builderForValue) {
      int flag = AgentState.flowFlag;
      if (this.firstBuilder == null) {
         this.first = builderForValue.build();
         this.onChanged();
         if (flag == 0) {
            this.bitField |= 1;
            return this;
         }
      }

      this.firstBuilder.setMessage(builderForValue.build());
      this.bitField |= 1;
      return this;
   }

   /**
    * When a non-default value is already present, the incoming value is merged into it field by
    * field. Otherwise it simply replaces the stored value, because merging into an empty value
    * would give the same result.
    */
   public ProtoMessageBuilder mergeFirst(ServerInfo value) {
      int flag = AgentState.flowFlag;
      if (this.firstBuilder == null) {
         // An identity check against the shared default instance saves building a merged copy when
         // nothing has been set yet.
         if ((this.bitField & 1) == 1 && this.first != ServerInfo.getDefaultInstance()) {
            this.first = ServerInfo.newBuilder(this.first).mergeFromCounter(value).buildPartial();
            if (flag != 0) {
               this.first = value;
            }
         } else {
            this.first = value;
         }

         this.onChanged();
         if (flag != 0) {
            this.firstBuilder.mergeFrom(value);
         }
      } else {
         this.firstBuilder.mergeFrom(value);
      }

      this.bitField |= 1;
      return this;
   }

   public ProtoMessageBuilder clearFirst() {
      int flag = AgentState.flowFlag;
      if (this.firstBuilder == null) {
         this.first = ServerInfo.getDefaultInstance();
         this.onChanged();
         if (flag == 0) {
            this.bitField &= -2;
            return this;
         }
      }

      this.firstBuilder.clear();
      this.bitField &= -2;
      return this;
   }

   /**
    * Sets the presence bit before the builder is returned, because changes made through the nested
    * builder do not come back here to set it.
    */
   public RecordMessageBuilder getFirstBuilder() {
      this.bitField |= 1;
      this.onChanged();
      return (RecordMessageBuilder)this.getFirstFieldBuilder().getBuilder();
   }

   /**
    * Returns the live nested builder when one exists, so callers see edits made through it without
    * calling build first.
    */
   public CounterOrBuilder getGeometry() {
      return this.firstBuilder != null ? (CounterOrBuilder)this.firstBuilder.getMessageOrBuilder() : this.first;
   }

   /**
    * Switches the first field from plain-value mode to nested-builder mode, once only. From then
    * on firstBuilder owns the value and first is left null, so every reader must check
    * firstBuilder before reading first.
    */
   private SingleFieldBuilder<ServerInfo, RecordMessageBuilder, CounterOrBuilder> getFirstFieldBuilder() {
      if (this.firstBuilder == null) {
         this.firstBuilder = new SingleFieldBuilder(this.first, this.getParentForChildren(), this.isClean());
         this.first = null;
      }

      return this.firstBuilder;
   }

   public boolean hasGeometry() {
      return (this.bitField & 2) == 2;
   }

   public SessionInfo getStatus() {
      return this.secondBuilder == null ? this.second : (SessionInfo)this.secondBuilder.getMessage();
   }

   public ProtoMessageBuilder setSecond(SessionInfo value) {
      int flag = AgentState.flowFlag;
      if (this.secondBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.second = value;
         this.onChanged();
         if (flag == 0) {
            this.bitField |= 2;
            return this;
         }
      }

      this.secondBuilder.setMessage(value);
      this.bitField |= 2;
      return this;
   }

   public ProtoMessageBuilder setSecondBuilder(TelemetryBatchBuilder builderForValue) {
      int flag = AgentState.flowFlag;
      if (this.secondBuilder == null) {
         this.second = builderForValue.build();
         this.onChanged();
         if (flag == 0) {
            this.bitField |= 2;
            return this;
         }
      }

      this.secondBuilder.setMessage(builderForValue.build());
      this.bitField |= 2;
      return this;
   }

   /**
    * Works like mergeFirst, but for the second field.
    */
   public ProtoMessageBuilder mergeSecond(SessionInfo value) {
      int flag = AgentState.flowFlag;
      if (this.secondBuilder == null) {
         if ((this.bitField & 2) == 2 && this.second != SessionInfo.getDefaultInstance()) {
            this.second = SessionInfo.newBuilderFromSession(this.second).mergeFromBatch(value).buildPartial();
            if (flag != 0) {
               this.second = value;
            }
         } else {
            this.second = value;
         }

         this.onChanged();
         if (flag != 0) {
            this.secondBuilder.mergeFrom(value);
         }
      } else {
         this.secondBuilder.mergeFrom(value);
      }

      this.bitField |= 2;
      return this;
   }

   public ProtoMessageBuilder clearSecond() {
      int flag = AgentState.flowFlag;
      if (this.secondBuilder == null) {
         this.second = SessionInfo.getDefaultInstance();
         this.onChanged();
         if (flag == 0) {
            this.bitField &= -3;
            return this;
         }
      }

      this.secondBuilder.clear();
      this.bitField &= -3;
      return this;
   }

   /**
    * Sets presence bit 2 before returning, for the same reason as getFirstBuilder.
    */
   public TelemetryBatchBuilder getSecondBuilder() {
      this.bitField |= 2;
      this.onChanged();
      return (TelemetryBatchBuilder)this.getSecondFieldBuilder().getBuilder();
   }

   public ExtendedConfigOrBuilder getMetadata() {
      return this.secondBuilder != null ? (ExtendedConfigOrBuilder)this.secondBuilder.getMessageOrBuilder() : this.second;
   }

   /**
    * Same one-way switch for the second field. After it runs, second is null and secondBuilder
    * owns the value.
    */
   private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> getSecondFieldBuilder() {
      if (this.secondBuilder == null) {
         this.secondBuilder = new SingleFieldBuilder(this.second, this.getParentForChildren(), this.isClean());
         this.second = null;
      }

      return this.secondBuilder;
   }

   public boolean hasCount() {
      return (this.bitField & 4) == 4;
   }

   public int getCount() {
      return this.count;
   }

   public ProtoMessageBuilder setCount(int value) {
      this.bitField |= 4;
      this.count = value;
      this.onChanged();
      return this;
   }

   public ProtoMessageBuilder clearCount() {
      this.bitField &= -5;
      this.count = 0;
      this.onChanged();
      return this;
   }

   public boolean hasLabel() {
      return (this.bitField & 8) == 8;
   }

   /**
    * The label is stored either as a String or as a ByteString. The first read converts it to a
    * String and caches the result, so later reads skip decoding. For example, bytes 68 69 become
    * "hi".
    */
   public String getLabel() {
      Object ref = this.label;
      if (!(ref instanceof String)) {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.label = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * Works the other way round: the String is encoded to UTF-8 once, and the ByteString is kept in
    * its place.
    */
   public ByteString getLabelBytes() {
      Object ref = this.label;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.label = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public ProtoMessageBuilder setLabel(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 8;
         this.label = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Takes the default from the shared default message instead of a literal, so it stays the same
    * value that clear uses.
    */
   public ProtoMessageBuilder clearLabel() {
      this.bitField &= -9;
      this.label = ProfileRecord.getDefaultMessage().getLabel();
      this.onChanged();
      return this;
   }

   public ProtoMessageBuilder setLabelBytes(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 8;
         this.label = value;
         this.onChanged();
         return this;
      }
   }

   public boolean hasFlagA() {
      return (this.bitField & 16) == 16;
   }

   /**
    * Returns the stored value, not presence. Presence is reported by hasFlagA.
    */
   public boolean hasFlagB() {
      return this.enabled;
   }

   public ProtoMessageBuilder setEnabled(boolean value) {
      this.bitField |= 16;
      this.enabled = value;
      this.onChanged();
      return this;
   }

   public ProtoMessageBuilder clearEnabled() {
      this.bitField &= -17;
      this.enabled = false;
      this.onChanged();
      return this;
   }

   public boolean hasFlagC() {
      return (this.bitField & 32) == 32;
   }

   public int getScore() {
      return this.limit;
   }

   public ProtoMessageBuilder setLimit(int value) {
      this.bitField |= 32;
      this.limit = value;
      this.onChanged();
      return this;
   }

   public ProtoMessageBuilder clearLimit() {
      this.bitField &= -33;
      this.limit = 0;
      this.onChanged();
      return this;
   }

   static ProtoMessageBuilder newBuilderInstance() {
      return create();
   }

   ProtoMessageBuilder(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
