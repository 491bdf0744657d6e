package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ItemList2 and ReportListBuilder.
 */
public interface GroupOrBuilder extends MessageOrBuilder {

    List<Profile> getLinksList();

    int getLinksCount();

    Profile getLink(int index);
}
