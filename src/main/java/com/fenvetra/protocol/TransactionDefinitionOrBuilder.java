package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by PayloadBuilder and ConfigurationRules.
 */
public interface TransactionDefinitionOrBuilder extends MessageOrBuilder {

    List<String> getNamesList();

    int getNamesCount();

    String getNames(int index);

    ByteString getNamesBytes(int index);

    List<String> getValuesList();

    int getValuesCount();

    String getValues(int index);

    ByteString getValuesBytes(int index);

    List<ProfileRecord> getRulesList();

    int getRulesCount();

    ProfileRecord getRules(int index);

    List<RecordEntry> getMatchesList();

    int getMatchesCount();

    RecordEntry getMatches(int index);

    List<EntryInfo> getFiltersList();

    int getFiltersCount();

    EntryInfo getFilters(int index);

    boolean hasEnabled();

    boolean hasMode();

    boolean hasScope();

    boolean hasPriority();

    boolean hasLabel();

    boolean hasDescription();

    List<Detail> getTagsList();

    int getTagsCount();

    Detail getTags(int index);

    DetailOrBuilder getExtensions(int index);

    List<? extends DetailOrBuilder> getExtensionsList();

    boolean hasTimeout();

    boolean hasRetry();

    List<Detail> getLimitsList();

    int getLimitsCount();

    Detail getLimits(int index);

    DetailOrBuilder getOption(int index);

    List<? extends DetailOrBuilder> getOptionsList();

    boolean hasActive();

    int getWeight();

    boolean hasWeight();

    int getOrder();

    boolean hasOrder();

    boolean hasOwner();

    boolean hasVersion();

    boolean hasCreated();
}
