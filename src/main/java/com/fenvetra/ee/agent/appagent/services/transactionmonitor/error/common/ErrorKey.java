/*
 * Identifies an error chain by an integer id, for use as an ErrorChainSink and as a hash key. Two
 * keys are equal exactly when their ids match, and the hash code is the id itself.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;

public class ErrorKey implements ErrorChainSink
{
	private final int id;

	public ErrorKey(int id)
	{
		this.id = id;
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == this) return true;
		// Subclasses of ErrorKey pass this test, so a subclass instance with the same id compares
		// equal.
		if (other == null || !(other instanceof ErrorKey)) return false;
		ErrorKey that = (ErrorKey) other;
		return this.id == that.id;
	}

	@Override
	public int hashCode()
	{
		return this.id;
	}

	public String toString()
	{
		StringBuilder builder = new StringBuilder();

		// The two label strings from messages go around the id, and a closing brace ends the text.
		builder.append(messages[0]);
		builder.append(messages[1]).append(id);
		builder.append('}');

		return builder.toString();
	}

	private static final String[] messages = {
			decode("".toCharArray()),
			decode("".toCharArray()),
	};	

	// Restores an encoded string constant with a repeating five-value XOR mask
	private static String decode(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int mask;

			switch (i % 5)
			{
				case 0:
					mask = 44;
					break;
				case 1:
					mask = 34;
					break;
				case 2:
					mask = 97;
					break;
				case 3:
					mask = 102;
					break;
				default:
					mask = 91;
					break;
			}

			chars[i] = (char) (chars[i] ^ mask);
		}

		return new String(chars).intern();
	}
}
