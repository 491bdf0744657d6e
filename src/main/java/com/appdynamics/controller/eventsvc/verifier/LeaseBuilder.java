/*
 * Accumulates a token string and an expiry timestamp for a VerificationHandle message and builds
 * the immutable message from them. Setters, merges and stream parsing write into the same two
 * fields and a presenceBits mask. buildPartial copies the values and flags into a new
 * VerificationHandle. build also requires both fields, and the token can be read as a String or as
 * UTF-8 bytes.
 */
package com.appdynamics.controller.eventsvc.verifier;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class LeaseBuilder extends GeneratedMessage.Builder<LeaseBuilder> implements ValueOrBuilder {
    /**
     * Bit 0x1 flags tokenValue as set and bit 0x2 flags expiresAt; both start clear.
     */
    private int presenceBits;
    /**
     * Holds a String or a ByteString; getName and getNameBytes convert it and cache the converted
     * form in this field.
     */
    private Object tokenValue = "";
    private long expiresAt;
    
    public static final Descriptors.Descriptor getDescriptor() {
        return VerifierProto.getThirdDescriptor();
    }
    
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return VerifierProto.getThirdAccessorTable().ensureFieldAccessorsInitialized(VerificationHandle.class, LeaseBuilder.class);
    }
    
    private LeaseBuilder() {
        this.maybeForceBuilderInitialization();
    }
    
    private LeaseBuilder(final Object parent) {
        super(BuilderParents.parent(parent));
        this.maybeForceBuilderInitialization();
    }
    
    private void maybeForceBuilderInitialization() {
        if (VerificationHandle.usesFieldBuilders()) {
        }
    }
    
    private static LeaseBuilder create() {
        return new LeaseBuilder();
    }
    
    /**
     * 0xFFFFFFFE clears the token flag 0x1 and 0xFFFFFFFD clears the expiry flag 0x2, leaving the
     * other bits alone.
     */
    public LeaseBuilder clear() {
        super.clear();
        this.tokenValue = "";
        this.presenceBits &= 0xFFFFFFFE;
        this.expiresAt = 0L;
        this.presenceBits &= 0xFFFFFFFD;
        return this;
    }
    
    public LeaseBuilder clone() {
        return create().mergeLease(this.buildPartial());
    }
    
    public Descriptors.Descriptor getDescriptorForType() {
        return VerifierProto.getThirdDescriptor();
    }
    
    public VerificationHandle getDefaultInstanceForType() {
        return VerificationHandle.getDefaultInstance();
    }
    
    public VerificationHandle build() {
        final VerificationHandle v0 = this.buildPartial();
        if (v0.isInitialized()) {
            return v0;
        }
        throw newUninitializedMessageException(v0);
    }
    
    /**
     * Both values are always copied, but only set flags reach the message; e.g. after only
     * setExpiresAt, v3 is 0x2 and the empty token reads as absent.
     */
    public VerificationHandle buildPartial() {
        final VerificationHandle v2 = new VerificationHandle(this, null);
        int v3 = 0;
        if ((this.presenceBits & 0x1) == 0x1) {
            v3 |= 0x1;
        }
        VerificationHandle.setValue(v2, this.tokenValue);
        if ((this.presenceBits & 0x2) == 0x2) {
            v3 |= 0x2;
        }
        VerificationHandle.setTimestamp(v2, this.expiresAt);
        VerificationHandle.setBitField(v2, v3);
        this.onBuilt();
        return v2;
    }
    
    public LeaseBuilder mergeFrom(final Message message) {
        if (message instanceof VerificationHandle) {
            return this.mergeLease((VerificationHandle)message);
        }
        super.mergeFrom(message);
        return this;
    }
    
    /**
     * Present fields in other overwrite this builder's values; the token is copied raw and flagged
     * directly, while the timestamp goes through setExpiresAt.
     */
    public LeaseBuilder mergeLease(final VerificationHandle other) {
        if (other == VerificationHandle.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            this.presenceBits |= 0x1;
            this.tokenValue = VerificationHandle.getValue(other);
            this.onChanged();
        }
        if (other.hasTimestamp()) {
            this.setExpiresAt(other.getTimestamp());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }
    
    /**
     * Both fields are required; e.g. a token with no expiry makes build throw.
     */
    public final boolean isInitialized() {
        return this.hasName() && this.hasTimestamp();
    }
    
    /**
     * A failed parse still merges the partly decoded message in the finally block before the
     * exception reaches the caller.
     */
    public LeaseBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        VerificationHandle v0 = null;
        try {
            v0 = VerificationHandle.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException ex) {
            v0 = (VerificationHandle)ex.getUnfinishedMessage();
            throw ex;
        }
        finally {
            if (v0 != null) {
                this.mergeLease(v0);
            }
        }
        return this;
    }
    
    public boolean hasName() {
        return (this.presenceBits & 0x1) == 0x1;
    }
    
    public String getName() {
        final Object ref = this.tokenValue;
        if (!(ref instanceof String)) {
            final ByteString bs = (ByteString)ref;
            return (String)(this.tokenValue = bs.toStringUtf8());
        }
        return (String)ref;
    }
    
    /**
     * A String token is encoded to UTF-8 once and the ByteString is cached; e.g. "abc" becomes
     * three bytes.
     */
    public ByteString getNameBytes() {
        final Object ref = this.tokenValue;
        if (ref instanceof String) {
            final ByteString v1 = ByteString.copyFromUtf8((String)ref);
            return (ByteString)(this.tokenValue = v1);
        }
        return (ByteString)ref;
    }
    
    public LeaseBuilder setTokenValue(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x1;
        this.tokenValue = value;
        this.onChanged();
        return this;
    }
    
    /**
     * Resets to the default instance's token value and clears flag 0x1.
     */
    public LeaseBuilder clearTokenValue() {
        this.presenceBits &= 0xFFFFFFFE;
        this.tokenValue = VerificationHandle.getDefaultInstance().getName();
        this.onChanged();
        return this;
    }
    
    public LeaseBuilder setTokenValueBytes(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x1;
        this.tokenValue = value;
        this.onChanged();
        return this;
    }
    
    public boolean hasTimestamp() {
        return (this.presenceBits & 0x2) == 0x2;
    }
    
    public long getTimestamp() {
        return this.expiresAt;
    }
    
    /**
     * Any long is accepted, including 0 and negative values. A set 0 differs from a cleared field
     * only by flag 0x2.
     */
    public LeaseBuilder setExpiresAt(final long value) {
        this.presenceBits |= 0x2;
        this.expiresAt = value;
        this.onChanged();
        return this;
    }
    
    public LeaseBuilder clearExpiresAt() {
        this.presenceBits &= 0xFFFFFFFD;
        this.expiresAt = 0L;
        this.onChanged();
        return this;
    }
    
    static LeaseBuilder newBuilder() {
        return create();
    }
    
    // Lets the message class reach the private parent constructor.
    LeaseBuilder(final Object parent, final BuilderMarker marker) {
        this(parent);
    }
}
