/*
 * Mutable holder for one exit call match rule: a match type, the value to match, a rule name and a
 * detail string. All four are set by the constructor and can be replaced by setters. toString
 * builds a one-line summary from fixed labels in the order type, value, name, detail. It closes
 * the last three with a single quote and ends with ']'.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

public class ExitCallMatchRule
{
  private POJOMatchType matchType;
  private String matchValue;
  private String ruleName;
  private String ruleDetail;
  /**
   * Labels for toString. The array order differs from the append order, which uses index 1 first,
   * then 3, 4, 0 and 2.
   */
  private static final String[] LABELS = {decode("".toCharArray()),
      decode("".toCharArray()), decode("".toCharArray()),
      decode("".toCharArray()), decode("".toCharArray())};

  public ExitCallMatchRule(POJOMatchType matchType, String matchValue, String ruleName, String ruleDetail)
  {
    this.matchType = matchType;
    this.matchValue = matchValue;
    this.ruleName = ruleName;
    this.ruleDetail = ruleDetail;
  }

  public POJOMatchType getMatchType() {
    return this.matchType;
  }

  public void setMatchType(POJOMatchType matchType) {
    this.matchType = matchType;
  }

  public String getMatchValue() {
    return this.matchValue;
  }

  public void setMatchValue(String matchValue) {
    this.matchValue = matchValue;
  }

  public String getRuleName() {
    return this.ruleName;
  }

  public void setRuleName(String ruleName) {
    this.ruleName = ruleName;
  }

  public String getRuleDetail() {
    return this.ruleDetail;
  }

  public void setRuleDetail(String ruleDetail) {
    this.ruleDetail = ruleDetail;
  }

  @Override
  public String toString()
  {
    boolean sc = AgentState.scFlag;
    StringBuilder b = new StringBuilder();
    b.append(LABELS[1]);
    b.append(LABELS[3]).append(this.matchType);
    b.append(LABELS[4]).append(this.matchValue).append('\'');
    b.append(LABELS[0]).append(this.ruleName).append('\'');
    b.append(LABELS[2]).append(this.ruleDetail).append('\'');
    b.append(']');
    String str = b.toString();
    // Once the string is built, the shared AgentState.scFlag is inverted on every call while
    // AgentState.counter is nonzero, so printing a rule changes global agent state.
    if (AgentState.counter != 0) AgentState.scFlag = (!sc);
    return str;
  }

  // Decodes an obfuscated string constant.
  private static String decode(char[] chars)
  {
    // XORs each char in place with a key chosen by its index modulo 5, from a five-key cycle of
    // its own, then interns the result.
    int length = chars.length;
    for (int i = 0; (length = length) > i; i++)
    {
      switch (i % 5) {
      case 0:
        chars[i] ^= '\n';
        break;
      case 1:
        chars[i] ^= 'H';
        break;
      case 2:
        chars[i] ^= '\n';
        break;
      case 3:
        chars[i] ^= 'u';
        break;
      default:
        chars[i] ^= 'x';
      }
    }
    return new String(chars).intern();
  }
}
