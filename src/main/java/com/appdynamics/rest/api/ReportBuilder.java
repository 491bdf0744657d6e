/*
 * Accumulates the fields of a ReportDefinition before it is built: four text values, one boolean
 * and three repeated message lists, each with a bit in bitField. Text values are stored as either
 * String or ByteString and converted on demand to whichever form a getter asks for. Each repeated
 * field lives either as a plain java List or, once a nested builder is requested, inside a
 * RepeatedFieldBuilder, and each list accessor first checks which form is active. buildPartial
 * copies this state into a new ReportDefinition and freezes the lists it hands over, while
 * mergeMessage and the stream mergeFrom fold another message back in.
 */
package com.appdynamics.rest.api;

import com.fenvetra.protocol.BuilderParents;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportBuilder extends GeneratedMessage.Builder<ReportBuilder> implements EventInfoOrBuilder {

    /**
     * Bits 1, 2, 4 and 8 mark firstText through fourthText as set and 0x10 marks flag as set. Bits
     * 0x20, 0x40 and 0x80 mark firstMessages, secondMessages and thirdMessages as private
     * ArrayLists this builder may edit in place. The negative masks used below are these bits
     * inverted, so -33 is ~0x20; for example 0x3F & -33 gives 0x1F.
     */
    private int bitField;
    /**
     * The boolean value itself; whether it counts as set is recorded separately in bit 0x10.
     */
    private boolean flag;
    /**
     * Holds either a String or a ByteString; getHost and getHostBytes convert it to the requested
     * form and cache the result here. Presence bit 8.
     */
    private Object fourthText;
    /**
     * Same dual String/ByteString storage as fourthText, read through getName, with presence bit
     * 1.
     */
    private Object firstText;
    /**
     * Created lazily by getSecondMessagesFieldBuilder; while it is non-null, secondMessages is
     * null and this builder holds the elements.
     */
    private RepeatedFieldBuilder<ServiceInfo, ConfigEntryBuilder, ConfigEntryOwner> secondMessagesBuilder;
    /**
     * Read through getType; presence bit 2.
     */
    private Object secondText;
    /**
     * Read through getOwner; presence bit 4.
     */
    private Object thirdText;
    /**
     * Plain-list form of the entries field, used while firstMessagesBuilder is null. It may be an
     * immutable list shared with a built message until bit 0x20 shows that a private copy exists.
     */
    private List<EntityConfig> firstMessages;
    /**
     * Lazy builder form of the metrics field; once it is created, thirdMessages is set to null.
     */
    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> thirdMessagesBuilder;
    /**
     * Plain-list form of the spans field, with ownership bit 0x40.
     */
    private List<ServiceInfo> secondMessages;
    /**
     * Lazy builder form of the entries field, created by getFirstMessagesFieldBuilder.
     */
    private RepeatedFieldBuilder<EntityConfig, RecordBuilder2, EntityConfigOrBuilder> firstMessagesBuilder;
    /**
     * Plain-list form of the metrics field, with ownership bit 0x80.
     */
    private List<KeyValueMessage> thirdMessages;

    /**
     * Returns the shared descriptor of the message type this builder produces;
     * getDescriptorForType returns the same object.
     */
    public static final com.google.protobuf.Descriptors.Descriptor descriptor()
    {
        return ProtoDescriptors.getDescriptor25();
    }

    /**
     * Binds reflective field access to ReportDefinition and this builder class;
     * ensureFieldAccessorsInitialized runs on each call and returns the table.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return ProtoDescriptors.getAccessorTable25().ensureFieldAccessorsInitialized(ReportDefinition.class, ReportBuilder.class);
    }

    /**
     * Starts with empty text fields, the shared immutable empty list for each repeated field and
     * bitField at zero. No field counts as present, and no list is owned, so the first edit makes
     * a copy.
     */
    private ReportBuilder()
    {
        firstText = "";
        secondText = "";
        thirdText = "";
        fourthText = "";
        firstMessages = Collections.emptyList();
        secondMessages = Collections.emptyList();
        thirdMessages = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    /**
     * Sets up the same initial state as the no-argument constructor, but first registers the
     * parent returned by BuilderParents.parent with the base builder, so changes can be reported
     * upward.
     */
    private ReportBuilder(Object builderparent)
    {
        super(BuilderParents.parent(builderparent));
        firstText = "";
        secondText = "";
        thirdText = "";
        fourthText = "";
        firstMessages = Collections.emptyList();
        secondMessages = Collections.emptyList();
        thirdMessages = Collections.emptyList();
        maybeForceBuilderInitialization();
    }

    /**
     * When ReportDefinition.usesFieldBuilders() is true, creates all three RepeatedFieldBuilders
     * up front. This moves the plain lists into them and nulls the list fields.
     */
    private void maybeForceBuilderInitialization()
    {
        if (ReportDefinition.usesFieldBuilders())
        {
            getFirstMessagesFieldBuilder();
            getSecondMessagesFieldBuilder();
            getThirdMessagesFieldBuilder();
        }
    }

    /**
     * Private factory shared by clone and createBuilder; the builder it returns has no parent.
     */
    private static ReportBuilder create()
    {
        return new ReportBuilder();
    }

    @Override
    public ReportBuilder clear()
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        super.clear();
        firstText = "";
        // -2 is ~1, so only the firstText bit is dropped; -3, -5, -9 and -17 below clear bits 2,
        // 4, 8 and 0x10 in the same way.
        bitField = bitField & -2;
        secondText = "";
        bitField = bitField & -3;
        thirdText = "";
        bitField = bitField & -5;
        fourthText = "";
        bitField = bitField & -9;
        flag = false;
        bitField = bitField & -17;
        if (firstMessagesBuilder == null)
        {
            firstMessages = Collections.emptyList();
            // The empty list is immutable, so bit 0x20 must go too; the next edit then copies it
            // through ensureFirstMessagesIsMutable instead of failing on add.
            bitField = bitField & -33;
            if (flag1 != 0)
            {
                firstMessagesBuilder.clear();
            }
        } else
        {
            // The existing field builder is reused rather than discarded, which keeps the
            // list-versus-builder choice stable across clear.
            firstMessagesBuilder.clear();
        }
        if (secondMessagesBuilder == null)
        {
            secondMessages = Collections.emptyList();
            bitField = bitField & -65;
            if (flag1 != 0)
            {
                secondMessagesBuilder.clear();
            }
        } else
        {
            secondMessagesBuilder.clear();
        }
        if (thirdMessagesBuilder == null)
        {
            thirdMessages = Collections.emptyList();
            bitField = bitField & -129;
            if (flag1 == 0)
            {
                return this;
            }
        }
        thirdMessagesBuilder.clear();
        return this;
    }

    @Override
    public ReportBuilder clone()
    {
        // Copies by building a partial message and merging it into a fresh builder, so clone never
        // fails on missing required fields.
        return create().mergeMessage(buildPartial());
    }

    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType()
    {
        return ProtoDescriptors.getDescriptor25();
    }

    @Override
    public ReportDefinition getDefaultInstanceForType()
    {
        return ReportDefinition.getDefaultInstance();
    }

    @Override
    public ReportDefinition build()
    {
        ReportDefinition reportdefinition = buildPartial();
        // Refuses to return a message whose isInitialized is false and throws the exception made
        // by newUninitializedMessageException instead; buildPartial has no such check.
        if (!reportdefinition.isInitialized())
        {
            throw newUninitializedMessageException(reportdefinition);
        } else
        {
            return reportdefinition;
        }
    }

    @Override
    public ReportDefinition buildPartial()
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        ReportDefinition reportdefinition = new ReportDefinition(this, null);
        // i is a snapshot of bitField taken before the list sections below clear ownership bits. k
        // receives only the five presence bits; for example bitField 0x2B gives k = 0x0B, and the
        // 0x20 bit is never passed to the message.
        int i = bitField;
        int k = 0;
        if ((i & 1) == 1)
        {
            k |= 1;
        }
        // The text is stored whether or not its bit is set, so an unset field carries its empty
        // default; absence is expressed only through k.
        ReportDefinition.setTitle(reportdefinition, firstText);
        if ((i & 2) == 2)
        {
            k |= 2;
        }
        ReportDefinition.setDescription(reportdefinition, secondText);
        if ((i & 4) == 4)
        {
            k |= 4;
        }
        ReportDefinition.setSource(reportdefinition, thirdText);
        if ((i & 8) == 8)
        {
            k |= 8;
        }
        ReportDefinition.setOwner(reportdefinition, fourthText);
        if ((i & 0x10) == 16)
        {
            k |= 0x10;
        }
        ReportDefinition.setEnabled(reportdefinition, flag);
        if (firstMessagesBuilder == null)
        {
            // When this builder owns the list, it wraps the list as unmodifiable and drops bit
            // 0x20. The built message and this builder then share one list, and the next edit here
            // copies it rather than changing the message.
            if ((bitField & 0x20) == 32)
            {
                firstMessages = Collections.unmodifiableList(firstMessages);
                bitField = bitField & -33;
            }
            ReportDefinition.setFilters(reportdefinition, firstMessages);
            if (flag1 != 0)
            {
                ReportDefinition.setFilters(reportdefinition, firstMessagesBuilder.build());
            }
        } else
        {
            // With a field builder active, the message gets the list produced by the field
            // builder's build().
            ReportDefinition.setFilters(reportdefinition, firstMessagesBuilder.build());
        }
        if (secondMessagesBuilder == null)
        {
            if ((bitField & 0x40) == 64)
            {
                secondMessages = Collections.unmodifiableList(secondMessages);
                bitField = bitField & -65;
            }
            ReportDefinition.setColumns(reportdefinition, secondMessages);
            if (flag1 != 0)
            {
                ReportDefinition.setColumns(reportdefinition, secondMessagesBuilder.build());
            }
        } else
        {
            ReportDefinition.setColumns(reportdefinition, secondMessagesBuilder.build());
        }
        if (thirdMessagesBuilder == null)
        {
            if ((bitField & 0x80) == 128)
            {
                thirdMessages = Collections.unmodifiableList(thirdMessages);
                bitField = bitField & -129;
            }
            ReportDefinition.setMetrics(reportdefinition, thirdMessages);
            if (flag1 != 0)
            {
                ReportDefinition.setMetrics(reportdefinition, thirdMessagesBuilder.build());
            }
        } else
        {
            ReportDefinition.setMetrics(reportdefinition, thirdMessagesBuilder.build());
        }
        // Presence bits are written after all field values are in place.
        ReportDefinition.setBitField0(reportdefinition, k);
        // Tells the base builder that a message has been built from its current state.
        onBuilt();
        return reportdefinition;
    }

    @Override
    public ReportBuilder mergeFrom(Message message)
    {
        // A ReportDefinition takes the typed merge below. Any other Message goes to the base
        // class's generic merge.
        if (message instanceof ReportDefinition)
        {
            return mergeMessage((ReportDefinition)message);
        } else
        {
            super.mergeFrom(message);
            return this;
        }
    }

    public ReportBuilder mergeMessage(ReportDefinition reportdefinition)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        // Merging the shared default instance changes nothing, so the identity check skips all
        // work, including the unknown-field merge.
        if (reportdefinition == ReportDefinition.getDefaultInstance())
        {
            return this;
        }
        // Each scalar that is present in the source overwrites this builder's value and sets its
        // bit. Absent scalars leave current values untouched.
        if (reportdefinition.hasName())
        {
            bitField = bitField | 1;
            // Takes the source's stored reference as it is, String or ByteString; no conversion
            // happens during the merge.
            firstText = ReportDefinition.getTitleRef(reportdefinition);
            onChanged();
        }
        if (reportdefinition.hasType())
        {
            bitField = bitField | 2;
            secondText = ReportDefinition.getDescriptionRef(reportdefinition);
            onChanged();
        }
        if (reportdefinition.hasOwner())
        {
            bitField = bitField | 4;
            thirdText = ReportDefinition.getSourceRef(reportdefinition);
            onChanged();
        }
        if (reportdefinition.hasHost())
        {
            bitField = bitField | 8;
            fourthText = ReportDefinition.getOwnerRef(reportdefinition);
            onChanged();
        }
        if (reportdefinition.hasEnabled())
        {
            // hasActive returns the source's boolean value itself, not a presence test; setFlag
            // then sets bit 0x10 here.
            setFlag(reportdefinition.hasActive());
        }
        mergeFilters:
        {
            // Plain-list path: an empty source leaves the entries untouched and skips the
            // onChanged call.
            if (firstMessagesBuilder == null)
            {
                if (ReportDefinition.getFilters(reportdefinition).isEmpty())
                {
                    break mergeFilters;
                }
                // If this builder has no entries yet, it adopts the source's list by reference and
                // clears bit 0x20, so the list is copied before any later edit. Otherwise it makes
                // a private copy and appends the source's elements; for example, 2 own entries
                // plus 3 from the source give 5, in that order.
                if (firstMessages.isEmpty())
                {
                    firstMessages = ReportDefinition.getFilters(reportdefinition);
                    bitField = bitField & -33;
                    if (flag1 != 0)
                    {
                        ensureFirstMessagesIsMutable();
                    }
                } else
                {
                    ensureFirstMessagesIsMutable();
                    firstMessages.addAll(ReportDefinition.getFilters(reportdefinition));
                }
                onChanged();
                if (flag1 == 0)
                {
                    break mergeFilters;
                }
            }
            // Field-builder path. An empty field builder is disposed of and replaced by adopting
            // the source's list. A new field builder is created only if
            // usesFieldBuildersForFilters is true; otherwise the plain-list form takes over. A
            // non-empty field builder appends the source's messages.
            if (!ReportDefinition.getFilters(reportdefinition).isEmpty())
            {
                if (firstMessagesBuilder.isEmpty())
                {
                    // The old builder is disposed of before being dropped, so it is detached
                    // before the list field takes over.
                    firstMessagesBuilder.dispose();
                    firstMessagesBuilder = null;
                    firstMessages = ReportDefinition.getFilters(reportdefinition);
                    bitField = bitField & -33;
                    firstMessagesBuilder = ReportDefinition.usesFieldBuildersForFilters() ? getFirstMessagesFieldBuilder() : null;
                } else
                {
                    firstMessagesBuilder.addAllMessages(ReportDefinition.getFilters(reportdefinition));
                }
            }
        }
        mergeColumns:
        {
            // Columns follow the same rules as filters, using bit 0x40 and
            // usesFieldBuildersForColumns.
            if (secondMessagesBuilder == null)
            {
                if (ReportDefinition.getColumns(reportdefinition).isEmpty())
                {
                    break mergeColumns;
                }
                if (secondMessages.isEmpty())
                {
                    secondMessages = ReportDefinition.getColumns(reportdefinition);
                    bitField = bitField & -65;
                    if (flag1 != 0)
                    {
                        ensureSecondMessagesIsMutable();
                    }
                } else
                {
                    ensureSecondMessagesIsMutable();
                    secondMessages.addAll(ReportDefinition.getColumns(reportdefinition));
                }
                onChanged();
                if (flag1 == 0)
                {
                    break mergeColumns;
                }
            }
            if (!ReportDefinition.getColumns(reportdefinition).isEmpty())
            {
                if (secondMessagesBuilder.isEmpty())
                {
                    secondMessagesBuilder.dispose();
                    secondMessagesBuilder = null;
                    secondMessages = ReportDefinition.getColumns(reportdefinition);
                    bitField = bitField & -65;
                    secondMessagesBuilder = ReportDefinition.usesFieldBuildersForColumns() ? getSecondMessagesFieldBuilder() : null;
                } else
                {
                    secondMessagesBuilder.addAllMessages(ReportDefinition.getColumns(reportdefinition));
                }
            }
        }
        // Metrics follow the same rules with bit 0x80. Each return below first merges the source's
        // unknown fields, so data this message type does not declare is carried over.
        if (thirdMessagesBuilder == null)
        {
            if (ReportDefinition.getMetrics(reportdefinition).isEmpty())
            {
                mergeUnknownFields(reportdefinition.getUnknownFields());
                return this;
            }
            if (thirdMessages.isEmpty())
            {
                thirdMessages = ReportDefinition.getMetrics(reportdefinition);
                bitField = bitField & -129;
                if (flag1 != 0)
                {
                    ensureThirdMessagesIsMutable();
                }
            } else
            {
                ensureThirdMessagesIsMutable();
                thirdMessages.addAll(ReportDefinition.getMetrics(reportdefinition));
            }
            onChanged();
            if (flag1 == 0)
            {
                mergeUnknownFields(reportdefinition.getUnknownFields());
                return this;
            }
        }
        if (!ReportDefinition.getMetrics(reportdefinition).isEmpty())
        {
            if (thirdMessagesBuilder.isEmpty())
            {
                thirdMessagesBuilder.dispose();
                thirdMessagesBuilder = null;
                thirdMessages = ReportDefinition.getMetrics(reportdefinition);
                bitField = bitField & -129;
                thirdMessagesBuilder = ReportDefinition.usesFieldBuildersForMetrics() ? getThirdMessagesFieldBuilder() : null;
            } else
            {
                thirdMessagesBuilder.addAllMessages(ReportDefinition.getMetrics(reportdefinition));
            }
        }
        mergeUnknownFields(reportdefinition.getUnknownFields());
        return this;
    }

    /**
     * Requires bits 1, 2, 8 and 0x10 (hasName, hasType, hasHost, hasEnabled). Bit 4 (hasOwner) is
     * not checked, so thirdText may be absent. It then asks the elements of the entries, spans and
     * metrics lists in turn and returns false at the first one that reports itself uninitialized;
     * empty lists pass. For example, bitField 0x1B with empty lists gives true, while 0x0B gives
     * false because 0x10 is missing.
     */
    public final boolean isInitialized()
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (hasName())
        {
            if (!hasType())
            {
                return false;
            }
            if (!hasHost())
            {
                return false;
            }
            if (!hasEnabled())
            {
                return false;
            }
            // Counts and elements come from whichever form, list or field builder, is active for
            // that field.
            for (int i = 0; i < getEntriesCount();)
            {
                if (!getEntries(i).isInitialized())
                {
                    return false;
                }
                i++;
                if (flag1 != 0)
                {
                    break;
                }
            }

            int j = 0;
            do
            {
                if (j >= getSpansCount())
                {
                    break;
                }
                if (!getSpans(j).isInitialized())
                {
                    return false;
                }
                j++;
            } while (flag1 == 0);
            int k = 0;
            for (; k < getMetricsCount(); k++)
            {
                if (!getMetrics(k).isInitialized())
                {
                    return false;
                }
                if (flag1 != 0)
                {
                    break;
                }
            }

            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public ReportBuilder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
        throws IOException
    {
        // Parses a whole ReportDefinition first and merges it afterwards, rather than reading
        // fields straight into this builder.
        ReportDefinition reportdefinition = null;
        try
        {
            reportdefinition = (ReportDefinition)ReportDefinition.PARSER.parsePartialFrom(codedinputstream, extensionregistrylite);
        }
        catch (InvalidProtocolBufferException invalidprotocolbufferexception)
        {
            // The partly parsed message is recovered from the exception before it is rethrown. The
            // finally block then merges it, so fields read before the error stay in this builder.
            reportdefinition = (ReportDefinition)invalidprotocolbufferexception.getUnfinishedMessage();
            throw invalidprotocolbufferexception;
        }
        finally
        {
            // If parsing threw anything else before assignment, reportdefinition is still null and
            // nothing is merged.
            if (reportdefinition != null)
            {
                mergeMessage(reportdefinition);
            }
        }
        return this;
    }

    public boolean hasName()
    {
        // Bit 1 records whether firstText was set, by a setter or by a merge.
        return (bitField & 1) == 1;
    }

    /**
     * Decodes a stored ByteString as UTF-8 and caches the String back into firstText, so later
     * calls skip decoding; a stored String is returned directly.
     */
    public String getName()
    {
        Object obj = firstText;
        if (!(obj instanceof String))
        {
            ByteString bytestring = (ByteString)obj;
            String s = bytestring.toStringUtf8();
            firstText = s;
            return s;
        } else
        {
            return (String)obj;
        }
    }

    /**
     * The inverse of getName: encodes a String to UTF-8 once and caches the ByteString.
     * Alternating getName and getNameBytes therefore converts on every switch.
     */
    public ByteString getNameBytes()
    {
        Object obj = firstText;
        if (obj instanceof String)
        {
            ByteString bytestring = ByteString.copyFromUtf8((String)obj);
            firstText = bytestring;
            return bytestring;
        } else
        {
            return (ByteString)obj;
        }
    }

    /**
     * A null argument is rejected before any state changes. Otherwise the method stores the value,
     * sets bit 1 and calls onChanged so a parent builder is notified.
     */
    public ReportBuilder setFirstText(String s)
    {
        if (s == null)
        {
            throw new NullPointerException();
        } else
        {
            bitField = bitField | 1;
            firstText = s;
            onChanged();
            return this;
        }
    }

    /**
     * Restores the default instance's getName value and drops bit 1, so hasName becomes false.
     */
    public ReportBuilder clearFirstText()
    {
        bitField = bitField & -2;
        firstText = ReportDefinition.getDefaultInstance().getName();
        onChanged();
        return this;
    }

    /**
     * The bytes are stored without conversion; decoding is deferred until getName is called.
     */
    public ReportBuilder setFirstTextBytes(ByteString bytestring)
    {
        if (bytestring == null)
        {
            throw new NullPointerException();
        } else
        {
            bitField = bitField | 1;
            firstText = bytestring;
            onChanged();
            return this;
        }
    }

    public boolean hasType()
    {
        return (bitField & 2) == 2;
    }

    /**
     * Uses the same decode-and-cache scheme as getName, applied to secondText.
     */
    public String getType()
    {
        Object obj = secondText;
        if (!(obj instanceof String))
        {
            ByteString bytestring = (ByteString)obj;
            String s = bytestring.toStringUtf8();
            secondText = s;
            return s;
        } else
        {
            return (String)obj;
        }
    }

    /**
     * Encodes and caches secondText as a ByteString when it currently holds a String.
     */
    public ByteString getTypeBytes()
    {
        Object obj = secondText;
        if (obj instanceof String)
        {
            ByteString bytestring = ByteString.copyFromUtf8((String)obj);
            secondText = bytestring;
            return bytestring;
        } else
        {
            return (ByteString)obj;
        }
    }

    /**
     * Rejects null, then stores the value and sets bit 2.
     */
    public ReportBuilder setSecondText(String s)
    {
        if (s == null)
        {
            throw new NullPointerException();
        } else
        {
            bitField = bitField | 2;
            secondText = s;
            onChanged();
            return this;
        }
    }

    /**
     * Drops bit 2 and restores the default instance's getType value.
     */
    public ReportBuilder clearSecondText()
    {
        bitField = bitField & -3;
        secondText = ReportDefinition.getDefaultInstance().getType();
        onChanged();
        return this;
    }

    /**
     * Stores raw bytes in secondText; decoding waits until getType is called.
     */
    public ReportBuilder setSecondTextBytes(ByteString bytestring)
    {
        if (bytestring == null)
        {
            throw new NullPointerException();
        } else
        {
            bitField = bitField | 2;
            secondText = bytestring;
            onChanged();
            return this;
        }
    }

    public boolean hasOwner()
    {
        return (bitField & 4) == 4;
    }

    /**
     * Uses the same decode-and-cache scheme as getName, applied to thirdText.
     */
    public String getOwner()
    {
        Object obj = thirdText;
        if (!(obj instanceof String))
        {
            ByteString bytestring = (ByteString)obj;
            String s = bytestring.toStringUtf8();
            thirdText = s;
            return s;
        } else
        {
            return (String)obj;
        }
    }

    /**
     * Encodes and caches thirdText as a ByteString when it currently holds a String.
     */
    public ByteString getOwnerBytes()
    {
        Object obj = thirdText;
        if (obj instanceof String)
        {
            ByteString bytestring = ByteString.copyFromUtf8((String)obj);
            thirdText = bytestring;
            return bytestring;
        } else
        {
            return (ByteString)obj;
        }
    }

    /**
     * Rejects null, then stores the value and sets bit 4.
     */
    public ReportBuilder setThirdText(String s)
    {
        if (s == null)
        {
            throw new NullPointerException();
        } else
        {
            bitField = bitField | 4;
            thirdText = s;
            onChanged();
            return this;
        }
    }

    /**
     * Drops bit 4 and restores the default instance's getOwner value.
     */
    public ReportBuilder clearThirdText()
    {
        bitField = bitField & -5;
        thirdText = ReportDefinition.getDefaultInstance().getOwner();
        onChanged();
        return this;
    }

    /**
     * Stores raw bytes in thirdText; decoding waits until getOwner is called.
     */
    public ReportBuilder setThirdTextBytes(ByteString bytestring)
    {
        if (bytestring == null)
        {
            throw new NullPointerException();
        } else
        {
            bitField = bitField | 4;
            thirdText = bytestring;
            onChanged();
            return this;
        }
    }

    public boolean hasHost()
    {
        return (bitField & 8) == 8;
    }

    /**
     * Uses the same decode-and-cache scheme as getName, applied to fourthText.
     */
    public String getHost()
    {
        Object obj = fourthText;
        if (!(obj instanceof String))
        {
            ByteString bytestring = (ByteString)obj;
            String s = bytestring.toStringUtf8();
            fourthText = s;
            return s;
        } else
        {
            return (String)obj;
        }
    }

    /**
     * Encodes and caches fourthText as a ByteString when it currently holds a String.
     */
    public ByteString getHostBytes()
    {
        Object obj = fourthText;
        if (obj instanceof String)
        {
            ByteString bytestring = ByteString.copyFromUtf8((String)obj);
            fourthText = bytestring;
            return bytestring;
        } else
        {
            return (ByteString)obj;
        }
    }

    /**
     * Rejects null, then stores the value and sets bit 8.
     */
    public ReportBuilder setFourthText(String s)
    {
        if (s == null)
        {
            throw new NullPointerException();
        } else
        {
            bitField = bitField | 8;
            fourthText = s;
            onChanged();
            return this;
        }
    }

    /**
     * Drops bit 8 and restores the default instance's getHost value.
     */
    public ReportBuilder clearFourthText()
    {
        bitField = bitField & -9;
        fourthText = ReportDefinition.getDefaultInstance().getHost();
        onChanged();
        return this;
    }

    /**
     * Stores raw bytes in fourthText; decoding waits until getHost is called.
     */
    public ReportBuilder setFourthTextBytes(ByteString bytestring)
    {
        if (bytestring == null)
        {
            throw new NullPointerException();
        } else
        {
            bitField = bitField | 8;
            fourthText = bytestring;
            onChanged();
            return this;
        }
    }

    public boolean hasEnabled()
    {
        return (bitField & 0x10) == 16;
    }

    /**
     * Returns the value, so false can mean either unset or explicitly false; hasEnabled tells the
     * two apart.
     */
    public boolean hasActive()
    {
        return flag;
    }

    /**
     * Sets bit 0x10 even when false is passed, so setFlag(false) makes the field count as present.
     */
    public ReportBuilder setFlag(boolean flag1)
    {
        bitField = bitField | 0x10;
        flag = flag1;
        onChanged();
        return this;
    }

    /**
     * Drops bit 0x10 and resets the value to false, so both hasEnabled and hasActive return false.
     */
    public ReportBuilder clearFlag()
    {
        bitField = bitField & -17;
        flag = false;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write step: while bit 0x20 is clear, the list may be immutable or shared with a
     * built message, so it is copied into a new ArrayList and the bit is set. Later calls do
     * nothing. The list must be non-null, meaning no field builder is active.
     */
    private void ensureFirstMessagesIsMutable()
    {
        if ((bitField & 0x20) != 32)
        {
            firstMessages = new ArrayList(firstMessages);
            bitField = bitField | 0x20;
        }
    }

    /**
     * Returns a read-only view in either form. In the plain-list form, the view wraps whichever
     * list object firstMessages holds at the time of the call.
     */
    public List<EntityConfig> getEntriesList()
    {
        if (firstMessagesBuilder == null)
        {
            return Collections.unmodifiableList(firstMessages);
        } else
        {
            return firstMessagesBuilder.getMessageList();
        }
    }

    public int getEntriesCount()
    {
        if (firstMessagesBuilder == null)
        {
            return firstMessages.size();
        } else
        {
            return firstMessagesBuilder.getCount();
        }
    }

    /**
     * An index outside 0 to count-1 throws from the list or from the field builder.
     */
    public EntityConfig getEntries(int i)
    {
        if (firstMessagesBuilder == null)
        {
            return firstMessages.get(i);
        } else
        {
            return (EntityConfig)firstMessagesBuilder.getMessage(i);
        }
    }

    /**
     * In the plain-list form, null is rejected before the list is copied, and then element i is
     * replaced; i must already exist. The field-builder form delegates to setMessage.
     */
    public ReportBuilder setFirstMessage(int i, EntityConfig entityconfig)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (firstMessagesBuilder == null)
        {
            if (entityconfig == null)
            {
                throw new NullPointerException();
            }
            ensureFirstMessagesIsMutable();
            firstMessages.set(i, entityconfig);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        firstMessagesBuilder.setMessage(i, entityconfig);
        return this;
    }

    /**
     * Builds the given builder immediately and stores the resulting message, so later changes to
     * recordbuilder2 do not reach this list.
     */
    public ReportBuilder setFirstMessageBuilder(int i, RecordBuilder2 recordbuilder2)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (firstMessagesBuilder == null)
        {
            ensureFirstMessagesIsMutable();
            firstMessages.set(i, recordbuilder2.build());
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        firstMessagesBuilder.setMessage(i, recordbuilder2.build());
        return this;
    }

    /**
     * Appends at the end after making sure the list is a private copy.
     */
    public ReportBuilder addFirstMessage(EntityConfig entityconfig)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (firstMessagesBuilder == null)
        {
            if (entityconfig == null)
            {
                throw new NullPointerException();
            }
            ensureFirstMessagesIsMutable();
            firstMessages.add(entityconfig);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        firstMessagesBuilder.addMessage(entityconfig);
        return this;
    }

    /**
     * Inserts at i and shifts later elements up; i may equal the count to append.
     */
    public ReportBuilder insertFirstMessage(int i, EntityConfig entityconfig)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (firstMessagesBuilder == null)
        {
            if (entityconfig == null)
            {
                throw new NullPointerException();
            }
            ensureFirstMessagesIsMutable();
            firstMessages.add(i, entityconfig);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        firstMessagesBuilder.addMessage(i, entityconfig);
        return this;
    }

    /**
     * Stores a built snapshot of recordbuilder2, not the builder itself.
     */
    public ReportBuilder addFirstMessageBuilder(RecordBuilder2 recordbuilder2)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (firstMessagesBuilder == null)
        {
            ensureFirstMessagesIsMutable();
            firstMessages.add(recordbuilder2.build());
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        firstMessagesBuilder.addMessage(recordbuilder2.build());
        return this;
    }

    /**
     * Builds recordbuilder2 and inserts the result at i, shifting later elements up.
     */
    public ReportBuilder insertFirstMessageBuilder(int i, RecordBuilder2 recordbuilder2)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (firstMessagesBuilder == null)
        {
            ensureFirstMessagesIsMutable();
            firstMessages.add(i, recordbuilder2.build());
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        firstMessagesBuilder.addMessage(i, recordbuilder2.build());
        return this;
    }

    /**
     * Appends the iterable's elements to the owned list in plain-list form, or passes them to
     * addAllMessages when a field builder is active.
     */
    public ReportBuilder addAllFirstMessages(Iterable<? extends EntityConfig> iterable)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (firstMessagesBuilder == null)
        {
            ensureFirstMessagesIsMutable();
            GeneratedMessage.Builder.addAll(iterable, firstMessages);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        firstMessagesBuilder.addAllMessages(iterable);
        return this;
    }

    /**
     * Swaps in the immutable empty list and drops bit 0x20 rather than clearing in place, because
     * the old list may be shared with a message that was already built.
     */
    public ReportBuilder clearFirstMessages()
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (firstMessagesBuilder == null)
        {
            firstMessages = Collections.emptyList();
            bitField = bitField & -33;
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        firstMessagesBuilder.clear();
        return this;
    }

    /**
     * Removes element i after copying the list if needed; later elements shift down.
     */
    public ReportBuilder removeFirstMessage(int i)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (firstMessagesBuilder == null)
        {
            ensureFirstMessagesIsMutable();
            firstMessages.remove(i);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        firstMessagesBuilder.remove(i);
        return this;
    }

    /**
     * Forces the switch to the field-builder form and returns a nested builder whose edits flow
     * into this field.
     */
    public RecordBuilder2 getFirstMessageBuilder(int i)
    {
        return (RecordBuilder2)getFirstMessagesFieldBuilder().getBuilder(i);
    }

    /**
     * Returns element i as a message or as a live builder view, without forcing the switch to the
     * field-builder form.
     */
    public EntityConfigOrBuilder getTags(int i)
    {
        if (firstMessagesBuilder == null)
        {
            return firstMessages.get(i);
        } else
        {
            return (EntityConfigOrBuilder)firstMessagesBuilder.getMessageOrBuilder(i);
        }
    }

    /**
     * Returns the field builder's message-or-builder list when one exists, or else a read-only
     * view of the plain list.
     */
    public List<? extends EntityConfigOrBuilder> getTagsList()
    {
        if (firstMessagesBuilder != null)
        {
            return firstMessagesBuilder.getMessageOrBuilderList();
        } else
        {
            return Collections.unmodifiableList(firstMessages);
        }
    }

    /**
     * Appends a new element that starts from EntityConfig's default instance and returns its
     * builder, switching to the field-builder form.
     */
    public RecordBuilder2 addFirstMessageBuilder()
    {
        return (RecordBuilder2)getFirstMessagesFieldBuilder().addBuilder(EntityConfig.getDefaultInstance());
    }

    /**
     * Same as the no-argument form, but inserts the new element at i.
     */
    public RecordBuilder2 addFirstMessageBuilderAt(int i)
    {
        return (RecordBuilder2)getFirstMessagesFieldBuilder().addBuilder(i, EntityConfig.getDefaultInstance());
    }

    /**
     * Switches to the field-builder form and returns the builders of all elements.
     */
    public List<RecordBuilder2> getFirstMessageBuilderList()
    {
        return getFirstMessagesFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<EntityConfig, RecordBuilder2, EntityConfigOrBuilder> getFirstMessagesFieldBuilder()
    {
        if (firstMessagesBuilder == null)
        {
            // A one-way switch. It passes the current list and whether this builder owns it (bit
            // 0x20), so RepeatedFieldBuilder can decide whether to copy, along with the parent for
            // children and the current clean state.
            firstMessagesBuilder = new RepeatedFieldBuilder<EntityConfig, RecordBuilder2, EntityConfigOrBuilder>(firstMessages, (bitField & 0x20) == 32, getParentForChildren(), isClean());
            // Nulling the list leaves the field builder as the only holder of the elements, which
            // is why each list accessor tests firstMessagesBuilder first.
            firstMessages = null;
        }
        return firstMessagesBuilder;
    }

    /**
     * The same copy-on-write as ensureFirstMessagesIsMutable, for secondMessages with bit 0x40.
     */
    private void ensureSecondMessagesIsMutable()
    {
        if ((bitField & 0x40) != 64)
        {
            secondMessages = new ArrayList(secondMessages);
            bitField = bitField | 0x40;
        }
    }

    /**
     * Returns a read-only view of the spans in either storage form.
     */
    public List<ServiceInfo> getSpansList()
    {
        if (secondMessagesBuilder == null)
        {
            return Collections.unmodifiableList(secondMessages);
        } else
        {
            return secondMessagesBuilder.getMessageList();
        }
    }

    public int getSpansCount()
    {
        if (secondMessagesBuilder == null)
        {
            return secondMessages.size();
        } else
        {
            return secondMessagesBuilder.getCount();
        }
    }

    public ServiceInfo getSpans(int i)
    {
        if (secondMessagesBuilder == null)
        {
            return secondMessages.get(i);
        } else
        {
            return (ServiceInfo)secondMessagesBuilder.getMessage(i);
        }
    }

    /**
     * Rejects null in the plain-list form, then replaces element i; otherwise delegates to the
     * field builder.
     */
    public ReportBuilder setSecondMessage(int i, ServiceInfo serviceinfo)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (secondMessagesBuilder == null)
        {
            if (serviceinfo == null)
            {
                throw new NullPointerException();
            }
            ensureSecondMessagesIsMutable();
            secondMessages.set(i, serviceinfo);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        secondMessagesBuilder.setMessage(i, serviceinfo);
        return this;
    }

    /**
     * Stores a built snapshot of configentrybuilder at index i.
     */
    public ReportBuilder setSecondMessageBuilder(int i, ConfigEntryBuilder configentrybuilder)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (secondMessagesBuilder == null)
        {
            ensureSecondMessagesIsMutable();
            secondMessages.set(i, configentrybuilder.build());
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        secondMessagesBuilder.setMessage(i, configentrybuilder.build());
        return this;
    }

    public ReportBuilder addSecondMessage(ServiceInfo serviceinfo)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (secondMessagesBuilder == null)
        {
            if (serviceinfo == null)
            {
                throw new NullPointerException();
            }
            ensureSecondMessagesIsMutable();
            secondMessages.add(serviceinfo);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        secondMessagesBuilder.addMessage(serviceinfo);
        return this;
    }

    public ReportBuilder insertSecondMessage(int i, ServiceInfo serviceinfo)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (secondMessagesBuilder == null)
        {
            if (serviceinfo == null)
            {
                throw new NullPointerException();
            }
            ensureSecondMessagesIsMutable();
            secondMessages.add(i, serviceinfo);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        secondMessagesBuilder.addMessage(i, serviceinfo);
        return this;
    }

    public ReportBuilder addSecondMessageBuilder(ConfigEntryBuilder configentrybuilder)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (secondMessagesBuilder == null)
        {
            ensureSecondMessagesIsMutable();
            secondMessages.add(configentrybuilder.build());
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        secondMessagesBuilder.addMessage(configentrybuilder.build());
        return this;
    }

    public ReportBuilder insertSecondMessageBuilder(int i, ConfigEntryBuilder configentrybuilder)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (secondMessagesBuilder == null)
        {
            ensureSecondMessagesIsMutable();
            secondMessages.add(i, configentrybuilder.build());
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        secondMessagesBuilder.addMessage(i, configentrybuilder.build());
        return this;
    }

    public ReportBuilder addAllSecondMessages(Iterable<? extends ServiceInfo> iterable)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (secondMessagesBuilder == null)
        {
            ensureSecondMessagesIsMutable();
            GeneratedMessage.Builder.addAll(iterable, secondMessages);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        secondMessagesBuilder.addAllMessages(iterable);
        return this;
    }

    /**
     * Swaps in the empty list and drops bit 0x40, leaving any list shared with a built message
     * intact.
     */
    public ReportBuilder clearSecondMessages()
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (secondMessagesBuilder == null)
        {
            secondMessages = Collections.emptyList();
            bitField = bitField & -65;
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        secondMessagesBuilder.clear();
        return this;
    }

    public ReportBuilder removeSecondMessage(int i)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (secondMessagesBuilder == null)
        {
            ensureSecondMessagesIsMutable();
            secondMessages.remove(i);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        secondMessagesBuilder.remove(i);
        return this;
    }

    /**
     * Forces the field-builder form for spans and returns the builder of element i.
     */
    public ConfigEntryBuilder getSecondMessageBuilder(int i)
    {
        return (ConfigEntryBuilder)getSecondMessagesFieldBuilder().getBuilder(i);
    }

    /**
     * Returns element i as a message or as a live builder view without switching forms.
     */
    public ConfigEntryOwner getLinks(int i)
    {
        if (secondMessagesBuilder == null)
        {
            return secondMessages.get(i);
        } else
        {
            return (ConfigEntryOwner)secondMessagesBuilder.getMessageOrBuilder(i);
        }
    }

    public List<? extends ConfigEntryOwner> getLinksList()
    {
        if (secondMessagesBuilder != null)
        {
            return secondMessagesBuilder.getMessageOrBuilderList();
        } else
        {
            return Collections.unmodifiableList(secondMessages);
        }
    }

    /**
     * Appends a new element that starts from ServiceInfo's default instance and returns its
     * builder.
     */
    public ConfigEntryBuilder addSecondMessageBuilder()
    {
        return (ConfigEntryBuilder)getSecondMessagesFieldBuilder().addBuilder(ServiceInfo.defaultInstance());
    }

    public ConfigEntryBuilder addSecondMessageBuilderAt(int i)
    {
        return (ConfigEntryBuilder)getSecondMessagesFieldBuilder().addBuilder(i, ServiceInfo.defaultInstance());
    }

    public List<ConfigEntryBuilder> getSecondMessageBuilderList()
    {
        return getSecondMessagesFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<ServiceInfo, ConfigEntryBuilder, ConfigEntryOwner> getSecondMessagesFieldBuilder()
    {
        if (secondMessagesBuilder == null)
        {
            // Same one-way switch as for entries, passing ownership bit 0x40; secondMessages is
            // nulled right after.
            secondMessagesBuilder = new RepeatedFieldBuilder<ServiceInfo, ConfigEntryBuilder, ConfigEntryOwner>(secondMessages, (bitField & 0x40) == 64, getParentForChildren(), isClean());
            secondMessages = null;
        }
        return secondMessagesBuilder;
    }

    /**
     * The same copy-on-write step for thirdMessages with bit 0x80.
     */
    private void ensureThirdMessagesIsMutable()
    {
        if ((bitField & 0x80) != 128)
        {
            thirdMessages = new ArrayList(thirdMessages);
            bitField = bitField | 0x80;
        }
    }

    /**
     * Returns a read-only view of the metrics in either storage form.
     */
    public List<KeyValueMessage> getMetricsList()
    {
        if (thirdMessagesBuilder == null)
        {
            return Collections.unmodifiableList(thirdMessages);
        } else
        {
            return thirdMessagesBuilder.getMessageList();
        }
    }

    public int getMetricsCount()
    {
        if (thirdMessagesBuilder == null)
        {
            return thirdMessages.size();
        } else
        {
            return thirdMessagesBuilder.getCount();
        }
    }

    public KeyValueMessage getMetrics(int i)
    {
        if (thirdMessagesBuilder == null)
        {
            return thirdMessages.get(i);
        } else
        {
            return (KeyValueMessage)thirdMessagesBuilder.getMessage(i);
        }
    }

    /**
     * Rejects null in the plain-list form, then replaces element i; i must already exist.
     */
    public ReportBuilder setThirdMessage(int i, KeyValueMessage keyvaluemessage)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (thirdMessagesBuilder == null)
        {
            if (keyvaluemessage == null)
            {
                throw new NullPointerException();
            }
            ensureThirdMessagesIsMutable();
            thirdMessages.set(i, keyvaluemessage);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        thirdMessagesBuilder.setMessage(i, keyvaluemessage);
        return this;
    }

    /**
     * Builds textpairbuilder immediately, so later edits to it are not reflected here.
     */
    public ReportBuilder setThirdMessageBuilder(int i, TextPairBuilder textpairbuilder)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (thirdMessagesBuilder == null)
        {
            ensureThirdMessagesIsMutable();
            thirdMessages.set(i, textpairbuilder.build());
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        thirdMessagesBuilder.setMessage(i, textpairbuilder.build());
        return this;
    }

    public ReportBuilder addThirdMessage(KeyValueMessage keyvaluemessage)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (thirdMessagesBuilder == null)
        {
            if (keyvaluemessage == null)
            {
                throw new NullPointerException();
            }
            ensureThirdMessagesIsMutable();
            thirdMessages.add(keyvaluemessage);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        thirdMessagesBuilder.addMessage(keyvaluemessage);
        return this;
    }

    public ReportBuilder insertThirdMessage(int i, KeyValueMessage keyvaluemessage)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (thirdMessagesBuilder == null)
        {
            if (keyvaluemessage == null)
            {
                throw new NullPointerException();
            }
            ensureThirdMessagesIsMutable();
            thirdMessages.add(i, keyvaluemessage);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        thirdMessagesBuilder.addMessage(i, keyvaluemessage);
        return this;
    }

    public ReportBuilder addThirdMessageBuilder(TextPairBuilder textpairbuilder)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (thirdMessagesBuilder == null)
        {
            ensureThirdMessagesIsMutable();
            thirdMessages.add(textpairbuilder.build());
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        thirdMessagesBuilder.addMessage(textpairbuilder.build());
        return this;
    }

    public ReportBuilder insertThirdMessageBuilder(int i, TextPairBuilder textpairbuilder)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (thirdMessagesBuilder == null)
        {
            ensureThirdMessagesIsMutable();
            thirdMessages.add(i, textpairbuilder.build());
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        thirdMessagesBuilder.addMessage(i, textpairbuilder.build());
        return this;
    }

    /**
     * Appends all given metrics to the owned list, or to the field builder once it exists.
     */
    public ReportBuilder addAllThirdMessages(Iterable<? extends KeyValueMessage> iterable)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (thirdMessagesBuilder == null)
        {
            ensureThirdMessagesIsMutable();
            GeneratedMessage.Builder.addAll(iterable, thirdMessages);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        thirdMessagesBuilder.addAllMessages(iterable);
        return this;
    }

    /**
     * Swaps in the empty list and drops bit 0x80 instead of clearing a list that may be shared.
     */
    public ReportBuilder clearThirdMessages()
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (thirdMessagesBuilder == null)
        {
            thirdMessages = Collections.emptyList();
            bitField = bitField & -129;
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        thirdMessagesBuilder.clear();
        return this;
    }

    public ReportBuilder removeThirdMessage(int i)
    {
        int flag1 = com.fenvetra.protocol.agent.util.AgentState.controlFlag;
        if (thirdMessagesBuilder == null)
        {
            ensureThirdMessagesIsMutable();
            thirdMessages.remove(i);
            onChanged();
            if (flag1 == 0)
            {
                return this;
            }
        }
        thirdMessagesBuilder.remove(i);
        return this;
    }

    /**
     * Forces the field-builder form for metrics and returns the builder of element i.
     */
    public TextPairBuilder getThirdMessageBuilder(int i)
    {
        return (TextPairBuilder)getThirdMessagesFieldBuilder().getBuilder(i);
    }

    /**
     * Returns element i as a message or as a live builder view without switching forms.
     */
    public KeyValueMessageOrBuilder getAttributes(int i)
    {
        if (thirdMessagesBuilder == null)
        {
            return thirdMessages.get(i);
        } else
        {
            return (KeyValueMessageOrBuilder)thirdMessagesBuilder.getMessageOrBuilder(i);
        }
    }

    public List<? extends KeyValueMessageOrBuilder> getAttributesList()
    {
        if (thirdMessagesBuilder != null)
        {
            return thirdMessagesBuilder.getMessageOrBuilderList();
        } else
        {
            return Collections.unmodifiableList(thirdMessages);
        }
    }

    /**
     * Appends a new element that starts from KeyValueMessage's default instance and returns its
     * builder.
     */
    public TextPairBuilder addThirdMessageBuilder()
    {
        return (TextPairBuilder)getThirdMessagesFieldBuilder().addBuilder(KeyValueMessage.getDefaultInstance());
    }

    public TextPairBuilder addThirdMessageBuilderAt(int i)
    {
        return (TextPairBuilder)getThirdMessagesFieldBuilder().addBuilder(i, KeyValueMessage.getDefaultInstance());
    }

    public List<TextPairBuilder> getThirdMessageBuilderList()
    {
        return getThirdMessagesFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder> getThirdMessagesFieldBuilder()
    {
        if (thirdMessagesBuilder == null)
        {
            // Same one-way switch as for entries, passing ownership bit 0x80; thirdMessages is
            // nulled right after.
            thirdMessagesBuilder = new RepeatedFieldBuilder<KeyValueMessage, TextPairBuilder, KeyValueMessageOrBuilder>(thirdMessages, (bitField & 0x80) == 128, getParentForChildren(), isClean());
            thirdMessages = null;
        }
        return thirdMessagesBuilder;
    }

    /**
     * Package-level entry point that returns a fresh builder with no parent.
     */
    static ReportBuilder createBuilder()
    {
        return create();
    }

    /**
     * builderTag is not used; it only selects this overload, which delegates to the parent-taking
     * constructor.
     */
    ReportBuilder(Object builderparent, BuilderTag builderTag)
    {
        this(builderparent);
    }
}
