/*
 * Manifest2 is a protocol-buffer message with an optional name string (field 1) and a repeated
 * list of Entry messages (field 2), plus unknown fields kept from the wire. Parsing reads the name
 * as raw bytes and appends each field-2 occurrence to a list that becomes unmodifiable when
 * parsing ends. The name field holds either a String or a ByteString and is converted lazily by
 * getName and getNameBytes, which cache the converted form back into the field. Both the parse
 * loop and the entry loops in writeTo and getSerializedSize consult the shared
 * AgentState.controlFlag value, and with a non-zero value those entry loops stop after the first
 * entry.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import com.fenvetra.protocol.agent.util.AgentState;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Manifest2 extends
        GeneratedMessage implements NamedListOrBuilder {
    /**
     * Shared empty message: empty name, empty entry list and no presence bits.
     */
    private static final Manifest2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Manifest2(true);
        // The noInit constructor leaves name and entries null, so they are set to "" and the empty
        // list before use.
        DEFAULT_INSTANCE.initFields();
    }

    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ENTRIES_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Every static parse helper below delegates to this object, so reassigning it changes all of
     * them.
     */
    public static Parser<Manifest2> PARSER =
            new ManifestParser();
    private final UnknownFieldSet unknownFields;
    /**
     * Only bit 0x1 is used here, recording that the name was present on the wire or set by a
     * builder.
     */
    private int bitField0;
    // Holds either a String or a ByteString.
    private Object name;
    /**
     * After parsing this is either the shared empty list or an unmodifiable wrapper around the
     * list built while reading.
     */
    private List<Entry> entries;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Manifest2(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    // Used only for the default instance.
    private Manifest2(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Manifest2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Manifest2 getDefaultInstanceTyped() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private Manifest2(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        super();
        // When the flag is non-zero the read loop ends after a single pass.
        int flag = AgentState.controlFlag;
        this.initFields();
        // Local bit 0x2 records whether this parse has already replaced the shared empty list with
        // its own ArrayList.
        int mutableBitField0 = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            do {
                if (done) {
                    return;
                }
                // readTag returns 0 at end of input, which the switch treats as the end of the
                // message.
                int tag = input.readTag();
                readEntry:
                {
                    readName:
                    {
                        // tag 10: field 1 (name bytes), tag 18: field 2 (repeated entry)
                        switch (tag) {
                            // Tag 0 marks end of input; with a zero flag the continue reaches the
                            // loop top, where done causes the return.
                            case 0:
                                done = true;
                                if (flag != 0) {
                                    break;
                                }
                                continue;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2) and tag 18 is field
                            // 2 (2 << 3 | 2).
                            case 10:
                                break readName;
                            case 18:
                                break readEntry;
                            default:
                                break;
                        }
                        // Unrecognised tags are stored as unknown fields; a false result, as for
                        // an end-group tag, stops the loop.
                        if (this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    this.bitField0 |= 0x00000001;
                    // The name is kept as undecoded bytes, and a later occurrence overwrites an
                    // earlier one rather than merging.
                    this.name = input.readBytes();
                    if (flag == 0) {
                        continue;
                    }
                }
                // The first entry replaces the immutable empty list with a fresh ArrayList; later
                // entries append to that same list.
                if ((mutableBitField0 & 0x00000002) != 2) {
                    this.entries = new ArrayList<>();
                    mutableBitField0 |= 0x00000002;
                }
                // Entries keep their wire order, so index 0 is the first field-2 occurrence in the
                // input.
                this.entries.add(input.readMessage(Entry.PARSER, extensionRegistry));
            } while (flag == 0);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // The list is wrapped only if this parse created it, so an untouched empty list stays
            // the shared instance.
            if ((mutableBitField0 & 0x00000002) == 2) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            // Runs on normal return and on exceptions alike, so unknown fields read before a
            // failure are still stored.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ProtoDescriptors3.getMessageDescriptor6();
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's accessor table to this class and its builder type for reflective
        // field access.
        return ProtoDescriptors3.getAccessorTable6().ensureFieldAccessorsInitialized(
                Manifest2.class, ItemListMessageBuilder.class);
    }

    public Parser<Manifest2> getParserForType() {
        return PARSER;
    }

    public boolean hasName() {
        return ((this.bitField0 & 0x00000001) == 1);
    }

    /**
     * Decodes the bytes as UTF-8 on demand and caches the String only when the bytes are valid
     * UTF-8, so invalid input is decoded again on each call and its original bytes stay intact for
     * writing.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.name = s;
            }
            return s;
        }
    }

    public ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            // Encodes the String once and caches the ByteString in its place, so repeated
            // serialisation does not re-encode it.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public List<Entry> getItemsList() {
        return this.entries;
    }

    /**
     * Returns the same list as getItemsList, typed through the read-only entry interface.
     */
    public List<? extends EntryOrBuilder3> getEntriesList() {
        return this.entries;
    }

    public int getItemsCount() {
        return this.entries.size();
    }

    public Entry getItems(int index) {
        // Delegates to List.get, so an index outside 0 to count - 1 throws
        // IndexOutOfBoundsException.
        return this.entries.get(index);
    }

    public EntryOrBuilder3 getEntries(int index) {
        return this.entries.get(index);
    }

    private void initFields() {
        // The name starts as an empty String, so getName returns "" when field 1 was never read.
        this.name = "";
        this.entries = Collections.emptyList();
    }

    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        // No required fields are checked, so the result is always true and is cached as 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        int flag = AgentState.controlFlag;
        // Computing the size first fills the memoized sizes used for the length prefixes of the
        // nested entries.
        this.getSerializedSize();
        if ((this.bitField0 & 0x00000001) == 1) {
            // Written through getNameBytes, which may swap a cached String for its encoded
            // ByteString.
            output.writeBytes(1, this.getNameBytes());
        }
        for (int i = 0; i < this.entries.size(); i++) {
            // With a zero flag every entry is written in list order; a non-zero flag stops after
            // the first one.
            output.writeMessage(2, this.entries.get(i));
            if (flag != 0) {
                break;
            }
        }
        this.getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int flag = AgentState.controlFlag;
        int size = this.memoizedSerializedSize;
        // The cached size is returned without recounting, so it reflects the flag value seen on
        // the first call.
        if (size != -1) return size;
        size = 0;
        if ((this.bitField0 & 0x00000001) == 1) {
            // computeBytesSize counts the tag, the length prefix and the UTF-8 bytes of the name.
            size += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
        }
        for (int i = 0; i < this.entries.size(); i++) {
            // Each entry adds its tag, length prefix and body; with three entries and a zero flag
            // all three are summed, while a non-zero flag counts only the first.
            size +=
                    CodedOutputStream.computeMessageSize(2, this.entries.get(i));
            if (flag != 0) {
                break;
            }
        }
        // Unknown fields are included so they are counted and re-emitted on a round trip.
        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the replacement object built by GeneratedMessage.
        return super.writeReplace();
    }

    public static Manifest2 parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Manifest2 parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Manifest2 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Manifest2 parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Manifest2 parseFrom(InputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Manifest2 parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Manifest2 parseDelimitedFrom(InputStream input)
            throws IOException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static Manifest2 parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Manifest2 parseFrom(
            CodedInputStream input)
            throws IOException {
        return PARSER.parseFrom(input);
    }

    public static Manifest2 parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ItemListMessageBuilder newBuilder() {
        return ItemListMessageBuilder.newBuilder();
    }

    public ItemListMessageBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static ItemListMessageBuilder newBuilder(Manifest2 prototype) {
        // Copies the prototype's name and entries into a fresh builder through mergeFrom6.
        return newBuilder().mergeFrom6(prototype);
    }

    public ItemListMessageBuilder toManifestBuilder() {
        return newBuilder(this);
    }

    protected ItemListMessageBuilder newBuilder(
            BuilderParent parent) {
        return new ItemListMessageBuilder(parent, null);
    }

    protected Message.Builder newBuilderForType(
            BuilderParent parent) {
        return this.newBuilder(parent);
    }

    public Message.Builder toBuilder() {
        return this.toManifestBuilder();
    }

    public Message.Builder newBuilderForType() {
        return this.newBuilderInstance();
    }

    public Message getDefaultInstanceForType() {
        return this.getDefaultInstanceTyped();
    }

    /**
     * Package-level entry into the parsing constructor; the marker argument only selects this
     * overload.
     */
    Manifest2(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry, BuilderMarker unused)
            throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    static boolean isAlwaysUseFieldBuilders() {
        return alwaysUseFieldBuilders;
    }

    Manifest2(GeneratedMessage.Builder<?> builder, BuilderMarker unused) {
        this(builder);
    }

    /**
     * Direct field writers for same-package code; each returns the value it assigned and does not
     * touch bitField0.
     */
    static Object setName(Manifest2 param, Object value) {
        return param.name = value;
    }

    static List setEntries(Manifest2 param, List value) {
        // The list is stored as given, with no copy and no unmodifiable wrapper.
        return param.entries = value;
    }

    static int setBitField0(Manifest2 param, int value) {
        // Replaces the whole presence mask, so callers must include every bit they want kept.
        return param.bitField0 = value;
    }

    static Object getName(Manifest2 param) {
        // Returns the raw field, which may be a String or a ByteString, without converting or
        // caching.
        return param.name;
    }

    static List getEntries(Manifest2 param) {
        return param.entries;
    }

    static boolean alwaysUseFieldBuildersEnabled() {
        // Returns the same inherited flag as isAlwaysUseFieldBuilders.
        return alwaysUseFieldBuilders;
    }
}
