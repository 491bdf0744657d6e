package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BusinessTransactionMatcher;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.ActivityProducerConsumerConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity.CustomActivityNamingRule;

public final class CustomActivityConfig {
 private BusinessTransactionMatcher matcher;
 private CustomActivityNamingRule[] namingRules;
 private ActivityProducerConsumerConfiguration[] producerConfigs;
 /**
  * Returns array of configurations of producers. May be null.
  */
 public ActivityProducerConsumerConfiguration[] getProducerConfigs() {
  return producerConfigs;
 }
 /**
  * Sets array of configurations of producers. May be null.
  */
 public void setProducerConfigs(ActivityProducerConsumerConfiguration[] producerConfigs) {
  this.producerConfigs = producerConfigs;
 }
 /** 
  * Returns array of naming rules. May be null.
  */
 public CustomActivityNamingRule[] getNamingRules() {
  return namingRules;
 }
 public void setNamingRules(CustomActivityNamingRule[] namingRules) {
  this.namingRules = namingRules;
 }
 public BusinessTransactionMatcher getMatcher() {
  return matcher;
 }
 public void setMatcher(BusinessTransactionMatcher matcher) {
  this.matcher = matcher;
 }
 /**
  * Checks whether configuration is default. It means that configuration does not
  * have any producers and has at most one naming rule, which is default.
  * 
  * @return true if configuration uses default settings.
  */
 public boolean isDefaultConfig() {
  final int traceLevel = AgentState.traceLevel;
  if (producerConfigs != null) {
   return false;
  }
  if (namingRules != null && namingRules.length > 1) {
   return false;
  }
  if (namingRules != null && namingRules.length == 1) {
   final CustomActivityNamingRule namingRule = namingRules[0];
   if (!namingRule.isDefaultRule() && traceLevel == 0) {
    return false;
   }
  }
  if (matcher != null) {
   if (!matcher.isActive() && traceLevel == 0) {
    return false;
   }
  }
  return true;
 }
}
