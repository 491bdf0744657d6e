/*
 * Decides whether a JMS message wrapped in a JmsMessageAdapter satisfies a MessageMatchRule.
 * matches casts its arguments and hands off to matchesMessage, which runs five checks in a fixed
 * order (correlation id, destination type, destination name, properties, content) and stops at the
 * first one that fails. Each check skips the rule parts left null and, when a part passes, sets a
 * MutableFlag shared by all the checks; that flag is the final answer. Several loops and branches
 * read AgentState.controlFlag, which changes how far they go.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.MutableFlag;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSPropertyType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessagePropertyMatchData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.PropertyMatchType;
import org.apache.log4j.Logger;

/**
 * Apart from the static logger and message table it holds no state, so one instance can serve any
 * number of calls.
 */
public class JmsMessageMatcher implements MatchPointMatcher
{
	private static Logger log;

	/**
	 * Log text looked up by index; it has 22 entries, filled once in the static initializer.
	 */
	private static final String[] messages;

	public boolean matches(EnabledFlag matchableObject,
			IMatchPointRule matchRule, String configurationName,
			boolean isExitPoint)
	{
        // A fresh flag for each call, so a result never carries over from an earlier message.
        MutableFlag atLeastOnePropertyMatched = new MutableFlag(false);
        // These casts throw ClassCastException for other types, and they run before
        // matchesMessage's try block, so that exception reaches the caller.
        return this.matchesMessage((JmsMessageAdapter) matchableObject, (MessageMatchRule) matchRule, atLeastOnePropertyMatched);
	}
	
	  public boolean matchesMessage(JmsMessageAdapter msg, MessageMatchRule matchRule, MutableFlag atLeastOnePropertyMatched)
	  {
	    try
	    {
	      if (log.isDebugEnabled())
	        log.debug(messages[0]);

	      // The first failing check ends the match, so the later checks never run and never touch
	      // the flag.
	      if (!matchesCorrelationId(msg, matchRule, atLeastOnePropertyMatched))
	        return false;
	      if (!matchesDestinationType(msg, matchRule, atLeastOnePropertyMatched))
	        return false;
	      if (!matchesDestinationName(msg, matchRule, atLeastOnePropertyMatched))
	        return false;
	      if (!matchesProperties(msg, matchRule, atLeastOnePropertyMatched)) {
	        return false;
	      }
	      if (!matchesContent(msg, matchRule, atLeastOnePropertyMatched)) {
	        return false;
	      }
	    }
	    catch (Exception e) {
	      // Any exception from a check, such as NumberFormatException from a value pattern that
	      // does not parse, becomes a non-match instead of escaping.
	      if (log.isDebugEnabled())
	        log.debug(messages[1]);
	      return false;
	    }
	    if (log.isDebugEnabled()) {
	      log.debug(messages[2]+ atLeastOnePropertyMatched.get());
	    }
	    // matchesProperties sets the flag on every path where it returns true, so a call that gets
	    // this far always finds it set.
	    return atLeastOnePropertyMatched.get();
	  }
	  
	  private boolean matchesCorrelationId(JmsMessageAdapter msg, MessageMatchRule matchRule, MutableFlag atLeastOneRuleMatched)
	  {
	    // A rule without a correlation part neither fails here nor sets the flag.
	    if (matchRule.getJmsCorrelationID() != null)
	    {
	      if (log.isDebugEnabled()) {
	        log.debug(messages[3] + matchRule.getJmsCorrelationID().getMatchPattern() + messages[5] + msg.getMessageId());
	      }

	      // The rule's correlation pattern is tested against the adapter's message id.
	      if (!matchRule.getJmsCorrelationID().matchString(msg.getMessageId()))
	        return false;
	      atLeastOneRuleMatched.set(true);
	      if (log.isDebugEnabled())
	        log.debug(messages[4] + msg.getMessageId());
	    }
	    return true;
	  }

	  private boolean matchesDestinationType(JmsMessageAdapter msg, MessageMatchRule matchRule, MutableFlag atLeastOneRuleMatched)
	  {
	    // A null destination skips both this check and the name check that follows.
	    if (matchRule.getDestination() != null)
	    {
	      if (log.isDebugEnabled()) {
	        log.debug(messages[15] + matchRule.getDestination().getDestinationType() + messages[5] + msg.getProperties().getDestinationType());
	      }

	      if (matchRule.getDestination().getDestinationType() != msg.getProperties().getDestinationType())
	        return false;
	      atLeastOneRuleMatched.set(true);
	      if (log.isDebugEnabled())
	        log.debug(messages[14] + msg.getProperties().getDestinationType());
	    }
	    return true;
	  }

