/*
 * Adapts a JMS map message: the constructor marks the adapter as MAP, and each typed getter asks
 * JmsPropertyHelper for the named entry of the wrapped message with the matching property type,
 * then casts the returned object to the getter's type. toString wraps the parent description
 * between a fixed prefix and a closing bracket.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSPropertyType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.MessageType;

public class JmsMapMessage extends JmsMessageAdapter
{

	public JmsMapMessage()
	{
		messageType = MessageType.MAP;
	}


	/*
	 *  Typed accessors for the entries of a JMS map message.
	 */
	
	public boolean getBooleanProperty2(String name)
	{
		// The cast unboxes the returned object, so a primitive getter only succeeds when the
		// helper returns a non-null value of exactly that wrapper type.
		return (Boolean) JmsPropertyHelper.getPropertyOrEmpty(message, JMSPropertyType.BOOLEAN, name);		
	}

	public byte getByteProperty2(String name)
	{	
		return (Byte) JmsPropertyHelper.getPropertyOrEmpty(message, JMSPropertyType.BYTE, name);	
	}	
	
	public char getCharProperty(String name)
	{
		return (Character) JmsPropertyHelper.getPropertyOrEmpty(message, JMSPropertyType.CHARACTER, name);
	}

	public double getDoubleProperty2(String name)
	{
		return (Double) JmsPropertyHelper.getPropertyOrEmpty(message, JMSPropertyType.DOUBLE, name);
	}

	public float getFloatProperty2(String name)
	{
		return (Float) JmsPropertyHelper.getPropertyOrEmpty(message, JMSPropertyType.FLOAT, name);
	}

	public int getIntProperty2(String name)
	{
		return (Integer) JmsPropertyHelper.getPropertyOrEmpty(message, JMSPropertyType.INT, name);
	}

	public long getLongProperty2(String name)
	{
		return (Long) JmsPropertyHelper.getPropertyOrEmpty(message, JMSPropertyType.LONG, name);
	}	

	public short getShortProperty2(String name)
	{
		return (Short) JmsPropertyHelper.getPropertyOrEmpty(message, JMSPropertyType.SHORT, name);
	}
	
	public String getStringProperty2(String name)
	{
		return (String) JmsPropertyHelper.getPropertyOrEmpty(message, JMSPropertyType.STRING, name);
	}	

	public boolean hasProperty2(String name)
	{
		// Presence is answered by a separate helper call rather than by fetching the value.
		return JmsPropertyHelper.getBooleanAttribute(message, name);
	}

	/**
	 * Rewrites the passed array in place with a positional XOR over five keys chosen by index
	 * modulo five and returns the interned string.
	 */
	private static String decode(char[] cz)
	{
		for (int i=0, m=cz.length; i<m; i++)
		{
			switch (i%5)
			{
				
				case 0:
					cz[i] = (char) (cz[i] ^ 100);
					break;
				case 1:
					cz[i] = (char) (cz[i] ^ 70);
					break;
				case 2:
					cz[i] = (char) (cz[i] ^ 81);
					break;
				case 3:
					cz[i] = (char) (cz[i] ^ 12);
					break;
				default:
					cz[i] = (char) (cz[i] ^ 59);
					break;
			}
		}
		return (new String(cz)).intern();
	}	

/**
 * Computed once when the class loads and reused by every toString call.
 */
private final static String labelPrefix = decode("".toCharArray());

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(labelPrefix)
			.append(super.toString())
			.append(']');
		return sb.toString();
	}		
	
}
