/*
 * Mutable builder for Endpoint with four string fields, each stored as either a String or a
 * ByteString. name_, host_ and path_ are required and use presence bits 0x1, 0x2 and 0x4; label_
 * is optional and uses bit 0x8. Setters set the bit and call onChanged, and the clear methods
 * restore the default instance's value and drop the bit. buildPartial copies values and bits into
 * a new Endpoint through its static setters. build and isInitialized require the three required
 * bits to be set. The mergeFrom overloads copy in only fields the other Endpoint has.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;

public final class NameInfoBuilder extends
        GeneratedMessage.Builder<NameInfoBuilder> implements
        EndpointOrBuilder {
    public static final Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor1();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table ties Endpoint to this builder for reflective field access and is set
        // up on first use.
        return ProtoDescriptors.getAccessorTable1().ensureFieldAccessorsInitialized(
                Endpoint.class, NameInfoBuilder.class);
    }

    private NameInfoBuilder() {
        super();
        initFields();
    }

    private NameInfoBuilder(Object parent) {
        // The parent object goes through BuilderParents.parent before it reaches the superclass
        // constructor.
        super(BuilderParents.parent(parent));
        initFields();
    }

    private void initFields() {
        if (Endpoint.shouldAlwaysUseFieldBuilders()) {
        }
    }

    private static NameInfoBuilder newBuilder() {
        return new NameInfoBuilder();
    }

    @Override
    public NameInfoBuilder clear() {
        // All four strings go back to "" and their presence bits are cleared, so a cleared builder
        // fails isInitialized.
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        host_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        path_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        label_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    @Override
    public NameInfoBuilder clone() {
        // The copy goes through buildPartial and then a merge, so only fields whose presence bits
        // are set carry over.
        return newBuilder().mergeFromEndpoint(buildPartial());
    }

    @Override
    public Descriptor getDescriptorForType() {
        return ProtoDescriptors.getDescriptor1();
    }

    @Override
    public Endpoint getDefaultInstanceForType() {
        return Endpoint.getDefaultInstance();
    }

    @Override
    public Endpoint build() {
        Endpoint result = buildPartial();
        // Throws an UninitializedMessageException when the built Endpoint fails its own
        // initialization check. buildPartial skips this check.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public Endpoint buildPartial() {
        Endpoint result = new Endpoint(this, null);
        // Values are copied whether or not they are set, but presence bits are copied only when
        // set. For example, a bitField0_ of 0x7 gives the result bits 0x7, and label_ is copied as
        // "" with bit 0x8 clear.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // Each field is passed in its stored form, either String or ByteString, with no
        // conversion.
        Endpoint.setName(result, name_);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        Endpoint.setHost(result, host_);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        Endpoint.setPath(result, path_);
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        Endpoint.setLabel(result, label_);
        Endpoint.setBitField0(result, to_bitField0_);
        // Tells the superclass that a message was built, which it uses when it notifies a parent
        // builder of changes.
        onBuilt();
        return result;
    }

    @Override
    public NameInfoBuilder mergeFrom(Message other) {
        // An Endpoint takes the field-by-field path. Any other message goes through the
        // superclass's reflective merge.
        if (other instanceof Endpoint) {
            return mergeFromEndpoint((Endpoint) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public NameInfoBuilder mergeFromEndpoint(Endpoint other) {
        // The default instance has no fields set, so merging it would change nothing.
        if (other == Endpoint.getDefaultInstance())
            return this;
        if (other.hasName()) {
            bitField0_ |= 0x00000001;
            // Raw stored forms are copied, so merging does no UTF-8 conversion.
            name_ = Endpoint.getNameRaw(other);
            onChanged();
        }
        if (other.hasHost()) {
            bitField0_ |= 0x00000002;
            host_ = Endpoint.getHostRaw(other);
            onChanged();
        }
        if (other.hasPath()) {
            bitField0_ |= 0x00000004;
            path_ = Endpoint.getPathRaw(other);
            onChanged();
        }
        if (other.hasLabel()) {
            bitField0_ |= 0x00000008;
            label_ = Endpoint.getLabelRaw(other);
            onChanged();
        }
        // Unknown fields are merged into the existing set, not replaced.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // All three required bits must be set, and the optional label is ignored. With only name
        // and host set, this returns false and build() throws.
        boolean init = true;
        init &= hasName();
        init &= hasHost();
        init &= hasPath();
        return init;
    }

    @Override
    public NameInfoBuilder mergeFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Endpoint parsedMessage = null;
        try {
            // If parsing fails, the finally block still merges the fields read before the error,
            // and then the exception propagates.
            parsedMessage = Endpoint.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Endpoint) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFromEndpoint(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Presence bits: 0x1 for name_, 0x2 for host_, 0x4 for path_ and 0x8 for label_.
     */
    private int bitField0_;

    // field 1 (required), held as String or ByteString
    private Object name_ = "";

    public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public String getName() {
        // Reading as a String decodes UTF-8 once and caches the String back into name_. The Bytes
        // getter does the reverse.
        Object ref = name_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public NameInfoBuilder setName(String value) {
        // Null is rejected with a NullPointerException. An empty string is accepted and still
        // satisfies the required-field check.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
    }

    public NameInfoBuilder clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the default instance's name and drops bit 0x1, so isInitialized becomes false
        // until the name is set again.
        name_ = Endpoint.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public NameInfoBuilder setName(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
    }

    // field 2 (required), held as String or ByteString
    private Object host_ = "";

    public boolean hasHost() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public String getHost() {
        // host_ switches between String and ByteString in the same way as name_, caching the last
        // form requested.
        Object ref = host_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            host_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getHostBytes() {
        Object ref = host_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            host_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * This writes host_ and presence bit 0x2, which hasHost and getHost read.
     */
    public NameInfoBuilder setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        host_ = value;
        onChanged();
        return this;
    }

    /**
     * Drops host_'s bit 0x2, so isInitialized becomes false until host_ is set again.
     */
    public NameInfoBuilder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000002);
        host_ = Endpoint.getDefaultInstance().getHost();
        onChanged();
        return this;
    }

    public NameInfoBuilder setTitle(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        host_ = value;
        onChanged();
        return this;
    }

    // field 3 (required), held as String or ByteString
    private Object path_ = "";

    public boolean hasPath() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public String getPath() {
        // path_ switches between String and ByteString in the same way as name_, caching the last
        // form requested.
        Object ref = path_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            path_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getPathBytes() {
        Object ref = path_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            path_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public NameInfoBuilder setPath(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        path_ = value;
        onChanged();
        return this;
    }

    public NameInfoBuilder clearPath() {
        // Drops bit 0x4, so isInitialized becomes false until the path is set again.
        bitField0_ = (bitField0_ & ~0x00000004);
        path_ = Endpoint.getDefaultInstance().getPath();
        onChanged();
        return this;
    }

    public NameInfoBuilder setPath(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        path_ = value;
        onChanged();
        return this;
    }

    // field 4 (optional), held as String or ByteString
    private Object label_ = "";

    public boolean hasLabel() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public String getLabel() {
        Object ref = label_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            label_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    public ByteString getLabelBytes() {
        Object ref = label_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            label_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * This writes label_ and presence bit 0x8, which hasLabel and getLabel read. The field is
     * optional, so it does not affect isInitialized.
     */
    public NameInfoBuilder setComment(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        label_ = value;
        onChanged();
        return this;
    }

    public NameInfoBuilder clearComment() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Restores the default instance's label and drops bit 0x8.
        label_ = Endpoint.getDefaultInstance().getLabel();
        onChanged();
        return this;
    }

    public NameInfoBuilder setComment(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        label_ = value;
        onChanged();
        return this;
    }

    /**
     * Package-level factory for an unparented builder.
     */
    static NameInfoBuilder create() {
        return newBuilder();
    }

    NameInfoBuilder(Object parent, BuilderTag marker) {
        // The marker argument is ignored.
        this(parent);
    }
}
