/*
 * Accumulates the three fields of an EnvelopeMessage (a Record header, a name string and a
 * SessionInfo body) and turns them into a message through buildPartial or build. Presence is
 * tracked in bitField: bit 1 for the header, bit 2 for the name and bit 4 for the body. Setters,
 * merges and the getXxxBuilder methods raise a bit, and clearers drop it. Each sub-message lives
 * either in a plain value field or, once its ensure method has run, inside a SingleFieldBuilder,
 * and the accessors check which of the two holds it. Merging from another message or from a coded
 * stream goes through mergeOther, which copies only the fields the source reports as present.
 */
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

public final class ProfileBuilder2 extends GeneratedMessage.Builder<ProfileBuilder2> implements RootOrBuilder {
   /**
    * Presence bits for this builder: 1 = header, 2 = name, 4 = body.
    */
   private int bitField;
   /**
    * Holds either a String or a ByteString; the getters convert between the two on demand and
    * cache the result here.
    */
   private Object name = "";
   /**
    * Plain header value, used only while headerBuilder is null; ensureHeaderFieldBuilder moves it
    * into the builder and sets this to null.
    */
   private Record header;
   /**
    * Created lazily; once non-null it is the only holder of the header, and every header method
    * routes through it.
    */
   private SingleFieldBuilder<Record, RecordBuilder9, RecordOrBuilder> headerBuilder;
   private SessionInfo body;
   /**
    * Same lazy pattern as headerBuilder, but for the body field.
    */
   private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> bodyBuilder;

   public static final Descriptors.Descriptor getDescriptor() {
      return ProtoDescriptors2.getEnvelopeMessageDescriptor();
   }

