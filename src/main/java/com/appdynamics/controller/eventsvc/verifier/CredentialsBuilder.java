/*
 * Accumulates two string fields for a StringPair message, a username and a password, and produces
 * the immutable message from them. Setters, merges and stream parsing all write into the same
 * fields and the presenceBits mask. buildPartial then copies the values and flags into a new
 * StringPair. build adds a check that both fields were set, and the accessors let callers read
 * either field as a String or as UTF-8 bytes.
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

public final class CredentialsBuilder extends GeneratedMessage.Builder<CredentialsBuilder> implements CredentialsOrBuilder {
    /**
     * Bit 0x1 records that username was set and bit 0x2 that password was set; both start clear,
     * so a fresh builder reports neither field present even though both hold "".
     */
    private int presenceBits;
    /**
     * Holds either a String or a ByteString; getName and getNameBytes convert it and store the
     * converted form back, so its runtime type follows whichever accessor ran last.
     */
    private Object username = "";
    private Object password = "";
    
    public static final Descriptors.Descriptor getDescriptor() {
        return VerifierProto.getFirstDescriptor();
    }
    
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return VerifierProto.getFirstAccessorTable().ensureFieldAccessorsInitialized(StringPair.class, CredentialsBuilder.class);
    }
    
    private CredentialsBuilder() {
        this.maybeForceBuilderInitialization();
    }
    
    private CredentialsBuilder(final Object parent) {
        super(BuilderParents.parent(parent));
        this.maybeForceBuilderInitialization();
    }
    
    private void maybeForceBuilderInitialization() {
        if (StringPair.isAlwaysUseFieldBuilders()) {
        }
    }
    
    private static CredentialsBuilder create() {
        return new CredentialsBuilder();
    }
    
    /**
     * The masks keep every bit except one: 0xFFFFFFFE clears username's flag 0x1 and 0xFFFFFFFD
     * clears password's flag 0x2.
     */
    public CredentialsBuilder clear() {
        super.clear();
        this.username = "";
        this.presenceBits &= 0xFFFFFFFE;
        this.password = "";
        this.presenceBits &= 0xFFFFFFFD;
        return this;
    }
    
    /**
     * Goes through a partial build and a merge; the merge copies only fields flagged present, so
     * unset fields stay at their defaults in the copy.
     */
    public CredentialsBuilder clone() {
        return create().mergeCredentials(this.buildPartial());
    }
    
    public Descriptors.Descriptor getDescriptorForType() {
        return VerifierProto.getFirstDescriptor();
    }
    
    public StringPair getDefaultInstanceForType() {
        return StringPair.getDefaultInstance();
    }
    
    /**
     * Throws when the built message reports itself uninitialized; this builder's own isInitialized
     * requires both fields, e.g. a username with no password fails here.
     */
    public StringPair build() {
        final StringPair v0 = this.buildPartial();
        if (v0.isInitialized()) {
            return v0;
        }
        throw newUninitializedMessageException(v0);
    }
    
    /**
     * Both values are always copied, but only the flags set here reach the message's bit field, so
     * the message's has-checks match the builder's; e.g. presenceBits 0x2 gives v3 = 0x2.
     */
    public StringPair buildPartial() {
        final StringPair v2 = new StringPair(this, null);
        int v3 = 0;
        if ((this.presenceBits & 0x1) == 0x1) {
            v3 |= 0x1;
        }
        StringPair.setName(v2, this.username);
        if ((this.presenceBits & 0x2) == 0x2) {
            v3 |= 0x2;
        }
        StringPair.setValue(v2, this.password);
        StringPair.setBitField0(v2, v3);
        this.onBuilt();
        return v2;
    }
    
    public CredentialsBuilder mergeFrom(final Message message) {
        if (message instanceof StringPair) {
            return this.mergeCredentials((StringPair)message);
        }
        super.mergeFrom(message);
        return this;
    }
    
    /**
     * The identity check against the default instance skips an empty merge. Fields present in
     * other overwrite this builder's values, absent ones leave them as they are, and the raw
     * stored form is copied so no UTF-8 conversion happens here.
     */
    public CredentialsBuilder mergeCredentials(final StringPair other) {
        if (other == StringPair.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            this.presenceBits |= 0x1;
            this.username = StringPair.getName(other);
            this.onChanged();
        }
        if (other.hasValue()) {
            this.presenceBits |= 0x2;
            this.password = StringPair.getValue(other);
            this.onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }
    
    public final boolean isInitialized() {
        return this.hasName() && this.hasValue();
    }
    
    /**
     * If parsing fails, the partly decoded message from the exception is merged in the finally
     * block before the exception propagates, so the builder keeps whatever was read up to the
     * failure.
     */
    public CredentialsBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        StringPair v0 = null;
        try {
            v0 = StringPair.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException ex) {
            v0 = (StringPair)ex.getUnfinishedMessage();
            throw ex;
        }
        finally {
            if (v0 != null) {
                this.mergeCredentials(v0);
            }
        }
        return this;
    }
    
    public boolean hasName() {
        return (this.presenceBits & 0x1) == 0x1;
    }
    
    /**
     * Example: username holds the bytes of "bob"; the first call decodes them, stores the String
     * "bob" and returns it, and later calls skip the decoding.
     */
    public String getName() {
        final Object ref = this.username;
        if (!(ref instanceof String)) {
            final ByteString bs = (ByteString)ref;
            return (String)(this.username = bs.toStringUtf8());
        }
        return (String)ref;
    }
    
    public ByteString getNameBytes() {
        final Object ref = this.username;
        if (ref instanceof String) {
            final ByteString v1 = ByteString.copyFromUtf8((String)ref);
            return (ByteString)(this.username = v1);
        }
        return (ByteString)ref;
    }
    
    /**
     * Null is rejected before any state changes, so a failed call leaves the flag and the value
     * untouched.
     */
    public CredentialsBuilder setUsername(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x1;
        this.username = value;
        this.onChanged();
        return this;
    }
    
    /**
     * Restores the default instance's value instead of a literal, along with clearing flag 0x1.
     */
    public CredentialsBuilder clearUsername() {
        this.presenceBits &= 0xFFFFFFFE;
        this.username = StringPair.getDefaultInstance().getName();
        this.onChanged();
        return this;
    }
    
    public CredentialsBuilder setUsernameBytes(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x1;
        this.username = value;
        this.onChanged();
        return this;
    }
    
    public boolean hasValue() {
        return (this.presenceBits & 0x2) == 0x2;
    }
    
    public String getValue() {
        final Object ref = this.password;
        if (!(ref instanceof String)) {
            final ByteString bs = (ByteString)ref;
            return (String)(this.password = bs.toStringUtf8());
        }
        return (String)ref;
    }
    
    public ByteString getValueBytes() {
        final Object ref = this.password;
        if (ref instanceof String) {
            final ByteString v1 = ByteString.copyFromUtf8((String)ref);
            return (ByteString)(this.password = v1);
        }
        return (ByteString)ref;
    }
    
    /**
     * Same contract as setUsername, but for flag 0x2 and the password field.
     */
    public CredentialsBuilder setPassword(final String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x2;
        this.password = value;
        this.onChanged();
        return this;
    }
    
    public CredentialsBuilder clearPassword() {
        this.presenceBits &= 0xFFFFFFFD;
        this.password = StringPair.getDefaultInstance().getValue();
        this.onChanged();
        return this;
    }
    
    public CredentialsBuilder setPasswordBytes(final ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presenceBits |= 0x2;
        this.password = value;
        this.onChanged();
        return this;
    }
    
    static CredentialsBuilder newBuilder() {
        return create();
    }
    
    // Lets the message class reach the private parent constructor.
    CredentialsBuilder(final Object parent, final BuilderMarker marker) {
        this(parent);
    }
}
