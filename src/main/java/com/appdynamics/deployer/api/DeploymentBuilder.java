/*
 * Accumulates three string fields of a Deployment, name, version and path, and records in bitField
 * which of them were set. Each field is stored as a String or a ByteString, and the getters switch
 * its form lazily. Setters and clear methods update a value and its bit and call onChanged.
 * buildPartial transfers the three values and the set bits into a new message, and build adds an
 * initialization check. mergeFrom, whether from another Deployment or from a coded stream,
 * overwrites only the fields the source has set. A stream is parsed into a Deployment first, and
 * even a partly parsed one is merged when parsing fails.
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

public final class DeploymentBuilder extends GeneratedMessage.Builder<DeploymentBuilder> implements DeploymentOrBuilder
{
    // bit 0x1 = name, 0x2 = version, 0x4 = path
    private int bitField; private Object name; private Object version; private Object path;
    
    public static final Descriptors.Descriptor getDescriptor() {
        return ApiDescriptors.getThirteenthMessageDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ApiDescriptors.getThirteenthMessageAccessorTable().ensureFieldAccessorsInitialized(Deployment.class, DeploymentBuilder.class);
    }

    /**
     * All three fields start as empty strings with no bits set.
     */
    private DeploymentBuilder() {
        this.name = "";
        this.version = "";
        this.path = "";
        initFields();
    }
    
    DeploymentBuilder(Object parent)
    {
        super(BuilderParents.parent(parent));
        this.name = "";
        this.version = "";
        this.path = "";
        initFields();
    }
    
    private void initFields() {
        if (Deployment.usesFieldBuilders())
        {
        }
    }

    static DeploymentBuilder create()
    {
        return new DeploymentBuilder();
    }

    public DeploymentBuilder clear()
    {
        super.clear();
        this.name = "";
        // Each mask clears exactly one bit: 0xFFFFFFFE drops 0x1, 0xFFFFFFFD drops 0x2 and
        // 0xFFFFFFFB drops 0x4. Starting from bitField 0x7, the three steps leave 0.
        this.bitField &= 0xFFFFFFFE;
        this.version = "";
        this.bitField &= 0xFFFFFFFD;
        this.path = "";
        this.bitField &= 0xFFFFFFFB;
        return this;
    }

    public DeploymentBuilder clone()
    {
        // The copy comes from a partial build, so no initialization check runs, and the field
        // values and set bits carry over.
        return create().mergeFrom(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
        return ApiDescriptors.getThirteenthMessageDescriptor();
    }

    public Deployment getDefaultInstanceForType()
    {
        return Deployment.getDefaultInstance();
    }

    public Deployment build()
    {
        Deployment result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public Deployment buildPartial()
    {
        Deployment result = new Deployment(this);
        // Each bit is copied only if set, but all three values are assigned regardless. For
        // bitField 0x5 the result gets 0x5, and version is copied but marked unset.
        int from_bitField = this.bitField;int to_bitField = 0;
        if ((from_bitField & 0x1) == 1) {
            to_bitField |= 0x1;
        }
        Deployment.assignName(result, this.name);
        if ((from_bitField & 0x2) == 2) {
            to_bitField |= 0x2;
        }
        Deployment.assignVersion(result, this.version);
        if ((from_bitField & 0x4) == 4) {
            to_bitField |= 0x4;
        }
        Deployment.assignPath(result, this.path);
        Deployment.assignBitField(result, to_bitField);
        onBuilt();
        return result;
    }

    public DeploymentBuilder mergeFrom(Message other)
    {
        if ((other instanceof Deployment)) {
            return mergeFrom((Deployment)other);
        }
        super.mergeFrom(other);
        return this;
    }

    public DeploymentBuilder mergeFrom(Deployment other)
    {
        // Merging the shared default instance returns at once without touching any field.
        if (other == Deployment.getDefaultInstance()) return this;
        // A present field in other replaces the current value, and an absent one leaves it alone.
        // Merging a message with only path set into a builder holding a name keeps the name and
        // sets the path.
        if (other.hasName()) {
            this.bitField |= 0x1;
            this.name = Deployment.nameRef(other);
            onChanged();
        }
        if (other.hasVersion()) {
            this.bitField |= 0x2;
            this.version = Deployment.versionRef(other);
            onChanged();
        }
        if (other.hasPath()) {
            this.bitField |= 0x4;
            this.path = Deployment.pathRef(other);
            onChanged();
        }
        // Unknown fields from other are merged in too, so they are not dropped from the builder.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    public DeploymentBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Deployment parsedMessage = null;
        try {
            // On a parse failure, the unfinished message is recovered from the exception and still
            // merged in the finally block before the exception is rethrown.
            parsedMessage = (Deployment)Deployment.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Deployment)e.getUnfinishedMessage();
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
     * A ByteString is decoded as UTF-8 on the first read, and the String is written back so later
     * reads skip decoding.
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
     * A String is encoded to UTF-8 once and replaced by the ByteString, so the field's stored form
     * follows whichever getter ran last.
     */
    public ByteString getNameBytes() {
        Object ref = this.name;
        if ((ref instanceof String)) {
            this.name = ByteString.copyFromUtf8((String)ref);
            return (ByteString)this.name;
        }
        return (ByteString)ref;
    }

    public DeploymentBuilder setName(String value)
    {
        // Null is rejected before the bit or value changes, so a failed call leaves the builder as
        // it was.
        if (value == null) throw new NullPointerException();
        this.bitField |= 0x1;
        this.name = value;
        onChanged();
        return this;
    }

    public DeploymentBuilder clearName()
    {
        this.bitField &= 0xFFFFFFFE;
        // The default instance's name is restored rather than a literal, and bit 0x1 is cleared so
        // hasName returns false.
        this.name = Deployment.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public DeploymentBuilder setName(ByteString value)
    {
        // The bytes are kept as given, and decoding is deferred until getName.
        if (value == null) throw new NullPointerException();
        this.bitField |= 0x1;
        this.name = value;
        onChanged();
        return this;
    }

    public boolean hasVersion()
    {
        return (this.bitField & 0x2) == 2;
    }

    public String getVersion() {
        Object ref = this.version;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.version = s;
            return s;
        }
        return (String)ref;
    }

    public ByteString getVersionBytes() {
        Object ref = this.version;
        if ((ref instanceof String)) {
            this.version = ByteString.copyFromUtf8((String)ref);
            return (ByteString)this.version;
        }
        return (ByteString)ref;
    }

    public DeploymentBuilder setVersion(String value)
    {
        if (value == null) throw new NullPointerException();
        this.bitField |= 0x2;
        this.version = value;
        onChanged();
        return this;
    }

    public DeploymentBuilder clearVersion()
    {
        this.bitField &= 0xFFFFFFFD;
        // This restores the default instance's version after dropping bit 0x2.
        this.version = Deployment.getDefaultInstance().getVersion();
        onChanged();
        return this;
    }

    public DeploymentBuilder setVersion(ByteString value)
    {
        if (value == null) throw new NullPointerException();
        this.bitField |= 0x2;
        this.version = value;
        onChanged();
        return this;
    }

    public boolean hasPath()
    {
        // Bit 0x4 is compared with 4, not 1, because the masked value keeps the bit in place.
        return (this.bitField & 0x4) == 4;
    }

    public String getPath() {
        Object ref = this.path;
        if (!(ref instanceof String)) {
            String s = ((ByteString)ref).toStringUtf8();
            this.path = s;
            return s;
        }
        return (String)ref;
    }

    public ByteString getPathBytes() {
        Object ref = this.path;
        if ((ref instanceof String)) {
            this.path = ByteString.copyFromUtf8((String)ref);
            return (ByteString)this.path;
        }
        return (ByteString)ref;
    }

    public DeploymentBuilder setPath(String value)
    {
        if (value == null) throw new NullPointerException();
        this.bitField |= 0x4;
        this.path = value;
        onChanged();
        return this;
    }

    public DeploymentBuilder clearPath()
    {
        this.bitField &= 0xFFFFFFFB;
        // This restores the default instance's path after mask 0xFFFFFFFB drops bit 0x4.
        this.path = Deployment.getDefaultInstance().getPath();
        onChanged();
        return this;
    }

    public DeploymentBuilder setPath(ByteString value)
    {
        if (value == null) throw new NullPointerException();
        this.bitField |= 0x4;
        this.path = value;
        onChanged();
        return this;
    }
}
