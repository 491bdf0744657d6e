/*
 * Read-only view over a protobuf message or its builder. The has methods report whether the
 * optional enum and string fields are set, while the repeated numeric and message fields are read
 * as a whole list, as a count, or by index.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface NodeMatchOrBuilder extends MessageOrBuilder {
    boolean hasAffectedEntityType();

    RestAPI.NodeAffectedEntities.NodeAffectedEntityType getAffectedEntityType();

    boolean hasNodeType();

    RestAPI.NodeType getNodeType();

    /**
     * Repeated 64-bit values come back boxed as Long in the list form and unboxed through the
     * indexed getter.
     */
    List<Long> getIdsList();

    int getIdsCount();

    long getIds(int index);

    List<Long> getOtherIdsList();

    int getOtherIdsCount();

    long getOtherIds(int index);

    boolean hasMatchOperator();

    RestAPI.StringMatchOperator getMatchOperator();

    boolean hasName();

    /**
     * The name is offered both as a String and as raw ByteString bytes.
     */
    String getName();

    ByteString getNameBytes();

    /**
     * Each of the three repeated StringPairMessage fields also has OrBuilder accessors, which can
     * return live nested builders when the implementation is a builder.
     */
    List<StringPairMessage> getConditionsList();

    StringPairMessage getConditions(int index);

    int getConditionsCount();

    List<? extends ItemOrBuilder> getConditionsOrBuilderList();

    ItemOrBuilder getConditionsOrBuilder(int index);

    List<StringPairMessage> getFiltersList();

    StringPairMessage getFilters(int index);

    int getFiltersCount();

    List<? extends ItemOrBuilder> getFiltersOrBuilderList();

    ItemOrBuilder getFiltersOrBuilder(int index);

    List<StringPairMessage> getExclusionsList();

    StringPairMessage getExclusions(int index);

    int getExclusionsCount();

    List<? extends ItemOrBuilder> getExclusionsOrBuilderList();

    ItemOrBuilder getExclusionsOrBuilder(int index);
}