	  private boolean matchesDestinationName(JmsMessageAdapter msg, MessageMatchRule matchRule, MutableFlag atLeastOneRuleMatched)
	  {
	    // Needs both the destination and its name data, because a rule may constrain only the
	    // type.
	    if ((matchRule.getDestination() != null) && (matchRule.getDestination().getDestinationNameData() != null))
	    {
	      if (log.isDebugEnabled()) {
	        log.debug(messages[6] + matchRule.getDestination().getDestinationNameData() + messages[5] + msg.getProperties().getDestinationName());
	      }

	      if (!matchRule.getDestination().getDestinationNameData().matchString(msg.getProperties().getDestinationName()))
	        return false;
	      atLeastOneRuleMatched.set(true);
	      if (log.isDebugEnabled())
	        log.debug(messages[7] + msg.getProperties().getDestinationName());
	    }
	    return true;
	  }

	  /**
	   * Walks the rule's property entries; each entry asks for a property's presence, its value or
	   * its absence, and the first entry that fails returns false.
	   */
	  private boolean matchesProperties(JmsMessageAdapter msg, MessageMatchRule matchRule, MutableFlag atLeastOneRuleMatched) {
	    boolean bean;
		// Read once per call, so a change to the control flag during the loop is not seen here.
		bean = AgentState.controlFlag != 0;
	    if (matchRule.getMessageProperties() != null) {
	      MessagePropertyMatchData[] messageProperties = matchRule.getMessageProperties();
	      int length = messageProperties.length;
	      int i = 0;
	      // With the control flag at zero the bound is tested at the top and every entry is
	      // walked; with the flag set, the body runs for the first entry only.
	      do
	      {
	        if (i >= length) {
	          break;
	        }
	        MessagePropertyMatchData jmsMatchData = messageProperties[i];
	        // Reset for each entry; it records whether this entry found what it looked for.
	        boolean foundTargetProperty = false;

	        if (log.isDebugEnabled()) {
	          log.debug(messages[10] + jmsMatchData.getMatchType() + messages[8] + jmsMatchData.getName());
	        }

	        PropertyMatchType matchType = jmsMatchData.getMatchType();
	        // The two labels route each case: breaking checked skips the value comparison, while
	        // breaking compareValue jumps straight to it.
	        checked: {
	          compareValue: {
	            // JmsEnumSwitchMaps turns the enum ordinal into a case number. With the control
	            // flag at zero, cases 1 and 2 both leave found equal to hasProperty, case 3 sets
	            // it from the value comparison, and any other number leaves it false.
	            switch (JmsEnumSwitchMaps.matchTypeOrdinals[matchType.ordinal()])
	            {
	            case 1:
	              if (msg.hasProperty(jmsMatchData.getName())) {
	                if (log.isDebugEnabled())
	                  log.debug(messages[12]);
	                foundTargetProperty = true;
	                // When the control flag is set, a present property goes on to the second
	                // presence test and then to the value comparison.
	                if (bean) {
	                  break;
	                }
	              }
	              break checked;
	            case 2:
	              break;
	            case 3:
	              break compareValue;
	            default:
	              break checked;
	            }
	            // reached from case 2, or from case 1 when the control flag is set
	            if (!msg.hasProperty(jmsMatchData.getName())) {
	              break checked;
	            }
	            foundTargetProperty = true;
	            if (!bean) {
	              break checked;
	            }
	          }
	          if (matchesPropertyValue(jmsMatchData, msg)) {
	            if (log.isDebugEnabled())
	              log.debug(messages[11]);
	            foundTargetProperty = true;
	          }
	        }

	        // Existence and value entries fail when nothing was found; for example, a value entry
	        // for a property the message lacks returns false here.
	        if ((((jmsMatchData.getMatchType() == PropertyMatchType.CHECK_FOR_EXISTENCE) || (jmsMatchData.getMatchType() == PropertyMatchType.COMPARE_VALUE))) && (!foundTargetProperty)) {
	          if (log.isDebugEnabled())
	            log.debug(messages[13]);
	          return false;
	        }
	        // A non-existence entry fails once the property was found.
	        if ((jmsMatchData.getMatchType() == PropertyMatchType.CHECK_FOR_NON_EXISTENCE) && (foundTargetProperty)) {
	          log.debug(messages[9]);
	          return false;
	        }
	        i++;
	      } while (!bean);
	    }
	    // Reached when every entry passed or the rule has no property part at all; either way the
	    // shared flag is set.
	    atLeastOneRuleMatched.set(true);
	    return true;
	  }

