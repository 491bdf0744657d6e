/*
 * Declares read access to two repeated message fields, items and refs, each offered as a list, by
 * index, as a count, and as OrBuilder views.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface EntityListsOrBuilder extends MessageOrBuilder {

	List<ServiceInfoMessage> getItemList();

	ServiceInfoMessage getItem(int index);

	int getItemCount();

	List<? extends EntityItemOrBuilder> getItemOrBuilderList();

	EntityItemOrBuilder getItemOrBuilder(int index);

	List<KeyValueMessage> getRefList();

	KeyValueMessage getRef(int index);

	int getRefCount();

	List<? extends KeyValueMessageOrBuilder> getRefOrBuilderList();

	KeyValueMessageOrBuilder getRefOrBuilder(int index);
}
