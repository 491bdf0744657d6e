/*
 * Runs one MBean operation and wraps the outcome in an MBeanOperationResult. call turns the
 * requested object name's domain into a set of MBean servers through the handler. It then converts
 * the arguments to the signature's types and invokes the operation. run only calls call, and
 * getResult returns the stored result afterwards. Any Throwable becomes an error result that
 * carries the exception message and is also logged.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxAccessor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanExecuteOperation;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanOperationResult;
import com.fenvetra.ee.util.javaspecific.Callable;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Iterator;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

class MBeanInvokeTask implements Task, Callable<com.fenvetra.ee.controller.api.dto.jmx.MBeanOperationResult> {

	public void run() {
		call();
	}

	MBeanOperationResult getResult() {
		return this.result;
	}

	private MBeanOperationResult result;

	private MBeanExecuteOperation operation = null;

	public MBeanInvokeTask(JmxOperationHandler jmxOperationHandler,
			MBeanExecuteOperation operation) {
		this.service = jmxOperationHandler;
		this.operation = operation;
		this.result = null;
	}

	final JmxOperationHandler service;

	public MBeanOperationResult call() {
		// Read once at the start. When true, the loop stops after the first server. When false,
		// the operation is invoked on every server in the set, and only the last return value is
		// kept.
		boolean singlePass = AgentState.flowGuard;
		try {
			ObjectName objectName = new ObjectName(operation.getObjectName());
			Object obj = null;
			Set servers = JmxOperationHandler.getDomainServersFor(service, objectName.getDomain());
			Iterator iterator = servers.iterator();
			do {
				if (!iterator.hasNext())
					break;
				MBeanServer server = (MBeanServer) iterator.next();
				// get parameters
				Object params[] = operation.getParams();
				String signature[] = operation.getSignature();
				// A null params or signature array is replaced with the handler's empty arrays, so
				// conversion and invoke always get arrays.
				if (null == params)
					params = JmxOperationHandler.getEmptyObjects();
				if (null == signature)
					signature = JmxOperationHandler.getEmptyStrings();
				params = JmxAccessor.convertArguments(signature, params);
				obj = server.invoke(objectName, operation.getOperationName(),
						params, signature);
			} while (!singlePass);
			// A null return, or an empty server set that leaves obj null, gives an empty string
			// that is still reported as success.
			String resultString = (null != obj) ? ((Object) (obj)).toString()
					: "";
			result = new MBeanOperationResult(false, resultString);
		} catch (Throwable ee) {
			result = new MBeanOperationResult(true, (new StringBuilder()).append(messages[2])
					.append(operation).append(messages[1])
					.append(ee.getMessage()).toString());
			JmxOperationHandler.getLogger().error((new StringBuilder()).append(
					messages[0]).append(operation).toString(), ee);
			// The guard changes only while the counter is nonzero. It is then set to the opposite
			// of the value read at the start of call.
			if (AgentState.flowCounter != 0) {
				AgentState.flowGuard = !singlePass;
			}
		}
		return result;
	}

	/**
	 * Filled once at class load. Entries 2 and 1 frame the operation and exception message in the
	 * error result, and entry 0 prefixes the log line.
	 */
	private static final String messages[];

	// Decodes the message texts with a repeating five-value XOR key.
	static {
		String[] encoded = { "", "", "" };
		String[] strings = new String[3];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 72;
					break;
				case 1:
					key = 108;
					break;
				case 2:
					key = 105;
					break;
				case 3:
					key = 2;
					break;
				default:
					key = 37;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			strings[n] = new String(chars).intern();
		}
		messages = strings;
	}
}
