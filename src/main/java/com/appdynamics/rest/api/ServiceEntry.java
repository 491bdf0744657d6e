/*
 * Holds one immutable protobuf message with fields numbered 1 to 8: three strings, two booleans, a
 * nested ReportNames message, a repeated string list and a repeated LabeledStringsMessage list.
 * The stream constructor turns wire tags into these fields, records which singular fields were
 * present in bitField, and freezes the repeated lists once parsing ends. Every parseFrom overload
 * hands its input to PARSER. Getters convert between String and ByteString on demand and cache the
 * converted form in the same field. isInitialized and getSerializedSize store their results, and
 * writeTo sizes the message before it emits the present fields in field-number order.
 */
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ServiceEntry extends GeneratedMessage implements EntityDefinitionOrBuilder
{
	
    /**
     * Built in the static block at the bottom with every field at its default and no presence bits
     * set.
     */
    private static final ServiceEntry defaultInstance;
    public static final int NAME_FIELD_NUMBER = 1;
    private Object name;
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    private Object description;
    public static final int TYPE_FIELD_NUMBER = 3;    
    private Object type;
	public static final int ENABLED_FIELD_NUMBER = 4;
    private boolean enabled;
    public static final int VISIBLE_FIELD_NUMBER = 5;
    private boolean visible;
    public static final int CONFIG_FIELD_NUMBER = 6;
    private ReportNames config;
    public static final int TAGS_FIELD_NUMBER = 7;
    private LazyStringList tags;
    public static final int ITEMS_FIELD_NUMBER = 8;
    private List<LabeledStringsMessage> items;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; after the first call to getSerializedSize it holds the total byte
     * count from the fields as they were then.
     */
    private int memoizedSerializedSize = -1;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    public static Parser<ServiceEntry> PARSER = new TrailerParser();
    /**
     * Presence bits for the singular fields: 1 name, 2 description, 4 type, 8 enabled, 16 visible,
     * 32 config. The repeated fields have no bit, and their presence is their list length.
     */
    private int bitField;
    
    /**
     * Takes only the unknown fields from the builder; the remaining fields are set by the static
     * setters further down.
     */
    private ServiceEntry(GeneratedMessage.Builder<?> builder)
    {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * The flag is ignored; only the static block uses this constructor, and it calls initFields
     * itself afterwards.
     */
    private ServiceEntry(boolean flag)
    {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ServiceEntry defaultInstance()
    {
        return defaultInstance;
    }

    public ServiceEntry getDefaultInstanceValue()
    {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields()
    {
        return unknownFields;
    }

    /**
     * Decodes one message from the stream, reading tag by tag until the end of input or an
     * end-group tag.
     */
    private ServiceEntry(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException
    {
        // guard is read from AgentState once. When it is 0, each case below ends with continue and
        // the do-while repeats; otherwise control falls into the next case.
        int guard = com.fenvetra.protocol.agent.util.AgentState.guard;
		// Runs first so that any field missing from the input reads as its default.
		initFields();
        {
            // Set to 1 to end the loop; the next pass sees it and breaks.
            int i = 0;
            // tracks which repeated fields were allocated while parsing
            int mutableBitField = 0;
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            try
            {
                do
                {
                    if(i != 0) {
                        break;
                    }
                    // A tag is the field number shifted left three bits OR'd with the wire type,
                    // e.g. 10 = 1<<3|2 is field 1, length-delimited. readTag returns 0 at the end
                    // of input.
                    int j = codedinputstream.readTag();
                    switch(j)
                    {
                        case 0:
                            // tag 0 marks the end of the input
                            i = 1;
                            if (guard == 0) continue;
                        // Tags not listed are kept in the unknown-field builder; parseUnknownField
                        // returns false for an end-group tag, which stops parsing.
                        default:
                            if(parseUnknownField(codedinputstream, builder, extensionregistrylite, j))
                            {
                                continue;
                            }
                            i = 1;
                            if (guard == 0) continue;
                        case 10: 
                            bitField |= 1;
                            name = codedinputstream.readBytes();
							if (guard == 0) continue;
                        case 18:
                            bitField |= 2;
                            description = codedinputstream.readBytes();
                            if (guard == 0) continue;
                        case 26:
                            bitField |= 4;
                            type = codedinputstream.readBytes();
							if (guard == 0) continue;
                        // 32 = 4<<3|0, field 4 as a varint, read as a boolean.
                        case 32:
                            bitField |= 8;
                            enabled = codedinputstream.readBool();
							if (guard == 0) continue;
                        case 40:
                            bitField |= 16;
                            visible = codedinputstream.readBool();
							if (guard == 0) continue;
                        // 50 = 6<<3|2. If config was already read, the new occurrence is merged
                        // into the earlier one rather than replacing it, so two partial copies
                        // combine.
                        case 50:
                            NameListsBuilder builder1 = null;
                            if((bitField & 0x20) == 32) {
                                builder1 = config.toBuilder();
							}
                            config = (ReportNames)codedinputstream.readMessage(ReportNames.PARSER, extensionregistrylite);
                            if(builder1 != null)
                            {
                                builder1.mergeNameLists(config);
                                config = builder1.buildPartial();
                            }
                            bitField |= 0x20;
							if (guard == 0) continue;
                        // 58 = 7<<3|2. On the first element the shared EMPTY default is replaced
                        // with a fresh list, and mutableBitField makes sure this happens only once
                        // per parse.
                        case 58:
                            if((mutableBitField & 0x40) != 64) {
                                tags = new LazyStringArrayList();
                                mutableBitField |= 0x40;
                            }
                            tags.add(codedinputstream.readBytes());
							if (guard == 0) continue;
                        // 66 = 8<<3|2; same pattern, replacing the immutable emptyList default
                        // before the first add.
                        case 66:
                            if((mutableBitField & 0x80) != 128) {
                                items = new ArrayList<>();
                                mutableBitField |= 0x80;
                            }
                            items.add(codedinputstream.readMessage(LabeledStringsMessage.PARSER, extensionregistrylite));
                    } 
                } while(guard == 0);                
            }
            catch(InvalidProtocolBufferException invalidprotocolbufferexception)
            {
                // Attaches the partly filled message to the exception so callers can inspect what
                // was read.
                throw invalidprotocolbufferexception.setUnfinishedMessage(this);
            }
            catch(IOException ioexception)
            {
                // Any other I/O failure is rethrown as a protobuf exception carrying the partial
                // message.
                throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
            }
			finally
			{
                // The finally block runs on both success and failure, so even a partly parsed
                // message exposes read-only lists.
                if((mutableBitField & 0x40) == 64) {
                    tags = new UnmodifiableLazyStringList(tags);
				}
                if((mutableBitField & 0x80) == 128) {
                    items = Collections.unmodifiableList(items);
				}
                unknownFields = builder.build();
					makeExtensionsImmutable();
			}
        }
    }

    public static final Descriptors.Descriptor descriptor()
    {
        return ProtoDescriptors.getDescriptor21();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        // Pairs this class with EntityFilterBuilder in the reflection accessor table from
        // ProtoDescriptors.
        return ProtoDescriptors.getAccessorTable21().ensureFieldAccessorsInitialized(ServiceEntry.class, EntityFilterBuilder.class);
    }

	@Override
    public Parser<ServiceEntry> getParserForType()
    {
        return PARSER;
    }

    public boolean hasName()
    {
		return (bitField & 1) == 1;
    }

    /**
     * Returns the cached String if present; otherwise decodes the bytes and caches the String only
     * when they are valid UTF-8, so invalid input stays as raw bytes for getNameBytes.
     */
    public String getName()
    {
        Object obj = name;
        if(obj instanceof String)
        {
            return (String)obj;
        } else
        {
            ByteString bytestring = (ByteString)obj;
            String s = bytestring.toStringUtf8();
			if(bytestring.isValidUtf8()) {
                name = s;
			}
            return s;
        }
    }

    /**
     * The reverse conversion: encodes a cached String once and stores the ByteString in its place,
     * so the field may hold either form over time.
     */
    public ByteString getNameBytes()
    {
        Object obj = name;
        if(obj instanceof String)
        {
            ByteString bytestring = ByteString.copyFromUtf8((String)obj);
            name = bytestring;
            return bytestring;
        } else
        {
            return (ByteString)obj;
        }
    }

    public boolean hasDescription()
    {
		return (bitField & 2) == 2;
    }

    public String getDescription()
    {
        Object obj = description;
        if(obj instanceof String)
        {
            return (String)obj;
        } else
        {
            ByteString bytestring = (ByteString)obj;
            String s = bytestring.toStringUtf8();
			if(bytestring.isValidUtf8()) {
                description = s;
			}
            return s;
        }
    }

    public ByteString getDescriptionBytes()
    {
        Object obj = description;
        if(obj instanceof String)
        {
            ByteString bytestring = ByteString.copyFromUtf8((String)obj);
            description = bytestring;
            return bytestring;
        } else
        {
            return (ByteString)obj;
        }
    }

    /**
     * Field 3 is stored in the type field; this reports its presence bit.
     */
    public boolean hasTitle()
    {
        return (bitField & 4) == 4;
    }

    public String getTitle()
    {
        Object obj = type;
        if(obj instanceof String)
        {
            return (String)obj;
        } else
        {
            ByteString bytestring = (ByteString)obj;
            String s = bytestring.toStringUtf8();
			if(bytestring.isValidUtf8()) {
                type = s;
			}
            return s;
        }
    }

    public ByteString getTitleBytes()
    {
        Object obj = type;
        if(obj instanceof String)
        {
            ByteString bytestring = ByteString.copyFromUtf8((String)obj);
            type = bytestring;
            return bytestring;
        } else
        {
            return (ByteString)obj;
        }
    }

    /**
     * Reports whether field 4 was present (bit 8), not its value; the value itself is returned by
     * isHidden.
     */
    public boolean isEnabled()
    {
        return (bitField & 8) == 8;
    }

    public boolean isHidden()
    {
        return enabled;
    }

    /**
     * Reports presence of field 5 (bit 16); isDefault returns its value.
     */
    public boolean isRequired()
    {
        return (bitField & 16) == 16;
    }

    public boolean isDefault()
    {
        return visible;
    }

    /**
     * Reports presence of the config message (bit 32).
     */
    public boolean isActive()
    {
        return (bitField & 32) == 32;
    }

    public ReportNames getSettings()
    {
        return config;
    }

    /**
     * Returns the same config object as getSettings, typed through StringListOrBuilder.
     */
    public StringListOrBuilder getSchedule()
    {
        return config;
    }

    public List<String> getAliasesList()
    {
        return tags;
    }

    public int getAliasesCount()
    {
        return tags.size();
    }

    /**
     * LazyStringList converts a stored ByteString element to a String on access; the cast narrows
     * the result.
     */
    public String getAliases(int i)
    {
        return (String) tags.get(i);
    }

    public ByteString getAliasesBytes(int i)
    {
        return tags.getByteString(i);
    }

    /**
     * After parsing this is either the shared empty list or an unmodifiable wrapper, so callers
     * cannot add to it.
     */
    public List<LabeledStringsMessage> getItemsList()
    {
        return items;
    }

	@Override
    public List<? extends ResourceDescriptorOrBuilder> getItemsOrBuilderList()
    {
        return items;
    }

	@Override
    public int getItemsCount()
    {
        return items.size();
    }

	@Override
    public LabeledStringsMessage getItems(int i)
    {
        return items.get(i);
    }

	@Override
    public ResourceDescriptorOrBuilder getItemsOrBuilder(int i)
    {
        return items.get(i);
    }

    /**
     * tags and items start as shared immutable empty lists; the parser swaps in its own lists
     * before adding elements.
     */
    private void initFields()
    {
        name = "";
        description = "";
        type = "";
        enabled = false;
        visible = false;
        config = ReportNames.getDefaultInstance();
        tags = LazyStringArrayList.EMPTY;
        items = Collections.emptyList();
    }

	/**
	 * True only when the presence bits for fields 1 through 6 are all set and each checked item is
	 * initialized. For example, six fields present but one item failing its own check gives false,
	 * and 0 is cached.
	 */
	@Override
    public final boolean isInitialized()
    {
        int guard = com.fenvetra.protocol.agent.util.AgentState.guard;
		byte byte0 = memoizedIsInitialized;
        if(byte0 != -1)
        {
            return byte0 == 1;
        }
        if(!hasName())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if(!hasDescription())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if(!hasTitle())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if(!isEnabled())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        if(!isRequired()) {
            memoizedIsInitialized = 0;
			return false;
		}
        if(!isActive())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        {
            // Walks items by index and stops at the first item that is not initialized; with no
            // items it breaks at once.
            int i = 0;
            do
            {
                if(i >= getItemsCount())
                {
                    break;
                }
                if(!getItems(i).isInitialized())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                i++;
            } while(guard == 0);
        }
        memoizedIsInitialized = 1;
        return true;
    }

	/**
	 * getSerializedSize is called first so the sizes of nested messages are cached before
	 * writeMessage needs their length prefixes.
	 */
	@Override
    public void writeTo(CodedOutputStream codedoutputstream) throws IOException
    {
        int guard = com.fenvetra.protocol.agent.util.AgentState.guard;
		getSerializedSize();
        // Each singular field is written only when its presence bit is set, so a field never set
        // is left out even though it holds a default.
        if((bitField & 1) == 1) {
            codedoutputstream.writeBytes(1, getNameBytes());
		}
        if((bitField & 2) == 2) {
            codedoutputstream.writeBytes(2, getDescriptionBytes());
		}
        if((bitField & 4) == 4) {
            codedoutputstream.writeBytes(3, getTitleBytes());
		}
        if((bitField & 8) == 8) {
            codedoutputstream.writeBool(4, enabled);
		}
        if((bitField & 0x10) == 16) {
            codedoutputstream.writeBool(5, visible);
		}
        if((bitField & 0x20) == 32) {
            codedoutputstream.writeMessage(6, config);
		}
        {
            int i = 0;
            do
            {
                // Each alias is written as its own field-7 record, in list order.
                if(i >= tags.size()) {
                    break;
                }
                codedoutputstream.writeBytes(7, tags.getByteString(i));
                i++;
            } while(guard == 0);
        }
        {
            int j = 0;
            do{
                if(j >= items.size()) {
                    break;
                }
                codedoutputstream.writeMessage(8, items.get(j));
                j++;
            } while(guard == 0);
        }
        // Unknown fields from parsing are written last, so values this class does not recognize
        // survive a parse-and-write cycle.
        getUnknownFields().writeTo(codedoutputstream);
    }

	@Override
    public int getSerializedSize()
    {
        int guard = com.fenvetra.protocol.agent.util.AgentState.guard;
		int i = memoizedSerializedSize;
        if(i != -1) {
            return i;
        }
        int j = 0;
        if((bitField & 1) == 1) {
            j += CodedOutputStream.computeBytesSize(1, getNameBytes());
		}
        if((bitField & 2) == 2) {
            j += CodedOutputStream.computeBytesSize(2, getDescriptionBytes());
		}
        if((bitField & 4) == 4) {
            j += CodedOutputStream.computeBytesSize(3, getTitleBytes());
		}
        if((bitField & 8) == 8) {
            j += CodedOutputStream.computeBoolSize(4, enabled);
		}
        if((bitField & 0x10) == 16) {
            j += CodedOutputStream.computeBoolSize(5, visible);
		}
        if((bitField & 0x20) == 32) {
            j += CodedOutputStream.computeMessageSize(6, config);
		}
        {
            int k = 0;
            int l = 0;
            do
            {
                if(k >= tags.size()) {
                    break;
                }
                l += CodedOutputStream.computeBytesSizeNoTag(tags.getByteString(k));
                k++;
            } while(guard == 0);
            j = (j += l) + 1 * getAliasesList().size();
        }
        {
            int i1 = 0;
            do
            {
                if(i1 >= items.size())
                {
                    break;
                }
                j += CodedOutputStream.computeMessageSize(8, items.get(i1));
                i1++;
            } while(guard == 0);
        }
        // Unknown fields count toward the total because writeTo emits them too.
        j += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = j;
        return j;
    }

    /**
     * Defers to GeneratedMessage for the Java-serialization replacement object.
     */
    protected Object writeReplace() throws ObjectStreamException
    {
        return super.writeReplace();
    }

    /**
     * Each parseFrom overload delegates to PARSER and casts the result; they differ only in input
     * source and extension registry.
     */
    public static ServiceEntry parseFrom(ByteString bytestring) throws InvalidProtocolBufferException
    {
        return (ServiceEntry)PARSER.parseFrom(bytestring);
    }

    public static ServiceEntry parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException
    {
        return (ServiceEntry)PARSER.parseFrom(bytestring, extensionregistrylite);
    }

    public static ServiceEntry parseFrom(byte abyte0[]) throws InvalidProtocolBufferException
    {
        return (ServiceEntry)PARSER.parseFrom(abyte0);
    }

    public static ServiceEntry parseFrom(byte abyte0[], ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException
    {
        return (ServiceEntry)PARSER.parseFrom(abyte0, extensionregistrylite);
    }

    public static ServiceEntry parseFrom(InputStream inputstream) throws IOException
    {
        return (ServiceEntry)PARSER.parseFrom(inputstream);
    }

    public static ServiceEntry parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite) throws IOException
    {
        return (ServiceEntry)PARSER.parseFrom(inputstream, extensionregistrylite);
    }

    /**
     * Reads a varint length prefix first, so several messages can share one stream.
     */
    public static ServiceEntry parseDelimitedFrom(InputStream inputstream) throws IOException
    {
        return (ServiceEntry)PARSER.parseDelimitedFrom(inputstream);
    }

    public static ServiceEntry parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite) throws IOException
    {
        return (ServiceEntry)PARSER.parseDelimitedFrom(inputstream, extensionregistrylite);
    }

    public static ServiceEntry parseFrom(CodedInputStream codedinputstream) throws IOException
    {
        return (ServiceEntry)PARSER.parseFrom(codedinputstream);
    }

    public static ServiceEntry parseFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws IOException
    {
        return (ServiceEntry)PARSER.parseFrom(codedinputstream, extensionregistrylite);
    }

    public static EntityFilterBuilder newBuilderInstance()
    {
        return EntityFilterBuilder.newBuilder();
    }

    public EntityFilterBuilder newBuilderForTypeInstance()
    {
        return newBuilderInstance();
    }

    /**
     * Starts from an empty builder and merges the given message into it, so the builder begins as
     * a copy.
     */
    public static EntityFilterBuilder newBuilder(ServiceEntry anomalydetection)
    {
        return newBuilderInstance().mergeEntity(anomalydetection);
    }

    public EntityFilterBuilder toBuilderInstance()
    {
        return newBuilder(this);
    }

    /**
     * Builds a builder attached to a parent builder; the second constructor argument is passed as
     * null.
     */
    protected EntityFilterBuilder newBuilderWithParent(GeneratedMessage.BuilderParent builderparent)
    {
        return new EntityFilterBuilder(builderparent, null);
    }

	@Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent builderparent)
    {
        return newBuilderWithParent(builderparent);
    }

	@Override
    public Message.Builder toBuilder()
    {
        return toBuilderInstance();
    }

	@Override
    public Message.Builder newBuilderForType()
    {
        return newBuilderForTypeInstance();
    }

	@Override
    public Message getDefaultInstanceForType()
    {
        return getDefaultInstanceValue();
    }

    /**
     * Package-private overload that forwards to the stream constructor; the BuilderTag parameter
     * only gives it a distinct signature.
     */
    ServiceEntry(CodedInputStream codedinputstream, com.google.protobuf.ExtensionRegistryLite extensionregistrylite, BuilderTag buildertag) throws InvalidProtocolBufferException
    {
        this(codedinputstream, extensionregistrylite);
    }

    /**
     * Exposes GeneratedMessage's inherited alwaysUseFieldBuilders flag to code in this package.
     */
    static boolean usesFieldBuilders()
    {
        return alwaysUseFieldBuilders;
    }

    ServiceEntry(GeneratedMessage.Builder builder, BuilderTag buildertag)
    {
        this(builder);
    }

    /**
     * Package-private setters assign a field directly and return the value stored; they do not
     * touch bitField or the memo fields, so presence is set separately through setBitField.
     */
    static Object setName(ServiceEntry anomalydetection, Object obj)
    {
        anomalydetection.name = obj;
        return obj;
    }

    static Object setDescription(ServiceEntry anomalydetection, Object obj)
    {
        anomalydetection.description = obj;
        return obj;
    }

    static Object setType(ServiceEntry anomalydetection, Object obj)
    {
        anomalydetection.type = obj;
        return obj;
    }
	
    static boolean setEnabled(ServiceEntry anomalydetection, boolean flag)
    {
        anomalydetection.enabled = flag;
        return flag;
    }

    static boolean setVisible(ServiceEntry anomalydetection, boolean flag)
    {
        anomalydetection.visible = flag;
        return flag;
    }

    static ReportNames setConfig(ServiceEntry anomalydetection, ReportNames reportnames)
    {
        anomalydetection.config = reportnames;
        return reportnames;
    }

    static LazyStringList setTags(ServiceEntry anomalydetection, LazyStringList lazystringlist)
    {
        anomalydetection.tags = lazystringlist;
        return lazystringlist;
    }

    static List setItems(ServiceEntry anomalydetection, List list)
    {
        anomalydetection.items = list;
        return list;
    }

    /**
     * Replaces all presence bits at once rather than OR-ing in a single bit.
     */
    static int setBitField(ServiceEntry anomalydetection, int i)
    {
        anomalydetection.bitField = i;
        return i;
    }

    /**
     * Raw getters return the field as stored, either String or ByteString, with none of the
     * conversion or caching done by the public getters.
     */
    static Object getNameRaw(ServiceEntry anomalydetection)
    {
        return anomalydetection.name;
    }

    static Object getDescriptionRaw(ServiceEntry anomalydetection)
    {
        return anomalydetection.description;
    }

    static Object getTypeRaw(ServiceEntry anomalydetection)
    {
        return anomalydetection.type;
    }

    static LazyStringList getTagsRaw(ServiceEntry anomalydetection)
    {
        return anomalydetection.tags;
    }

    static List getItemsRaw(ServiceEntry anomalydetection)
    {
        return anomalydetection.items;
    }

    /**
     * Returns the same flag as usesFieldBuilders.
     */
    static boolean usesFieldBuildersFlag()
    {
        return alwaysUseFieldBuilders;
    }

	static {
		// The flag constructor sets only unknownFields, so initFields is called next to give the
		// default instance its default field values.
		ServiceEntry serviceentry = new ServiceEntry(true);
		defaultInstance = serviceentry;
		defaultInstance.initFields();
	}
}