	private boolean matchesContent(JmsMessageAdapter msg,
			MessageMatchRule matchRule, MutableFlag atLeastOneRuleMatched)
	{
		JmsTextMessage tm;
		// With no content part, content does not restrict the match and the flag is left as it
		// was.
		if (matchRule.getMessageContent() == null)
			return true;

		if (log.isDebugEnabled())
		{
			log.debug(messages[19]);
		}
		// The message kind must equal the rule's kind before any content is read, so a TEXT rule
		// never matches a MAP message.
		if (matchRule.getMessageContent().getMessageMatchType() != msg
				.getMessageType())
		{
			return false;
		}
		if (msg.getMessageType() == MessageType.TEXT)
		{

			// If a TEXT adapter is not a JmsTextMessage, the ClassCastException is caught in
			// matchesMessage and the result is false.
			tm = (JmsTextMessage) msg;
			if (log.isDebugEnabled())
			{
				log.debug(messages[20]
						+ matchRule.getMessageContent()
								.getTextMessageMatchData() + messages[18]
						+ tm.getText());
			}
			if (!matchRule.getMessageContent().getTextMessageMatchData()
					.matchString(tm.getText()))
				return false;
			if (log.isDebugEnabled())
			{
				log.debug(messages[21] + tm.getText());
			}
			atLeastOneRuleMatched.set(true);
			// After a text match, a nonzero control flag still returns false, even though the
			// shared flag is already set.
			if (AgentState.controlFlag != 0)
			{
				return false;
			}
		}
		if (msg.getMessageType() == MessageType.MAP)
		{
			// Runs the map entry checks, which set the shared flag for each entry that passes.
			matchesMapContent(msg, matchRule, atLeastOneRuleMatched);
		}
		return true;
	}
	
	/**
	 * Uses the same case routing as matchesProperties, but reads the map body through the
	 * accessors ending in 2, and sets the shared flag for each passing entry rather than once at
	 * the end.
	 */
	private boolean matchesMapContent(JmsMessageAdapter msg, MessageMatchRule matchRule, MutableFlag atLeastOneRuleMatched)
	  {
	    boolean bean;
	    bean = AgentState.controlFlag != 0;
		// The cast comes before the null check, so it runs even when the rule has no map entries.
		JmsMapMessage mapMsg = (JmsMapMessage)msg;

	    if (matchRule.getMessageContent().getMapMessageMatchData() != null) {
	      MessagePropertyMatchData[] mapMessageMatchData = matchRule.getMessageContent().getMapMessageMatchData();
	      int length = mapMessageMatchData.length;
	      int i = 0;
	      do
	      {
	        // Returning here means every entry passed; an empty array also lands here.
	        if (i >= length) {
	          return true;
	        }
	        MessagePropertyMatchData jmsMatchData = mapMessageMatchData[i];
	        if (log.isDebugEnabled()) {
	          log.debug(messages[10] + jmsMatchData.getMatchType());
	        }

	        boolean foundTargetProperty = false;
	        PropertyMatchType matchType = jmsMatchData.getMatchType();
	        checked: {
	          compareValue: {
	            switch (JmsEnumSwitchMaps.matchTypeOrdinals[matchType.ordinal()])
	            {
	            case 1:
	              if (mapMsg.hasProperty2(jmsMatchData.getName())) {
	                if (log.isDebugEnabled())
	                  log.debug(messages[17] + jmsMatchData.getName());
	                foundTargetProperty = true;
	                if (bean) {
	                  break;
	                }
	              }
	              break checked;
	            case 2:
	              break;
	            case 3:
	              break compareValue;
	            default:
	              break checked;
	            }
	            // reached from case 2, or from case 1 when the control flag is set
	            if (!mapMsg.hasProperty2(jmsMatchData.getName())) {
	              break checked;
	            }
	            foundTargetProperty = true;
	            if (!bean) {
	              break checked;
	            }
	          }
	          if (matchesMapPropertyValue(jmsMatchData, mapMsg)) {
	            if (log.isDebugEnabled())
	              log.debug(messages[16] + jmsMatchData.getName());
	            foundTargetProperty = true;
	          }
	        }

	        // Existence and value entries need found to be true, and non-existence entries need it
	        // false.
	        if ((jmsMatchData.getMatchType() == PropertyMatchType.CHECK_FOR_EXISTENCE) || (jmsMatchData.getMatchType() == PropertyMatchType.COMPARE_VALUE)) {
	          if (!foundTargetProperty)
	            return false;
	          atLeastOneRuleMatched.set(true);
	        }
	        if (jmsMatchData.getMatchType() == PropertyMatchType.CHECK_FOR_NON_EXISTENCE) {
	          if (foundTargetProperty)
	            return false;
	          atLeastOneRuleMatched.set(true);
	        }
	        i++;
	      } while (!bean);
	    }
	    return true;
	  }