   /**
    * Binds the envelope descriptor's reflective accessors to EnvelopeMessage and this builder
    * class, so the generic protobuf machinery can read and write fields by descriptor.
    */
   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors2.getEnvelopeMessageFieldAccessorTable().ensureFieldAccessorsInitialized(EnvelopeMessage.class, ProfileBuilder2.class);
   }

   /**
    * Starts both sub-messages at their default instances, so getRoot and getSettings return a
    * usable message before anything is set.
    */
   private ProfileBuilder2() {
      this.header = Record.getDefaultInstance();
      this.body = SessionInfo.getDefaultInstance();
      this.maybeForceBuilders();
   }

   private ProfileBuilder2(Object parent) {
      super(BuilderParents.parent(parent));
      this.header = Record.getDefaultInstance();
      this.body = SessionInfo.getDefaultInstance();
      this.maybeForceBuilders();
   }

   /**
    * Creates both nested field builders up front only when EnvelopeMessage asks for it; otherwise
    * they stay null until first requested.
    */
   private void maybeForceBuilders() {
      if (EnvelopeMessage.shouldUseFieldBuilders()) {
         this.ensureHeaderFieldBuilder();
         this.ensureBodyFieldBuilder();
      }

   }

   private static ProfileBuilder2 create() {
      return new ProfileBuilder2();
   }

   /**
    * Resets every field to its default and drops each presence bit. The masks -2, -3 and -5 are
    * ~1, ~2 and ~4.
    */
   public ProfileBuilder2 clear() {
      int flag = AgentState.builderFlag;
      super.clear();
      if (this.headerBuilder == null) {
         this.header = Record.getDefaultInstance();
         if (flag != 0) {
            this.headerBuilder.clear();
         }
      } else {
         this.headerBuilder.clear();
      }

      this.bitField &= -2;
      this.name = "";
      this.bitField &= -3;
      if (this.bodyBuilder == null) {
         this.body = SessionInfo.getDefaultInstance();
         if (flag != 0) {
            this.bodyBuilder.clear();
         }
      } else {
         this.bodyBuilder.clear();
      }

      this.bitField &= -5;
      return this;
   }

   /**
    * Copies by building a snapshot and merging it into a fresh builder. Because mergeOther skips
    * absent fields, only fields marked present carry over.
    */
   public ProfileBuilder2 clone() {
      return create().mergeOther(this.buildPartial());
   }

   public Descriptors.Descriptor getDescriptorForType() {
      return ProtoDescriptors2.getEnvelopeMessageDescriptor();
   }

   public EnvelopeMessage getDefaultInstanceForType() {
      return EnvelopeMessage.getDefaultInstance();
   }

   /**
    * Same as buildPartial, but throws if the resulting message reports itself as uninitialized.
    */
   public EnvelopeMessage build() {
      EnvelopeMessage result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   /**
    * Copies each value into the new message whether or not it is present, so an absent field
    * carries its default. The builder's presence bits are translated one by one into the message's
    * bits. For example, bitField 5 (header and body set, no name) gives from = 5.
    */
   public EnvelopeMessage buildPartial() {
      int flag = AgentState.builderFlag;
      EnvelopeMessage result = new EnvelopeMessage(this, null);
      int bits = this.bitField;
      int from = 0;
      if ((bits & 1) == 1) {
         from |= 1;
      }

      if (this.headerBuilder == null) {
         EnvelopeMessage.setHeader(result, this.header);
         if (flag != 0) {
            EnvelopeMessage.setHeader(result, (Record)this.headerBuilder.build());
         }
      } else {
         EnvelopeMessage.setHeader(result, (Record)this.headerBuilder.build());
      }

      if ((bits & 2) == 2) {
         from |= 2;
      }

      // Passes the raw String or ByteString through, so the message gets whichever form the
      // builder currently holds.
      EnvelopeMessage.setLabel(result, this.name);
      if ((bits & 4) == 4) {
         from |= 4;
      }

      if (this.bodyBuilder == null) {
         EnvelopeMessage.setPayload(result, this.body);
         if (flag != 0) {
            EnvelopeMessage.setPayload(result, (SessionInfo)this.bodyBuilder.build());
         }
      } else {
         EnvelopeMessage.setPayload(result, (SessionInfo)this.bodyBuilder.build());
      }

      EnvelopeMessage.setBitField0(result, from);
      // Lets the base class know a message was built from the current state.
      this.onBuilt();
      return result;
   }

   /**
    * Takes the typed fast path for an EnvelopeMessage; any other message type falls back to the
    * superclass's descriptor-driven merge.
    */
   public ProfileBuilder2 mergeFrom(Message other) {
      if (other instanceof EnvelopeMessage) {
         return this.mergeOther((EnvelopeMessage)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   /**
    * Returns at once for the shared default instance, which carries nothing to merge. Sub-messages
    * are merged recursively, while the name is replaced outright.
    */
   public ProfileBuilder2 mergeOther(EnvelopeMessage other) {
      if (other == EnvelopeMessage.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasRoot()) {
            this.mergeHeader(other.getRoot());
         }

         if (other.hasName()) {
            this.bitField |= 2;
            this.name = EnvelopeMessage.getLabelRaw(other);
            this.onChanged();
         }

         if (other.hasEnabled()) {
            this.mergeBody(other.getSettings());
         }

         // Keeps fields this schema does not recognise instead of silently discarding them.
         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   public final boolean isInitialized() {
      return true;
   }

   /**
    * If parsing fails with InvalidProtocolBufferException, whatever was decoded before the error
    * is still merged in the finally block before the exception propagates. If parsing throws any
    * other exception, parsedMessage stays null and nothing is merged.
    */
   public ProfileBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      EnvelopeMessage parsedMessage = null;

      try {
         parsedMessage = (EnvelopeMessage)EnvelopeMessage.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (EnvelopeMessage)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeOther(parsedMessage);
         }

      }

      return this;
   }

   public boolean hasRoot() {
      return (this.bitField & 1) == 1;
   }

   /**
    * Reads from whichever holder is active: the plain field, or the nested builder's current
    * message.
    */
   public Record getRoot() {
      if (this.headerBuilder == null) {
         return this.header;
      } else {
         return (Record)this.headerBuilder.getMessage();
      }
   }

   /**
    * A null value is rejected on the plain-field path; in builder mode the value goes to the
    * nested builder's setMessage.
    */
   public ProfileBuilder2 setHeader(Record value) {
      int flag = AgentState.builderFlag;
      if (this.headerBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.header = value;
         this.onChanged();
         if (flag != 0) {
            this.headerBuilder.setMessage(value);
         }
      } else {
         this.headerBuilder.setMessage(value);
      }

      this.bitField |= 1;
      return this;
   }

   /**
    * Builds the given builder immediately, so later edits to builderForValue do not reach this
    * envelope.
    */
   public ProfileBuilder2 setHeader(RecordBuilder9 builderForValue) {
      int flag = AgentState.builderFlag;
      if (this.headerBuilder == null) {
         this.header = builderForValue.build();
         this.onChanged();
         if (flag != 0) {
            this.headerBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.headerBuilder.setMessage(builderForValue.build());
      }

      this.bitField |= 1;
      return this;
   }

   /**
    * When a non-default header is already present, the two are merged field by field through a
    * Record builder. Otherwise the incoming value is stored as is: with the header unset,
    * mergeHeader(r) behaves like setHeader(r).
    */
   public ProfileBuilder2 mergeHeader(Record value) {
      int flag = AgentState.builderFlag;
      if (this.headerBuilder == null) {
         if ((this.bitField & 1) == 1 && this.header != Record.getDefaultInstance()) {
            this.header = Record.newBuilder(this.header).mergeFromRecord(value).buildPartial();
            if (flag != 0) {
               this.header = value;
            }
         } else {
            this.header = value;
         }

         this.onChanged();
         if (flag != 0) {
            this.headerBuilder.mergeFrom(value);
         }
      } else {
         this.headerBuilder.mergeFrom(value);
      }

      this.bitField |= 1;
      return this;
   }

   /**
    * Drops the header back to the default instance and clears bit 1.
    */
   public ProfileBuilder2 clearHeader() {
      int flag = AgentState.builderFlag;
      if (this.headerBuilder == null) {
         this.header = Record.getDefaultInstance();
         this.onChanged();
         if (flag != 0) {
            this.headerBuilder.clear();
         }
      } else {
         this.headerBuilder.clear();
      }

      this.bitField &= -2;
      return this;
   }

   /**
    * Marks the header as present even if the caller never edits the returned builder, and switches
    * the header into builder mode for good.
    */
   public RecordBuilder9 getHeaderBuilder() {
      this.bitField |= 1;
      this.onChanged();
      return (RecordBuilder9)this.ensureHeaderFieldBuilder().getBuilder();
   }

   public RecordOrBuilder getRootOrBuilder() {
      if (this.headerBuilder != null) {
         return (RecordOrBuilder)this.headerBuilder.getMessageOrBuilder();
      } else {
         return this.header;
      }
   }

   /**
    * Hands the current header to a new SingleFieldBuilder and nulls the plain field, so the
    * builder becomes the single holder of the value from now on.
    */
   private SingleFieldBuilder<Record, RecordBuilder9, RecordOrBuilder> ensureHeaderFieldBuilder() {
      if (this.headerBuilder == null) {
         this.headerBuilder = new SingleFieldBuilder(this.header, this.getParentForChildren(), this.isClean());
         this.header = null;
      }

      return this.headerBuilder;
   }

   public boolean hasName() {
      return (this.bitField & 2) == 2;
   }

   /**
    * Decodes a ByteString as UTF-8 once and caches the String, so repeated calls do not decode
    * again.
    */
   public String getName() {
      Object ref = this.name;
      if (!(ref instanceof String)) {
         String s = ((ByteString)ref).toStringUtf8();
         this.name = s;
         return s;
      } else {
         return (String)ref;
      }
   }

   /**
    * The reverse of getName: encodes a String to UTF-8 once and caches the ByteString.
    */
   public ByteString getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public ProfileBuilder2 setName(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.name = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Resets to the default instance's name rather than a literal, so the builder matches whatever
    * default the message type defines.
    */
   public ProfileBuilder2 clearName() {
      this.bitField &= -3;
      this.name = EnvelopeMessage.getDefaultInstance().getName();
      this.onChanged();
      return this;
   }

   public ProfileBuilder2 setName(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.name = value;
         this.onChanged();
         return this;
      }
   }

   /**
    * Reports bit 4, which is the body's presence bit, despite the method's name.
    */
   public boolean hasEnabled() {
      return (this.bitField & 4) == 4;
   }

   public SessionInfo getSettings() {
      if (this.bodyBuilder == null) {
         return this.body;
      } else {
         return (SessionInfo)this.bodyBuilder.getMessage();
      }
   }

   public ProfileBuilder2 setBody(SessionInfo value) {
      int flag = AgentState.builderFlag;
      if (this.bodyBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.body = value;
         this.onChanged();
         if (flag != 0) {
            this.bodyBuilder.setMessage(value);
         }
      } else {
         this.bodyBuilder.setMessage(value);
      }

      this.bitField |= 4;
      return this;
   }

   public ProfileBuilder2 setBody(TelemetryBatchBuilder builderForValue) {
      int flag = AgentState.builderFlag;
      if (this.bodyBuilder == null) {
         this.body = builderForValue.build();
         this.onChanged();
         if (flag != 0) {
            this.bodyBuilder.setMessage(builderForValue.build());
         }
      } else {
         this.bodyBuilder.setMessage(builderForValue.build());
      }

      this.bitField |= 4;
      return this;
   }

   /**
    * Mirrors mergeHeader for the body: a present, non-default body is merged field by field,
    * otherwise the value is stored directly.
    */
   public ProfileBuilder2 mergeBody(SessionInfo value) {
      int flag = AgentState.builderFlag;
      if (this.bodyBuilder == null) {
         if ((this.bitField & 4) == 4 && this.body != SessionInfo.getDefaultInstance()) {
            this.body = SessionInfo.newBuilderFromSession(this.body).mergeFromBatch(value).buildPartial();
            if (flag != 0) {
               this.body = value;
            }
         } else {
            this.body = value;
         }

         this.onChanged();
         if (flag != 0) {
            this.bodyBuilder.mergeFrom(value);
         }
      } else {
         this.bodyBuilder.mergeFrom(value);
      }

      this.bitField |= 4;
      return this;
   }

   public ProfileBuilder2 clearBody() {
      int flag = AgentState.builderFlag;
      if (this.bodyBuilder == null) {
         this.body = SessionInfo.getDefaultInstance();
         this.onChanged();
         if (flag != 0) {
            this.bodyBuilder.clear();
         }
      } else {
         this.bodyBuilder.clear();
      }

      this.bitField &= -5;
      return this;
   }

   /**
    * Like getHeaderBuilder: sets bit 4 and moves the body into builder mode permanently.
    */
   public TelemetryBatchBuilder getBodyBuilder() {
      this.bitField |= 4;
      this.onChanged();
      return (TelemetryBatchBuilder)this.ensureBodyFieldBuilder().getBuilder();
   }

   public ExtendedConfigOrBuilder getSettingsOrBuilder() {
      if (this.bodyBuilder != null) {
         return (ExtendedConfigOrBuilder)this.bodyBuilder.getMessageOrBuilder();
      } else {
         return this.body;
      }
   }

   /**
    * Moves the body value into a new SingleFieldBuilder and nulls body, so only the builder holds
    * it from then on.
    */
   private SingleFieldBuilder<SessionInfo, TelemetryBatchBuilder, ExtendedConfigOrBuilder> ensureBodyFieldBuilder() {
      if (this.bodyBuilder == null) {
         this.bodyBuilder = new SingleFieldBuilder(this.body, this.getParentForChildren(), this.isClean());
         this.body = null;
      }

      return this.bodyBuilder;
   }

   static ProfileBuilder2 newBuilder() {
      return create();
   }

   /**
    * Package-level entry point that builds a child builder attached to a parent; the marker
    * argument only selects this overload.
    */
   ProfileBuilder2(Object parent, BuilderMarker marker) {
      this(parent);
   }
}
