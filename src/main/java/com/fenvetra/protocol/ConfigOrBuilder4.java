package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by ConfigBuilder5 and the message it builds.
 */
public interface ConfigOrBuilder4 extends MessageOrBuilder {

    boolean hasSequence();

    long getSequence();

    List<ProbeMessage> getItemList();

    int getItemCount();

    ProbeMessage getItem(int paramInt);

    ConfigMessageOrBuilder2 getItemOrBuilder(int index);

    List<? extends ConfigMessageOrBuilder2> getItemOrBuilderList();

    boolean hasEnabled();

    boolean getEnabled();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasStartTime();

    long getStartTime();

    boolean hasEndTime();

    long getEndTime();

    boolean hasDuration();

    long getDuration();

    boolean hasInterval();

    long getInterval();

    boolean hasActive();

    boolean getActive();

    boolean hasHost();

    String getHost();

    ByteString getHostBytes();

    boolean hasAddress();

    String getAddress();

    ByteString getAddressBytes();

    boolean hasSize();

    long getSize();

    boolean hasLimit();

    long getLimit();

    boolean hasFlag();

    boolean getFlag();

    boolean hasCategory();

    String getCategory();

    ByteString getCategoryBytes();

    boolean hasLevel();

    int getLevel();

    boolean hasVerbose();

    boolean getVerbose();

    boolean hasSecure();

    boolean getSecure();

    boolean hasToken();

    String getToken();

    ByteString getTokenBytes();

    boolean hasCount();

    int getCount();

    boolean hasOffset();

    long getOffset();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasDescription();

    String getDescription();

    ByteString getDescriptionBytes();

    boolean hasVersion();

    String getVersion();

    ByteString getVersionBytes();

    boolean hasKind();

    String getKind();

    ByteString getKindBytes();

    boolean hasScope();

    String getScope();

    ByteString getScopeBytes();

    boolean hasSource();

    String getSource();

    ByteString getSourceBytes();

    boolean hasPending();

    boolean isPending();

    boolean hasPriority();

    int getPriority();

    boolean hasPolicy();

    SyncRequest getPolicy();

    PolicyOrBuilder getPolicyOrBuilder();

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasSubtitle();

    String getSubtitle();

    ByteString getSubtitleBytes();

    List<RecordMessage> getRuleList();

    int getRuleCount();

    RecordMessage getRule(int paramInt);

    EdgeOrBuilder getRuleOrBuilder(int index);

    List<? extends EdgeOrBuilder> getRuleOrBuilderList();

    boolean hasReady();

    boolean getReady();

    boolean hasAgentName();

    String getAgentName();

    ByteString getAgentNameBytes();

    boolean hasAgentType();

    String getAgentType();

    ByteString getAgentTypeBytes();

    boolean hasRegion();

    String getRegion();

    ByteString getRegionBytes();

    boolean hasZone();

    String getZone();

    ByteString getZoneBytes();

    List<Long> getIdList();

    int getIdCount();

    long getId(int paramInt);

    List<Common$NameValuePair> getPairList();

    int getPairCount();

    Common$NameValuePair getPair(int paramInt);

    Common$NameValuePairOrBuilder getPairOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getPairOrBuilderList();

    List<Common$NameValuePair> getHeaderList();

    int getHeaderCount();

    Common$NameValuePair getHeader(int paramInt);

    Common$NameValuePairOrBuilder getHeaderOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getHeaderOrBuilderList();

    List<Common$NameValuePair> getTagList();

    int getTagCount();

    Common$NameValuePair getTag(int paramInt);

    Common$NameValuePairOrBuilder getTagOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getTagOrBuilderList();

    List<Common$NameValuePair> getExtraList();

    int getExtraCount();

    Common$NameValuePair getExtra(int paramInt);

    Common$NameValuePairOrBuilder getExtraOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getExtraOrBuilderList();

    List<Common$NameValuePair> getLabelList();

    int getLabelCount();

    Common$NameValuePair getLabel(int paramInt);

    Common$NameValuePairOrBuilder getLabelOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getLabelOrBuilderList();

    List<Common$NameValuePair> getAttributeList();

    int getAttributeCount();

    Common$NameValuePair getAttribute(int paramInt);

    Common$NameValuePairOrBuilder getAttributeOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getAttributeOrBuilderList();

    List<Common$NameValuePair> getMetadataList();

    int getMetadataCount();

    Common$NameValuePair getMetadata(int paramInt);

    Common$NameValuePairOrBuilder getMetadataOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getMetadataOrBuilderList();

    List<Common$NameValuePair> getOptionList();

    int getOptionCount();

    Common$NameValuePair getOption(int paramInt);

    Common$NameValuePairOrBuilder getOptionOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getOptionOrBuilderList();

    List<Common$NameValuePair> getSettingList();

    int getSettingCount();

    Common$NameValuePair getSetting(int paramInt);

    Common$NameValuePairOrBuilder getSettingOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getSettingOrBuilderList();

    List<Common$NameValuePair> getParamList();

    int getParamCount();

    Common$NameValuePair getParam(int paramInt);

    Common$NameValuePairOrBuilder getParamOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getParamOrBuilderList();

    boolean hasStrict();

    boolean getStrict();

    List<Common$NameValuePair> getFilterList();

    int getFilterCount();

    Common$NameValuePair getFilter(int paramInt);

    Common$NameValuePairOrBuilder getFilterOrBuilder(int index);

    List<? extends Common$NameValuePairOrBuilder> getFilterOrBuilderList();

    List<TimingInfo> getEntryList();

    int getEntryCount();

    TimingInfo getEntry(int paramInt);

    EntryOrBuilder6 getEntryOrBuilder(int index);

    List<? extends EntryOrBuilder6> getEntryOrBuilderList();

    List<Long> getSampleIdList();

    int getSampleIdCount();

    long getSampleId(int paramInt);

    boolean hasThreshold();

    long getThreshold();

    boolean hasHostname();

    String getHostname();

    ByteString getHostnameBytes();

    boolean hasMaxSize();

    long getMaxSize();

    boolean hasMinSize();

    long getMinSize();
}

