/*
 * Builder for TextMessage, whose one optional string field is held in text, with its presence in
 * bit 0 of bitField0_. The text field holds either a String or a ByteString; getText and
 * getTextBytes convert it and cache the converted form in place. buildPartial copies the value and
 * the presence bit into a new TextMessage. Parsing, merging and cloning all go through
 * mergeStringValueMessage, which copies the text only when the source has it.
 */
package com.fenvetra.ee.rest.controller;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

public final class StringValueBuilder extends GeneratedMessage.Builder<StringValueBuilder> implements TextMessageOrBuilder {
    /**
     * Bit 0 is set once text has been set or merged, and hasText reads it.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString, whichever form was last stored or asked for.
     */
    private Object text;

    public static final Descriptors.Descriptor getDescriptor() {
        return ControllerProto2.getPageListDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControllerProto2.getPageListAccessorTable().ensureFieldAccessorsInitialized(TextMessage.class, StringValueBuilder.class);
    }

    private StringValueBuilder() {
        this.text = "";
        initFields();
    }

    /**
     * Child-builder form: the parent handed to the superclass lets onChanged report edits to an
     * enclosing builder.
     */
    private StringValueBuilder(Object builderParent) {
        super(BuilderParents.parent(builderParent));
        this.text = "";
        initFields();
    }

    private void initFields() {
        TextMessage.shouldUseFieldBuilders();
    }

    private static StringValueBuilder create() {
        return new StringValueBuilder();
    }

    @Override
    public StringValueBuilder clear() {
        super.clear();
        this.text = "";
        // The text goes back to "" and its presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    @Override
    public StringValueBuilder clone() {
        // Clones through a built snapshot, so the new builder starts with the same text and
        // presence bit.
        return create().mergeStringValueMessage(buildPartial());
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return ControllerProto2.getPageListDescriptor();
    }

    @Override
    public TextMessage getDefaultInstanceForType() {
        return TextMessage.getDefaultInstance();
    }

    @Override
    public TextMessage build() {
        TextMessage buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    @Override
    public TextMessage buildPartial() {
        TextMessage textMessage = new TextMessage(this, null);
        int i = this.bitField0_;
        int i2 = 0;

        // The presence bit is copied as 1 or 0. For example, after setValue("a") the message gets
        // "a" with bit 1; after clearValue it gets the default text with bit 0.
        if ((i & 1) == 1) {
            i2 = 1;
        }
        TextMessage.setText(textMessage, this.text);
        TextMessage.setBitField(textMessage, i2);
        onBuilt();
        return textMessage;
    }

    @Override
    public StringValueBuilder mergeFrom(Message message) {
        if (message instanceof TextMessage) {
            return mergeStringValueMessage((TextMessage) message);
        }
        super.mergeFrom(message);
        return this;
    }

    public StringValueBuilder mergeStringValueMessage(TextMessage textMessage) {
        // Merging the default instance is detected by identity and changes nothing.
        if (textMessage == TextMessage.getDefaultInstance()) {
            return this;
        }
        // Only text that is present overwrites. Absent text in the source leaves this builder's
        // value and bit as they were.
        if (textMessage.hasText()) {
            this.bitField0_ |= 1;
            this.text = TextMessage.getText(textMessage);
            onChanged();
        }
        mergeUnknownFields(textMessage.getUnknownFields());
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public StringValueBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        TextMessage textMessage = null;
        try {
            // On a parse error, the partly read message is still merged in the finally block
            // before the exception propagates.
            try {
                TextMessage textMessage2 = (TextMessage) TextMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                textMessage = textMessage2;
            } catch (InvalidProtocolBufferException e) {
                textMessage = (TextMessage) e.getUnfinishedMessage();
                throw e;
            }
        } finally {
            if (textMessage != null) {
                mergeStringValueMessage(textMessage);
            }
        }
        return this;
    }

    public boolean hasText() {
        return (this.bitField0_ & 1) == 1;
    }

    public String getText() {
        Object obj = this.text;
        // A ByteString is decoded as UTF-8 and cached as a String, so later calls skip the
        // decoding.
        if (!(obj instanceof String)) {
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.text = stringUtf8;
            return stringUtf8;
        }
        return (String) obj;
    }

    public ByteString getTextBytes() {
        Object obj = this.text;
        // A String is encoded as UTF-8 and cached as a ByteString, the reverse of getText.
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.text = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    public StringValueBuilder setValue(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        // Null is rejected before any state changes, so a failed call leaves the presence bit
        // untouched.
        this.bitField0_ |= 1;
        this.text = str;
        onChanged();
        return this;
    }

    public StringValueBuilder clearValue() {
        this.bitField0_ &= -2;
        // Takes the default instance's text instead of a literal, keeping cleared and unset
        // builders alike.
        this.text = TextMessage.getDefaultInstance().getText();
        onChanged();
        return this;
    }

    public StringValueBuilder setValueBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        // The bytes are stored raw and decoded only when getText is called.
        this.bitField0_ |= 1;
        this.text = byteString;
        onChanged();
        return this;
    }

    static StringValueBuilder newBuilder() {
        return create();
    }

    /**
     * The marker argument is ignored; this constructor only exposes the child-builder constructor
     * inside the package.
     */
    StringValueBuilder(Object parent, ControllerDescriptorAssigner accessMarker) {
        this(parent);
    }
}
