/*
 * Turns the children of an XML element into a list of ExitCallMatchRule objects, one per child
 * element with the expected tag. For each child it reads a name attribute, the type and value
 * attributes of a nested match element, and two child texts. It logs them and builds the rule. A
 * child that throws anything is logged as a warning and skipped, so one bad entry does not lose
 * the others.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchTypeParser;
import com.fenvetra.runtime.util.XmlElementUtil;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExitCallRuleParser implements ExitCallConfigReader
{
  private static final Logger LOG;
  private static final String[] MESSAGES = {decode(prepare("")),
      decode(prepare("")), decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")), decode(prepare("")),
      decode(prepare("")),
      decode(prepare("")), decode(prepare("")),
      decode(prepare("")), decode(prepare("")), decode(prepare(""))};

  static
  {
    LOG = Logger.getLogger(decode(prepare("")));
  }

  public static List<ExitCallMatchRule> parseRules(Element exitCallEl)
  {
    boolean sc = AgentState.scFlag;
    List exitCallRules = new ArrayList();
    // The raw list is cast to Element because every child returned is used as an element below.
    List<Element> ruleEls = (List<Element>) (List) XmlElementUtil.getChildElements(exitCallEl, MESSAGES[6]);
    for (Element ruleEl : ruleEls)
    {
      try
      {
        String ruleName = ruleEl.getAttribute(MESSAGES[8]);
        Element matchEl = XmlElementUtil.getChildElement(ruleEl, MESSAGES[10]);
        // If getting the match element or parsing its type throws, only this rule is skipped,
        // through the catch below.
        POJOMatchType matchType = POJOMatchTypeParser.parse(matchEl.getAttribute(MESSAGES[9]));
        // Reads the same attribute key from the match element as the rule name came from on the
        // rule element.
        String matchValue = matchEl.getAttribute(MESSAGES[8]);
        String segmentName = XmlElementUtil.getChildText((Node) ruleEl, MESSAGES[4]);
        String breakRuleName = XmlElementUtil.getChildText((Node) ruleEl, MESSAGES[2]);
        LOG.info(MESSAGES[0] + ruleName + MESSAGES[1] + matchType + MESSAGES[11] + matchValue + "" + MESSAGES[5] + segmentName + MESSAGES[7] + breakRuleName + "");
        // The two child texts fill the third and fourth constructor arguments, so the rule's
        // ruleName holds segmentName and its ruleDetail holds breakRuleName. The name attribute is
        // only logged.
        ExitCallMatchRule rule = new ExitCallMatchRule(matchType, matchValue, segmentName, breakRuleName);
        exitCallRules.add(rule);
      }
      catch (Exception ex)
      {
        LOG.warn(MESSAGES[3], ex);
      }
      // When AgentState.scFlag was set on entry, the loop stops after the first child, whether it
      // parsed or failed.
      if (sc) break;
    }
    // Never null; empty when no child parsed.
    return exitCallRules;
  }

  private static char[] prepare(String str) {
    char[] c = str.toCharArray();
    if (c.length < 2) {
      c[0] = ((char)(c[0] ^ 0x4));
    }
    return c;
  }

  // Decodes an obfuscated string constant.
  private static String decode(char[] chars)
  {
    // Same in-place XOR by index modulo 5 as the other classes, with this class's own five keys,
    // then interned.
    int length = chars.length;
    for (int i = 0; (length = length) > i; i++)
    {
      switch (i % 5) {
      case 0:
        chars[i] ^= '\f';
        break;
      case 1:
        chars[i] ^= '%';
        break;
      case 2:
        chars[i] ^= '}';
        break;
      case 3:
        chars[i] ^= 'k';
        break;
      default:
        chars[i] ^= '\004';
      }
    }
    return new String(chars).intern();
  }
}
