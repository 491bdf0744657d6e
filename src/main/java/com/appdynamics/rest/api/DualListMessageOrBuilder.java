/*
 * Read-only view of a message with three boolean flags, an int limit, a size with its own presence
 * check, and a repeated KeyValueMessage list readable as messages or as or-builder views.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface DualListMessageOrBuilder extends MessageOrBuilder {
    boolean isComplete();

    boolean isEnabled();

    boolean isValid();

    int getLimit();

    boolean hasSize();

    int getSize();

    List<KeyValueMessage> getOtherItemsList();

    KeyValueMessage getOtherItems(int i);

    int getOtherItemsCount();

    List<? extends KeyValueMessageOrBuilder> getOtherItemsOrBuilderList();

    KeyValueMessageOrBuilder getOtherItemsOrBuilder(int i);
}
