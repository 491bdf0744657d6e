package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with a required name (field 1), repeated tags (field 2), a required description (field 3) and
 * repeated labels (field 4); bit 0x1 of bitField0 marks name as present and bit 0x2 marks description.
 * Built by ResourceDescriptorBuilder.
 */
public final class LabeledStringsMessage extends GeneratedMessage implements ResourceDescriptorOrBuilder {
    public static Parser<LabeledStringsMessage> PARSER = new AffectedEntityParser2();
    private static final long serialVersionUID = 0L;
    private static final LabeledStringsMessage defaultInstance;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int TAGS_FIELD_NUMBER = 2;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int LABELS_FIELD_NUMBER = 4;
    private final UnknownFieldSet unknownFields;
    private int bitField0;
    private Object name;
    private LazyStringList tags;
    private Object description;
    private LazyStringList labels;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance = new LabeledStringsMessage(true);
        defaultInstance.initFields();
    }

    private LabeledStringsMessage(final GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private LabeledStringsMessage(final boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private LabeledStringsMessage(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        // One bit per repeated field records that it holds a private mutable list.
        int mutableBits = 0;
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        this.bitField0 |= 0x1;
                        this.name = input.readBytes();
                        break;
                    }
                    case 18: {
                        if ((mutableBits & 0x1) != 0x1) {
                            this.tags = new LazyStringArrayList();
                            mutableBits |= 0x1;
                        }
                        this.tags.add(input.readBytes());
                        break;
                    }
                    case 26: {
                        this.bitField0 |= 0x2;
                        this.description = input.readBytes();
                        break;
                    }
                    case 34: {
                        if ((mutableBits & 0x2) != 0x2) {
                            this.labels = new LazyStringArrayList();
                            mutableBits |= 0x2;
                        }
                        this.labels.add(input.readBytes());
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            if ((mutableBits & 0x1) == 0x1) {
                this.tags = new UnmodifiableLazyStringList(this.tags);
            }
            if ((mutableBits & 0x2) == 0x2) {
                this.labels = new UnmodifiableLazyStringList(this.labels);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    LabeledStringsMessage(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry, final BuilderTag marker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    LabeledStringsMessage(final GeneratedMessage.Builder<?> builder, final BuilderTag marker) {
        this(builder);
    }

    public static LabeledStringsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public LabeledStringsMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ProtoDescriptors.getDescriptor3();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.getAccessorTable3().ensureFieldAccessorsInitialized(LabeledStringsMessage.class, ResourceDescriptorBuilder.class);
    }

    public Parser<LabeledStringsMessage> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    public String getName() {
        final Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        final Object ref = this.name;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        }
        return (ByteString) ref;
    }

    public List<String> getTagsList() {
        return this.tags;
    }

    public int getTagsCount() {
        return this.tags.size();
    }

    public String getTags(final int index) {
        return this.tags.get(index);
    }

    public ByteString getTagsBytes(final int index) {
        return this.tags.getByteString(index);
    }

    public boolean hasDescription() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    public String getDescription() {
        final Object ref = this.description;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        // Invalid UTF-8 keeps its bytes so that it is written back unchanged.
        if (bs.isValidUtf8()) {
            this.description = s;
        }
        return s;
    }

    public ByteString getDescriptionBytes() {
        final Object ref = this.description;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.description = b;
            return b;
        }
        return (ByteString) ref;
    }

    public List<String> getLabelsList() {
        return this.labels;
    }

    public int getLabelsCount() {
        return this.labels.size();
    }

    public String getLabels(final int index) {
        return this.labels.get(index);
    }

    public ByteString getLabelsBytes(final int index) {
        return this.labels.getByteString(index);
    }

    private void initFields() {
        this.name = "";
        this.tags = LazyStringArrayList.EMPTY;
        this.description = "";
        this.labels = LazyStringArrayList.EMPTY;
    }

    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasDescription()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeBytes(1, getNameBytes());
        }
        for (int i = 0; i < this.tags.size(); i++) {
            output.writeBytes(2, this.tags.getByteString(i));
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(3, getDescriptionBytes());
        }
        for (int i = 0; i < this.labels.size(); i++) {
            output.writeBytes(4, this.labels.getByteString(i));
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        int tagsSize = 0;
        for (int i = 0; i < this.tags.size(); i++) {
            tagsSize += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(i));
        }
        size += tagsSize + 1 * this.tags.size();
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(3, getDescriptionBytes());
        }
        int labelsSize = 0;
        for (int i = 0; i < this.labels.size(); i++) {
            labelsSize += CodedOutputStream.computeBytesSizeNoTag(this.labels.getByteString(i));
        }
        size += labelsSize + 1 * this.labels.size();
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static LabeledStringsMessage parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LabeledStringsMessage parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LabeledStringsMessage parseFrom(final InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static LabeledStringsMessage parseDelimitedFrom(final InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static LabeledStringsMessage parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ResourceDescriptorBuilder newBuilder() {
        return ResourceDescriptorBuilder.createBuilder();
    }

    public ResourceDescriptorBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ResourceDescriptorBuilder newBuilder(final LabeledStringsMessage prototype) {
        return newBuilder().mergeDescriptor(prototype);
    }

    public ResourceDescriptorBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ResourceDescriptorBuilder newBuilderForType(final BuilderParent parent) {
        return new ResourceDescriptorBuilder(parent, null);
    }

    static boolean shouldAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    /**
     * Package-level hooks with which ResourceDescriptorBuilder fills a new message; the presence bits are set
     * separately through setBitField.
     */
    static Object setPrimaryField(final LabeledStringsMessage message, final Object value) {
        return message.name = value;
    }

    static LazyStringList setAliasesField(final LabeledStringsMessage message, final LazyStringList value) {
        return message.tags = value;
    }

    static Object setSecondaryField(final LabeledStringsMessage message, final Object value) {
        return message.description = value;
    }

    static LazyStringList setTagsField(final LabeledStringsMessage message, final LazyStringList value) {
        return message.labels = value;
    }

    static int setBitField(final LabeledStringsMessage message, final int bits) {
        return message.bitField0 = bits;
    }

    static Object getPrimaryField(final LabeledStringsMessage message) {
        return message.name;
    }

    static LazyStringList getAliasesField(final LabeledStringsMessage message) {
        return message.tags;
    }

    static Object getSecondaryField(final LabeledStringsMessage message) {
        return message.description;
    }

    static LazyStringList getTagsField(final LabeledStringsMessage message) {
        return message.labels;
    }
}
