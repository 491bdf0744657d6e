/*
 * Read view shared by a repeated-item message and its builder: indexed access, the item count, the
 * whole PageEntry list, and the items' ItemOrBuilder views.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ItemListOrBuilder extends MessageOrBuilder {
    PageEntry getItem(int i);

    int getItemCount();

    List<PageEntry> getItemList();

    ItemOrBuilder getItemOrBuilder(int i);

    List<? extends ItemOrBuilder> getItemOrBuilderList();
}
