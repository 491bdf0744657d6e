/*
 * Writes the Struts-specific part of a match rule as attributes on a given XML element. It first
 * checks the action class name and action name, then adds an attribute for each of those that is
 * non-empty, plus an optional method name. Each value is turned into attributes by
 * StringMatchReader.toAttributes. A shared AgentState counter is bumped when counting is on.
 */
package com.fenvetra.protocol;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts.StrutsActionMatchRule;
import com.fenvetra.runtime.util.XmlWriter;

public class StrutsActionMatchXmlWriter
  extends MatchPointRuleSerializer
  implements SubtypeDetailsWriter
{
  /**
   * Lookup table for the type name, the two error messages and the three attribute names, each
   * used by its index below.
   */
  private static final String STRING_TABLE[] = { "", "","","","","" };

  @Override
  public String getTypeName() {
    return STRING_TABLE[5];
  }

  @Override
  public Element appendSubtypeDetails( XmlWriter w, Element matchRule, IMatchPointRule r )
    throws ParserConfigurationException
  {
    // Read once on entry, so a change during the call does not affect whether the counter is
    // bumped.
    final boolean countingEnabled = AgentState.countingEnabled;

    // Throws ClassCastException if the rule is not a StrutsActionMatchRule.
    final StrutsActionMatchRule struts = (StrutsActionMatchRule) r;
    final StringMatch actionClassName = struts.getActionClassName();
    final StringMatch actionName = struts.getActionName();

    // exactly one of action class name and action name must be set
    if (StringMatch.isEmpty(actionClassName))
    {
      // Both empty: rejected with table entry 1.
      if( StringMatch.isEmpty(actionName) )
        throw new IllegalArgumentException( STRING_TABLE[1] );
    }
    else
    {
      // Both set: rejected with table entry 2.
      if( !StringMatch.isEmpty(actionName) )
        throw new IllegalArgumentException( STRING_TABLE[2] );
    }

    if(!StringMatch.isEmpty(actionClassName)) {
      w.addAttribute(matchRule, STRING_TABLE[4], StringMatchReader.toAttributes(actionClassName));
    }

    if(!StringMatch.isEmpty(actionName)) {
      w.addAttribute(matchRule, STRING_TABLE[0], StringMatchReader.toAttributes(actionName));
    }

    // The method name is optional and is not part of the check above; it is written only when
    // non-empty.
    if(!StringMatch.isEmpty(struts.getMethodName())) {
      w.addAttribute(matchRule, STRING_TABLE[3], StringMatchReader.toAttributes(struts.getMethodName()));
    }

    // The increment is not synchronized, so concurrent calls can lose counts.
    if (countingEnabled) AgentState.bootstrap_method_spam_counter++;

    // Returns the same element it was given, now carrying the added attributes.
    return matchRule;
  }
}
