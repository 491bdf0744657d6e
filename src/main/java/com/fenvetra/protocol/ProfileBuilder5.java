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
 * Builder for InfoMessage. Presence is tracked in bitField0: bit 1 is config, 2 is name, 4 is
 * label, 8 is description. The string fields hold either a String or a ByteString and switch form
 * lazily on read.
 */
public final class ProfileBuilder5 extends GeneratedMessage.Builder<ProfileBuilder5> implements EntryOrBuilder4 {
    private int bitField0;
    private TaggedValue config = TaggedValue.obtainDefaultInstance();
    private SingleFieldBuilder<TaggedValue, FrameBuilder, ConfigRuleOrBuilder> configBuilder;
    private Object name = "";
    private Object label = "";
    private Object description = "";

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors4.getInfoMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors4.getInfoMessageFieldAccessorTable().ensureFieldAccessorsInitialized(InfoMessage.class, ProfileBuilder5.class);
    }

    private ProfileBuilder5() {
        maybeForceBuilderInitialization();
    }

    private ProfileBuilder5(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        // Builds the nested config builder eagerly only when the message class asks for field
        // builders.
        if (InfoMessage.usesFieldBuilders()) {
            internalGetConfigFieldBuilder();
        }
    }

    private static ProfileBuilder5 create() {
        return new ProfileBuilder5();
    }

    @Override
    public ProfileBuilder5 clear() {
        super.clear();
        if (this.configBuilder == null) {
            this.config = TaggedValue.obtainDefaultInstance();
            int i = AgentState.branchGuard;
            if (i != 0) {
                this.configBuilder.clear();
            }
        } else {
            this.configBuilder.clear();
        }
        // Masks -2, -3, -5 and -9 each clear one presence bit (1, 2, 4, 8), leaving bitField0 at
        // zero once all four fields are reset.
        this.bitField0 &= -2;
        this.name = "";
        this.bitField0 &= -3;
        this.label = "";
        this.bitField0 &= -5;
        this.description = "";
        this.bitField0 &= -9;
        return this;
    }

    @Override
    public ProfileBuilder5 clone() {
        // The copy is made through buildPartial, so an uninitialized builder can still be cloned
        // without an exception.
        return create().mergeProfile(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ProtoDescriptors4.getInfoMessageDescriptor();
    }

    @Override
    public InfoMessage getDefaultInstanceForType() {
        return InfoMessage.getDefaultInstance();
    }

    @Override
    public InfoMessage build() {
        // Unlike buildPartial, this rejects a message that reports itself uninitialized.
        InfoMessage buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public InfoMessage buildPartial() {
        // Copies builder state into a new message without checking required fields. Each presence
        // bit is carried over at the same position, so bitField0 of 0b1011 yields a message with
        // config, name and description present.
        InfoMessage infoMessage = new InfoMessage(this, (BuilderMarker) null);
        int i = this.bitField0;
        int i2 = 0;
        if ((i & 1) == 1) {
            i2 = 1;
        }
        if (this.configBuilder == null) {
            InfoMessage.assignSelector(infoMessage, this.config);
            if (AgentState.branchGuard != 0) {
                InfoMessage.assignSelector(infoMessage, (TaggedValue) this.configBuilder.build());
            }
        } else {
            InfoMessage.assignSelector(infoMessage, (TaggedValue) this.configBuilder.build());
        }
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        // The name field feeds the message's label slot, label feeds summary and description feeds
        // reference; mergeProfile reads them back in the same pairing.
        InfoMessage.assignLabel(infoMessage, this.name);
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        InfoMessage.assignSummary(infoMessage, this.label);
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        InfoMessage.assignReference(infoMessage, this.description);
        InfoMessage.assignPresenceBits(infoMessage, i2);
        onBuilt();
        return infoMessage;
    }

    @Override
    public ProfileBuilder5 mergeFrom(Message message) {
        if (message instanceof InfoMessage) {
            return mergeProfile((InfoMessage) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public ProfileBuilder5 mergeProfile(InfoMessage infoMessage) {
        // Merging the shared default instance is a no-op, which skips the field checks and the
        // unknown-field merge.
        if (infoMessage == InfoMessage.getDefaultInstance()) {
            return this;
        }
        if (infoMessage.hasSelector()) {
            mergeConfig(infoMessage.getSelector());
        }
        if (infoMessage.hasLabel()) {
            this.bitField0 |= 2;
            this.name = InfoMessage.labelOf(infoMessage);
            onChanged();
        }
        if (infoMessage.hasSummary()) {
            this.bitField0 |= 4;
            this.label = InfoMessage.summaryOf(infoMessage);
            onChanged();
        }
        if (infoMessage.hasReference()) {
            this.bitField0 |= 8;
            this.description = InfoMessage.referenceOf(infoMessage);
            onChanged();
        }
        // Unknown fields from the source are kept so they survive a round trip through this
        // builder.
        mergeUnknownFields(infoMessage.getUnknownFields());
        return this;
    }

    /**
     * Always true, so build never throws for missing fields of this message.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ProfileBuilder5 mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        InfoMessage infoMessage = null;
        try {
            infoMessage = (InfoMessage) InfoMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            infoMessage = (InfoMessage) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (infoMessage != null) {
                mergeProfile(infoMessage);
            }
        }
        return this;
    }

    public boolean hasConfig() {
        return (this.bitField0 & 1) == 1;
    }

    public TaggedValue getConfig() {
        SingleFieldBuilder<TaggedValue, FrameBuilder, ConfigRuleOrBuilder> singleFieldBuilder = this.configBuilder;
        return singleFieldBuilder == null ? this.config : (TaggedValue) singleFieldBuilder.getMessage();
    }

    /**
     * A null value throws a NullPointerException only on the plain-field path; presence bit 1 is
     * set whichever path runs.
     */
    public ProfileBuilder5 setConfig(TaggedValue taggedValue) {
        int i = AgentState.branchGuard;
        if (this.configBuilder != null) {
            this.configBuilder.setMessage(taggedValue);
        } else if (taggedValue == null) {
            throw null;
        } else {
            this.config = taggedValue;
            onChanged();
            if (i != 0) {
                this.configBuilder.setMessage(taggedValue);
            }
        }
        this.bitField0 |= 1;
        return this;
    }

    public ProfileBuilder5 setConfig(FrameBuilder frameBuilder) {
        if (this.configBuilder == null) {
            this.config = frameBuilder.build();
            onChanged();
            int i = AgentState.branchGuard;
            if (i != 0) {
                this.configBuilder.setMessage(frameBuilder.build());
            }
        } else {
            this.configBuilder.setMessage(frameBuilder.build());
        }
        this.bitField0 |= 1;
        return this;
    }

    public ProfileBuilder5 mergeConfig(TaggedValue taggedValue) {
        int i = AgentState.branchGuard;
        if (this.configBuilder == null) {
            // Merges field by field only when config is already present and not the shared default
            // instance. Otherwise the incoming value simply replaces it, so merging into an empty
            // builder never builds a copy.
            if ((this.bitField0 & 1) == 1 && this.config != TaggedValue.obtainDefaultInstance()) {
                this.config = TaggedValue.newBuilder(this.config).mergeFrom(taggedValue).buildPartial();
                if (i != 0) {
                    this.config = taggedValue;
                }
            } else {
                this.config = taggedValue;
            }
            onChanged();
            if (i != 0) {
                this.configBuilder.mergeFrom(taggedValue);
            }
        } else {
            this.configBuilder.mergeFrom(taggedValue);
        }
        this.bitField0 |= 1;
        return this;
    }

    /**
     * Clears presence bit 1 as well as the value, so hasConfig reports false afterwards.
     */
    public ProfileBuilder5 clearConfig() {
        int i = AgentState.branchGuard;
        if (this.configBuilder == null) {
            this.config = TaggedValue.obtainDefaultInstance();
            onChanged();
            if (i != 0) {
                this.configBuilder.clear();
            }
        } else {
            this.configBuilder.clear();
        }
        this.bitField0 &= -2;
        return this;
    }

    /**
     * Asking for the nested builder marks config as present even if nothing is then set on it, and
     * switches the field permanently to builder mode.
     */
    public FrameBuilder getConfigBuilder() {
        this.bitField0 |= 1;
        onChanged();
        return (FrameBuilder) internalGetConfigFieldBuilder().getBuilder();
    }

    public ConfigRuleOrBuilder getConfigOrBuilder() {
        SingleFieldBuilder<TaggedValue, FrameBuilder, ConfigRuleOrBuilder> singleFieldBuilder = this.configBuilder;
        return singleFieldBuilder != null ? (ConfigRuleOrBuilder) singleFieldBuilder.getMessageOrBuilder() : this.config;
    }

    private SingleFieldBuilder<TaggedValue, FrameBuilder, ConfigRuleOrBuilder> internalGetConfigFieldBuilder() {
        if (this.configBuilder == null) {
            // Creating the nested builder hands ownership of the current value to it; config is
            // nulled so every later read must go through configBuilder, which is why getConfig and
            // getConfigOrBuilder test configBuilder first.
            this.configBuilder = new SingleFieldBuilder<>(this.config, getParentForChildren(), isClean());
            this.config = null;
        }
        return this.configBuilder;
    }

    public boolean hasName() {
        return (this.bitField0 & 2) == 2;
    }

    /**
     * Decodes the UTF-8 bytes once and caches the String so later calls skip the conversion.
     */
    public String getName() {
        Object obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.name = stringUtf8;
        return stringUtf8;
    }

    /**
     * Encodes once and caches the ByteString; the field then keeps that form until getName is
     * called again.
     */
    public ByteString getNameBytes() {
        Object obj = this.name;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.name = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Null is rejected with a NullPointerException before any state changes.
     */
    public ProfileBuilder5 setName(String str) {
        if (str != null) {
            this.bitField0 |= 2;
            this.name = str;
            onChanged();
            return this;
        }
        throw null;
    }

    /**
     * Resets to the default instance's label value, since name is stored in that slot.
     */
    public ProfileBuilder5 clearName() {
        this.bitField0 &= -3;
        this.name = InfoMessage.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    public ProfileBuilder5 setName(ByteString byteString) {
        if (byteString != null) {
            this.bitField0 |= 2;
            this.name = byteString;
            onChanged();
            return this;
        }
        throw null;
    }

    public boolean hasLabel() {
        return (this.bitField0 & 4) == 4;
    }

    public String getLabel() {
        Object obj = this.label;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.label = stringUtf8;
        return stringUtf8;
    }

    public ByteString getLabelBytes() {
        Object obj = this.label;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.label = copyFromUtf8;
        return copyFromUtf8;
    }

    public ProfileBuilder5 setLabel(String str) {
        if (str != null) {
            this.bitField0 |= 4;
            this.label = str;
            onChanged();
            return this;
        }
        throw null;
    }

    /**
     * Resets to the default instance's summary value, since label is stored in that slot.
     */
    public ProfileBuilder5 clearLabel() {
        this.bitField0 &= -5;
        this.label = InfoMessage.getDefaultInstance().getSummary();
        onChanged();
        return this;
    }

    public ProfileBuilder5 setLabel(ByteString byteString) {
        if (byteString != null) {
            this.bitField0 |= 4;
            this.label = byteString;
            onChanged();
            return this;
        }
        throw null;
    }

    public boolean hasDescription() {
        return (this.bitField0 & 8) == 8;
    }

    public String getDescription() {
        Object obj = this.description;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.description = stringUtf8;
        return stringUtf8;
    }

    public ByteString getDescriptionBytes() {
        Object obj = this.description;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.description = copyFromUtf8;
        return copyFromUtf8;
    }

    public ProfileBuilder5 setDescription(String str) {
        if (str != null) {
            this.bitField0 |= 8;
            this.description = str;
            onChanged();
            return this;
        }
        throw null;
    }

    /**
     * Resets to the default instance's reference value, since description is stored in that slot.
     */
    public ProfileBuilder5 clearDescription() {
        this.bitField0 &= -9;
        this.description = InfoMessage.getDefaultInstance().getReference();
        onChanged();
        return this;
    }

    public ProfileBuilder5 setDescription(ByteString byteString) {
        if (byteString != null) {
            this.bitField0 |= 8;
            this.description = byteString;
            onChanged();
            return this;
        }
        throw null;
    }

    static ProfileBuilder5 newInstance() {
        return create();
    }

    ProfileBuilder5(Object builderParent, BuilderMarker builderMarker2) {
        this(builderParent);
    }
}
