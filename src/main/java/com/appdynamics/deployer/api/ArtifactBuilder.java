/*
 * Accumulates the two string fields of a DeployerMessage, name and a value held in the field
 * version, and records in bitField which of them were set. Setters, clear methods and the three
 * mergeFrom overloads all update the same string-or-bytes fields and presence bits, and call
 * onChanged after each edit. buildPartial copies both values and the set bits into a new message,
 * and build adds an initialization check on the result. Stream input is parsed into a message
 * first and then merged field by field, so fields set in the input overwrite those held here.
 */
package com.appdynamics.deployer.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class ArtifactBuilder extends GeneratedMessage.Builder<ArtifactBuilder> implements DeployerMessageOrBuilder
{
    // bit 0x1 = name, 0x2 = version
    private int bitField; private Object name; private Object version;
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getEleventhMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getEleventhMessageAccessorTable().ensureFieldAccessorsInitialized(DeployerMessage.class, ArtifactBuilder.class);
    }

    /**
     * Both fields start as empty strings with no presence bits set.
     */
    private ArtifactBuilder() {
        this.name = "";
        this.version = "";
        initFields();
    }
    
    ArtifactBuilder(Object parent)
    {
        super(BuilderParents.parent(parent));
        this.name = "";
        this.version = "";
        initFields();
    }
    
    private void initFields() {
        if (DeployerMessage.shouldAlwaysUseFieldBuilders())
        {
        }
    }

    static ArtifactBuilder create()
    {
        return new ArtifactBuilder();
    }

    public ArtifactBuilder clear()
    {
        super.clear();
        this.name = "";
        // The mask 0xFFFFFFFE clears only bit 0x1, the name bit, and 0xFFFFFFFD below clears only
        // bit 0x2.
        this.bitField &= 0xFFFFFFFE;
        this.version = "";
        this.bitField &= 0xFFFFFFFD;
        return this;
    }

    public ArtifactBuilder clone()
    {
        // The copy is made from a partial build, so no initialization check runs, and the field
        // values and set bits carry over.
        return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
        return ApiDescriptors.getEleventhMessageDescriptor();
    }

    public DeployerMessage getDefaultInstanceForType()
    {
        return DeployerMessage.getDefaultInstance();
    }

    public DeployerMessage build()
    {
        DeployerMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public DeployerMessage buildPartial()
    {
        DeployerMessage result = new DeployerMessage(this, null);
        // Only the presence bits are gated on bitField, while both values are copied regardless.
        // For bitField 0x2, to_bitField becomes 0x2, and name is copied but marked absent.
        int from_bitField = this.bitField;int to_bitField = 0;
        if ((from_bitField & 0x1) == 1) {
            to_bitField |= 0x1;
        }
        DeployerMessage.setNameField(result, this.name);
        if ((from_bitField & 0x2) == 2) {
            to_bitField |= 0x2;
        }
        DeployerMessage.setValueField(result, this.version);
        DeployerMessage.setBitFieldValue(result, to_bitField);
        onBuilt();
        return result;
    }

    public ArtifactBuilder mergeFrom(Message other)
    {
        if ((other instanceof DeployerMessage)) {
            return mergeFrom((DeployerMessage)other);
        }
        super.mergeFrom(other);
        return this;
    }

    public ArtifactBuilder mergeFrom(DeployerMessage other)
    {
        // Merging the shared default instance is a no-op and skips the field checks.
        if (other == DeployerMessage.getDefaultInstance()) return this;
        // A field is taken from other only if other reports it present, and it replaces the
        // current value rather than combining with it. Absent fields leave this builder's values
        // untouched.
        if (other.hasName()) {
            this.bitField |= 0x1;
            this.name = DeployerMessage.getNameField(other);
            onChanged();
        }
        if (other.hasValue()) {
            this.bitField |= 0x2;
            this.version = DeployerMessage.getValueField(other);
            onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized()
    {
        // The builder reports itself complete in every state.
        return true;
    }

    public ArtifactBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        DeployerMessage parsedMessage = null;
        try {
            // If parsing fails partway, the finally block still merges whatever was read before
            // the exception propagates, so a failed call can leave the builder partly updated.
            parsedMessage = (DeployerMessage)DeployerMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (DeployerMessage)e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public boolean hasName()
    {
        return (this.bitField & 0x1) == 1;
    }

    /**
     * A ByteString is decoded as UTF-8 on the first read, and the String is cached back into the
     * field so later reads skip decoding.
     */
    public String getName() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.name = s;
            return s;
        }
        return (String)ref;
    }

    /**
     * This is the reverse conversion: a String is encoded to UTF-8 once and replaced by the
     * ByteString, so the stored form depends on which getter ran last.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if ((ref instanceof String)) {
            this.name = ByteString.copyFromUtf8((String)ref);
            return (ByteString)this.name;
        }
        return (ByteString)ref;
    }

    public ArtifactBuilder setName(String value)
    {
        // Null is rejected before the bit is set, so a failed call leaves presence and value
        // unchanged.
        if (value == null) throw new NullPointerException();
        this.bitField |= 0x1;
        this.name = value;
        onChanged();
        return this;
    }

    public ArtifactBuilder clearName()
    {
        this.bitField &= 0xFFFFFFFE;
        // The value comes from the default instance rather than a literal, and bit 0x1 is dropped
        // so hasName returns false.
        this.name = DeployerMessage.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public ArtifactBuilder setName(ByteString value)
    {
        if (value == null) throw new NullPointerException();
        this.bitField |= 0x1;
        // The bytes are stored as given and are only decoded when getName runs.
        this.name = value;
        onChanged();
        return this;
    }

    public boolean hasValue()
    {
        return (this.bitField & 0x2) == 2;
    }

    public String getValue() {
        Object ref = this.version;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.version = s;
            return s;
        }
        return (String)ref;
    }

    public ByteString getValueBytes() {
        Object ref = this.version;
        if ((ref instanceof String)) {
            this.version = ByteString.copyFromUtf8((String)ref);
            return (ByteString)this.version;
        }
        return (ByteString)ref;
    }

    public ArtifactBuilder setValue(String value)
    {
        if (value == null) throw new NullPointerException();
        this.bitField |= 0x2;
        this.version = value;
        onChanged();
        return this;
    }

    public ArtifactBuilder clearValue()
    {
        this.bitField &= 0xFFFFFFFD;
        // As with clearName, this restores the default instance's value and drops bit 0x2.
        this.version = DeployerMessage.getDefaultInstance().getValue();
        onChanged();
        return this;
    }

    public ArtifactBuilder setValue(ByteString value)
    {
        if (value == null) throw new NullPointerException();
        this.bitField |= 0x2;
        this.version = value;
        onChanged();
        return this;
    }
}
