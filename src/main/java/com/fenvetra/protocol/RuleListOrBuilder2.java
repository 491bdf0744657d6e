package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ProfileBuilder4 and ConfigMessage2.
 */
public interface RuleListOrBuilder2 extends MessageOrBuilder {

    boolean hasHeader();

    Header getHeader();

    SessionOrBuilder getFooter();

    boolean hasFooter();

    RecordEnvelope getBody();

    SettingsOrBuilder getTrailer();

    List<SessionInfo> getItemList();

    int getItemCount();

    SessionInfo getItem(int index);

    List<SessionInfo> getExtraList();

    int getExtraCount();

    SessionInfo getExtra(int index);

    boolean hasSummary();

    boolean hasDetail();

    boolean hasOwner();

    SessionInfo getOwner();

    boolean hasState();

    boolean hasLabel();
}
