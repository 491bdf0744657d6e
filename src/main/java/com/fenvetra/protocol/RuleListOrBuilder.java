package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by TransactionList and ItemListBuilder8.
 */
public interface RuleListOrBuilder extends MessageOrBuilder {

    List<Manifest2> getRuleList();

    int getRuleCount();

    Manifest2 getRule(int index);

    List<? extends NamedListOrBuilder> getRuleOrBuilderList();

    NamedListOrBuilder getRuleOrBuilder(int index);
}
