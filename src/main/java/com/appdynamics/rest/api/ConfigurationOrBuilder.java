/*
 * Read-only accessor contract that extends MessageOrBuilder and declares list, indexed and count
 * getters for several repeated fields. Some of those fields also get OrBuilder variants, so code
 * can read either built messages or live builders through one interface.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

    public interface ConfigurationOrBuilder
            extends MessageOrBuilder {

        List<CallRecord>
        getRulesList();

        CallRecord getRules(int index);

        int getRulesCount();

        /**
         * Returns the OrBuilder view, whose elements may be nested builders rather than finished
         * CallRecord messages.
         */
        List<? extends CallRecordOrBuilder>
        getFiltersList();

        CallRecordOrBuilder getFilters(
                int index);

        List<LabeledStringsMessage> getMatchersList();

        LabeledStringsMessage getMatchers(int index);

        int getMatchersCount();

        List<? extends ResourceDescriptorOrBuilder>
        getOptionsList();

        ResourceDescriptorOrBuilder getOptions(int index);

        List<KeyValueMessage>
            getItemsList();

        KeyValueMessage getItems(int index);

        int getItemsCount();

        List<? extends KeyValueMessageOrBuilder>
            getValuesList();

        KeyValueMessageOrBuilder getValues(int index);
    }
