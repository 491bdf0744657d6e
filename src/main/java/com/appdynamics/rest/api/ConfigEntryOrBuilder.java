/*
 * Declares read accessors for five repeated fields: rules, settings, targets, filters and groups.
 * Rules, targets and groups offer a list, an indexed getter and a count; settings and filters
 * offer only OrBuilder lists and indexed getters.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ConfigEntryOrBuilder extends MessageOrBuilder {

    public List<ConfigMessage> getRulesList();

    public ConfigMessage getRules(int index);

    public int getRulesCount();

    public List<? extends ConfigMessageOrBuilder> getSettingsList();

    public ConfigMessageOrBuilder getSettings(int index);

    public List<LabeledStringsMessage> getTargetsList();

    public LabeledStringsMessage getTargets(int index);

    public int getTargetsCount();

    public List<? extends ResourceDescriptorOrBuilder> getFiltersList();

    public ResourceDescriptorOrBuilder getFilters(int index);

    public List<KeyValueMessage> getGroupsList();

    public KeyValueMessage getGroups(int index);

    public int getGroupsCount();

    /**
     * Groups also expose OrBuilder views alongside the plain message list.
     */
    public List<? extends KeyValueMessageOrBuilder > getGroupOrBuilderList();

    public KeyValueMessageOrBuilder  getGroupOrBuilder(int index);
}
