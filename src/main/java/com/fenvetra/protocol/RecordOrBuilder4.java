/*
 * Read access to a record made of four optional long fields (start, end, owner, deadline) and
 * three optional PageList fields (created, updated, meta). Each has-method reports whether its
 * field is set, and each OrBuilder getter returns a read view typed as ItemListOrBuilder.
 */
package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.PageList;

public interface RecordOrBuilder4 extends MessageOrBuilder {
      boolean hasStart();

      long getStart();

      boolean hasCreated();

      PageList getCreated();

      ItemListOrBuilder getCreatedOrBuilder();

      boolean hasUpdated();

      PageList getUpdated();

      ItemListOrBuilder getUpdatedOrBuilder();

      boolean hasEnd();

      long getEnd();

      boolean hasOwner();

      long getOwner();

      boolean hasMeta();

      PageList getMeta();

      ItemListOrBuilder getMetaOrBuilder();

      boolean hasDeadline();

      long getDeadline();
}
