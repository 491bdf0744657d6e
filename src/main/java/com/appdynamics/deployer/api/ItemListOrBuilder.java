/*
 * Declares read access to a repeated list of NamedItemsMessage entries, by list, by index and by
 * count, plus read-only views of the same entries.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ItemListOrBuilder extends
	MessageOrBuilder {

	List<
			NamedItemsMessage>
	getItemsList();

	NamedItemsMessage getItems(int index);

	int getItemsCount();

	List<
			? extends TextContainerOrBuilder>
	getItemsOrBuilderList();

	TextContainerOrBuilder getItemsOrBuilder(
			int index);
}