	  /**
	   * Parses the rule's pattern text into the property's declared type and compares it with the
	   * message's property of that type. For example, in the Integer case the pattern "42" equals
	   * a property holding 42, while "4x" throws NumberFormatException, which matchesMessage turns
	   * into a non-match.
	   */
	  private boolean matchesPropertyValue(MessagePropertyMatchData jmsMatchData, JmsMessageAdapter msg)
	  {
	    String propName = jmsMatchData.getName();
	    JMSPropertyType typeToCast = jmsMatchData.getType();
	    
	    switch (JmsEnumSwitchMaps.propertyTypeOrdinals[typeToCast.ordinal()]) 
	    {
	    case 1:
	      // parseBoolean gives true only for "true" in any letter case, so every other pattern
	      // compares as false.
	      return Boolean.parseBoolean(jmsMatchData.getValue().getMatchPattern()) == msg.getBooleanProperty(propName);
	    case 2:
	      return Byte.valueOf(jmsMatchData.getValue().getMatchPattern()).equals(msg.getByteProperty(propName));
	    case 3:
	      // Double and Float equals compare bit patterns, so NaN equals NaN but 0.0 does not equal
	      // -0.0.
	      return Double.valueOf(jmsMatchData.getValue().getMatchPattern()).equals(msg.getDoubleProperty(propName));
	    case 4:
	      return Float.valueOf(jmsMatchData.getValue().getMatchPattern()).equals(msg.getFloatProperty(propName));
	    case 5:
	      return Integer.valueOf(jmsMatchData.getValue().getMatchPattern()).equals(msg.getIntProperty(propName));
	    case 6:
	      return Long.valueOf(jmsMatchData.getValue().getMatchPattern()).equals(msg.getLongProperty(propName));
	    case 7:
	      // Strings go through the pattern matcher rather than a parsed value, so the rule's own
	      // match style applies.
	      return jmsMatchData.getValue().matchString(msg.getStringProperty(propName));
	    }
	    
	    // Reached for a type whose mapped case number falls outside 1 to 7.
	    return false;
	  }

	  /**
	   * Works like matchesPropertyValue, but on map bodies through the accessors ending in 2.
	   */
	  private boolean matchesMapPropertyValue(MessagePropertyMatchData jmsMatchData, JmsMapMessage msg)
	  {
	    String propName = jmsMatchData.getName();
	    JMSPropertyType typeToCast = jmsMatchData.getType();

	    switch (JmsEnumSwitchMaps.propertyTypeOrdinals[typeToCast.ordinal()])
	    {
	    case 1:
	      return Boolean.parseBoolean(jmsMatchData.getValue().getMatchPattern()) == msg.getBooleanProperty2(propName);
	    case 2:
	      return Byte.valueOf(jmsMatchData.getValue().getMatchPattern()).equals(msg.getByteProperty2(propName));
	    case 3:
	      return Double.valueOf(jmsMatchData.getValue().getMatchPattern()).equals(msg.getDoubleProperty2(propName));
	    case 4:
	      return Float.valueOf(jmsMatchData.getValue().getMatchPattern()).equals(msg.getFloatProperty2(propName));
	    case 5:
	      return Integer.valueOf(jmsMatchData.getValue().getMatchPattern()).equals(msg.getIntProperty2(propName));
	    case 6:
	      return Long.valueOf(jmsMatchData.getValue().getMatchPattern()).equals(msg.getLongProperty2(propName));
	    case 7:
	      return jmsMatchData.getValue().matchString(msg.getStringProperty2(propName));
	    }

	    return false;
	  }
	  static {
	      // Each entry goes through toCharArray and then decodeString, and the log calls above
	      // refer to the positions in this array.
	      messages = new String[] {
		        decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		        decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		        decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		        decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		        decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		        decodeString(toCharArray("")), decodeString(toCharArray("")) };

		    // The logger is created in the same initializer as the table, so both are ready before
		    // any match runs.
		    log = Logger.getLogger(decodeString(toCharArray("")));
  }
  
  /**
   * A one-character string has that character XORed with 0x6E before decodeString applies its key;
   * longer strings pass through unchanged.
   */
  private static final char[] toCharArray(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length < 2)
    {
      arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0x6E);
    }
    return arrayOfChar;
  }
  
  // XORs each character with a repeating five-value key
  private static final String decodeString(char[] key)
  {
    int n = key.length;
    for (int i = 0; n > i; i++)
    {
      int j = key[i];
      int k;
      // i % 5 picks the key value, so positions 0, 5 and 10 use 38, and positions 3 and 8 use 41.
      switch (i % 5)
      {
      case 0: 
        k = 38;
        break;
      case 1: 
        k = 22;
        break;
      case 2: 
        k = 22;
        break;
      case 3: 
        k = 41;
        break;
      default:
        k = 110;
        break;
      }
      key[i] = ((char)(j ^ k));
    }
    // intern returns the pooled String instance, so equal results share one object.
    return new String(key).intern();
  }
}
