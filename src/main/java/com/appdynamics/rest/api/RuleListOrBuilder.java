/*
 * Read-only accessors for a repeated list of TraceRecord2 rules, each also available through its
 * StatisticsOrBuilder view.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface RuleListOrBuilder extends MessageOrBuilder
{
  public abstract List<TraceRecord2> getRulesList();

  public abstract TraceRecord2 getRule(int index);

  public abstract int getRulesCount();

  public abstract List<? extends StatisticsOrBuilder> getRulesOrBuilderList();

  public abstract StatisticsOrBuilder getRuleOrBuilder(int index);
}
