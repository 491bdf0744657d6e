/*
 * Adapts a JMS text message, marking itself as TEXT and fetching the text lazily through
 * JmsPropertyHelper. The fetched text is cached until resetActive clears it, so an adapter reused
 * for another message must be reset first.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageType;
import org.apache.log4j.Logger;

public class JmsTextMessage extends JmsMessageAdapter
{
	private static Logger logger = Logger.getLogger(decode(decodeChars("")));	
	/**
	 * Null means not fetched yet, so a null result from the helper is fetched again on the next
	 * call.
	 */
	private String cachedText;
	private static final String [] decodedLabels = {decode(decodeChars("")), decode(decodeChars(""))};
	
	/*
	 * Text Messages
	 */
	
	public JmsTextMessage()
	{
		messageType = MessageType.TEXT;
	}
	
	
	@Override
	public void resetActive()
	{
		// Cleared before the parent reset so the next getText fetches again instead of returning
		// the old text.
		cachedText = null;
		super.resetActive();
	}
	
	
	public String getText()
	{
		if (cachedText == null)
			cachedText = JmsPropertyHelper.getJmsName(message); 
		return cachedText;
	}
	
	private static char[] decodeChars(String text)
	{
		char[] cz = text.toCharArray();
		if (cz.length < 2) cz[0] = (char) (cz[0] ^ 55);
		return cz;
	}

	private static String decode(char[] cz)
	{
		for (int i=0, m=cz.length; i<m; i++)
		{
			switch (i%5)
			{
			
				case 0:
					cz[i] = (char) (cz[i] ^ 54);
					break;
				case 1:
					cz[i] = (char) (cz[i] ^ 112);
					break;
				case 2:
					cz[i] = (char) (cz[i] ^ 39);
					break;
				case 3:
					cz[i] = (char) (cz[i] ^ 12);
					break;
				default:
					cz[i] = (char) (cz[i] ^ 55);
					break;
			}
		}
		return (new String(cz)).intern();
	}
	
	
	@Override
	public String toString()
	{
		final boolean isTraceEnabled = logger.isTraceEnabled();

		StringBuilder sb = new StringBuilder();
		sb.append(decodedLabels[0]);

		if (isTraceEnabled)
		{
			// Appends the cached text as it stands without fetching it, so it shows null if
			// getText has not run yet.
			sb.append(decodedLabels[1]).append(cachedText).append('\'');
			sb.append(super.toString());

			if (AgentState.debugMode) sb.append("").append(super.toString());
		}
		else
		{
			sb.append("").append(super.toString());
		}

		sb.append(']');
		return sb.toString();
	}	
	
}
