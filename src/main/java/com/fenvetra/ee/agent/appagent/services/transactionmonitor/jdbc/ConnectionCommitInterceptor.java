/*
 * Intercepts JDBC Connection commit calls for transaction monitoring, treating the intercepted
 * target as the connection and marking each snapshot exit call with a constant detail string and a
 * single name/value property. The string constants are produced at class load by XORing each
 * character with the five-step key from keyAt and interning the result. The interceptor reports
 * its identity through the commit entry of the interceptor Id enum.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.sql.Connection;
import java.sql.SQLException;

public class ConnectionCommitInterceptor extends AbstractJdbcInterceptor
{

	private static final String name;
	static
	{
		// Position i is XORed with keyAt(i): index 0 with 121, index 4 with 42, and index 5 wraps
		// back to 121.
		char[] temp = "".toCharArray();
		int i = 0, j = temp.length;
		while (j > i) {
			temp[i] = (char) (temp[i] ^ keyAt(i));
			i++;
		}
		name = new String(temp).intern();
	}

	private static final String description;
	static
	{
		char[] temp = "".toCharArray();
		int i = 0, j = temp.length;
		while (j > i) {
			temp[i] = (char) (temp[i] ^ keyAt(i));
			i++;
		}
		description = new String(temp).intern();
	}
	private static final String propertyName;
	static
	{
		char[] temp = "".toCharArray();
		int i = 0, j = temp.length;
		while (j > i) {
			temp[i] = (char) (temp[i] ^ keyAt(i));
			i++;
		}
		propertyName = new String(temp).intern();
	}

	public static final String propertyValue;
	static
	{
		char[] temp = "".toCharArray();
		int i = 0, j = temp.length;
		while (j > i) {
			temp[i] = (char) (temp[i] ^ keyAt(i));
			i++;
		}
		propertyValue = new String(temp).intern();
	}

	private static final String label;
	static
	{
		char[] temp = "".toCharArray();
		int i = 0, j = temp.length;
		while (j > i) {
			temp[i] = (char) (temp[i] ^ keyAt(i));
			i++;
		}
		label = new String(temp).intern();
	}

	public static final String detailString;

	static
	{
		char[] temp = "".toCharArray();
		int i = 0, j = temp.length;
		while (j > i) {
			temp[i] = (char) (temp[i] ^ keyAt(i));
			i++;
		}

		detailString = new String(temp).intern();
	}
	/**
	 * Must stay below the blocks assigning propertyName and propertyValue, since static
	 * initializers run in source order and this pair reads both values.
	 */
	private static final NameValuePair[] properties = { new NameValuePair(propertyName, propertyValue)};

	private static final int interceptorId = Id.JDBCConnectionCommitInteceptor.ordinal();

	// XOR key for the encoded string constants, cycling every five characters
	private static int keyAt(int index) {
		// The key repeats every five positions; index 8 gives remainder 3 and therefore key 69.
		switch (index % 5) {
		case 0:
			return 121;
		case 1:
			return 41;
		case 2:
			return 90;
		case 3:
			return 69;
		default:
			return 42;
		}
	}

	@Override
	protected Connection getConnection(Object target, Object params[], Object returnVal)
			throws SQLException {
	    // The commit is invoked on the connection object itself, so the target is cast directly;
	    // any other target type throws ClassCastException.
	    return (Connection) target;
	}

	@Override
	protected void addSnapshotDetails( TransactionNode node, Object target,
			String className, String methodName, Object[] params, Throwable exception, Object returnVal,
			SnapshotExitCall exitCall ) {
		// Every commit exit call gets the same shared detail string and properties array,
		// independent of parameters, outcome or node.
		exitCall.setDetailString(detailString);
		exitCall.setProperties(properties);
	}

	@Override
	public int getInterceptorId() {
		return interceptorId;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
