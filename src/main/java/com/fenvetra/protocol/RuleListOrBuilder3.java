package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ItemListBuilder2 and ItemBatch.
 */
public interface RuleListOrBuilder3 extends MessageOrBuilder {

    List<ReportMessage> getRulesList();

    int getRulesCount();

    ReportMessage getRules(int index);

    List<ReportMessage> getItemsList();

    int getItemsCount();

    ReportMessage getItems(int index);
}
