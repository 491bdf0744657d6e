/*
 * Base for web service exit point monitors. When the transaction context is created, it builds a
 * WebServiceContext around the WebServiceInfo that a subclass extracts from the intercepted call.
 * Later it reads that info back from the transaction monitor's current business context, both to
 * let the subclass build the exit call target and, when the call ends, to fill the exit call's
 * detail string and SOAP action property. The casts in onExitCallEnd and findExitCallTarget
 * require the current business context to be a WebServiceContext, which is the type
 * createTransactionContext produces.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Base class for web service exit point tracking.
 */
public abstract class AbstractExitPoint extends
		AbstractExitPointMonitor {

	// Decoded strings used by this class
	private static final String labels[] = {
			decodeStrings(toXorChars("")), // 0
			decodeStrings(toXorChars("")), // 1
			decodeStrings(toXorChars("")), // 2
			decodeStrings(toXorChars("")), // 3
			decodeStrings(toXorChars("")), // 4
            decodeStrings(toXorChars("")) // 5
	};
	/**
	 * Logger name comes from a string that is computed in the static initializer.
	 */
	private static Logger logger = Logger
			.getLogger(decodeStrings(toXorChars("")));
	private boolean debugEnabled7;

	// default constructor
	public AbstractExitPoint() {
		super();
		// The debug flag is read once here, so a log level change after construction does not
		// affect this instance's debug output.
		debugEnabled7 = logger.isDebugEnabled();
	}

	@Override
	protected void onExitCallEnd(final MethodExecutionEnvironment context,
			final SnapshotExitCall exitCall) {
		if (debugEnabled7) {
			logger.debug(labels[1]);
		}
		// Throws ClassCastException if the current business context is not a WebServiceContext.
		WebServiceContext bc = (WebServiceContext) TransactionMonitorService4
				.getTransactionMonitor().getBusinessContext();
		WebServiceInfo wsInfo = bc.getWebServiceInfo();
		if (wsInfo == null) {
			// Without web service info the exit call keeps whatever detail string and properties
			// it already had.
			return;
		}
		String serviceName = wsInfo.getServiceName();
		if (StringUtils.isEmpty(serviceName)) {
			// No service name found
			if (StringUtils.isEmpty(wsInfo.getTransportUrl())) {
				// Neither a service name nor a transport URL is known, so a fixed label is used.
				exitCall.setDetailString(labels[0]);
			} else if (!StringUtils.isEmpty(wsInfo.getOperationName())) {
				// Operation name present
				exitCall.setDetailString(wsInfo.getTransportUrl() + ""
						+ wsInfo.getOperationName());
				// transportUrl+operationName
			} else {
				// Transport URL with no operation name is followed by a fixed label.
				exitCall.setDetailString(wsInfo.getTransportUrl() + ""
						+ labels[4]);
			}
		} else {
			// Service name wins over the transport URL. A null operation name is appended as the
			// text "null" by string concatenation.
			exitCall.setDetailString(serviceName + ""
					+ wsInfo.getOperationName());
		}
		String soapAction = wsInfo.getSoapAction();
		if (!StringUtils.isEmpty(soapAction)) {
			// The properties are set to a one-element array holding only the SOAP action, and only
			// when it is non-empty.
			exitCall.setProperties(new NameValuePair[] { new NameValuePair(
					labels[3], soapAction) });
		}
		if (debugEnabled7) {
			logger.debug(labels[2] + exitCall.getDetailString()
					+ "");
		}
	}

	@Override
	protected TransactionExitPointType getExitPointType() {
		return TransactionExitPointType.WEB_SERVICE;
	}

	@Override
	protected boolean isMonitoringEnabled() {
		return true;
	}

	/**
	 * Tracking is always off for this monitor, while monitoring and backend resolution are always
	 * on, whatever the configuration.
	 */
	@Override
	protected boolean isTrackingEnabled() {
		return false;
	}

	@Override
	protected boolean shouldResolveBackend() {
		return true;
	}

	protected void handleUnsupported(
			MethodExecutionEnvironment arg0, TransactionContext3 arg1) {
		// Both this helper and onTransactionStart throw with the same label, so this monitor
		// cannot be used to start a transaction.
		throw new UnsupportedOperationException(labels[5]);
	}

	@Override
	protected void onTransactionStart(
			MethodExecutionEnvironment arg0, TransactionContext3 arg1) {
		throw new UnsupportedOperationException(labels[5]);
	}

	/**
	 * Creates the business context that holds the web service info of this call.
	 */
	@Override
	protected TransactionNode createTransactionContext(
			MethodExecutionEnvironment arg0) {
		// The context keeps a reference to this monitor. The info comes from the subclass and may
		// be null.
		WebServiceContext webServiceContext = new WebServiceContext(this);
		WebServiceInfo wsInfo = getWebServiceInfo(arg0);
		webServiceContext.setWebServiceInfo(wsInfo);
		return webServiceContext;
	}

	@Override
	protected ExitCallSource findExitCallTarget(
			MethodExecutionEnvironment context,
			CallContext call) {
		WebServiceContext bc = (WebServiceContext) TransactionMonitorService4
				.getTransactionMonitor().getBusinessContext();
		WebServiceInfo wsInfo = bc.getWebServiceInfo();
		// wsInfo is passed to the subclass unchecked, so createExitCallFromInfo must cope with a
		// null value.
		return createExitCallFromInfo(context, wsInfo);
	}

	protected abstract ExitCallSource createExitCallFromInfo(
			MethodExecutionEnvironment context,
			WebServiceInfo wsInfo);

	protected abstract WebServiceInfo getWebServiceInfo(
			MethodExecutionEnvironment arg0);

	/**
	 * Strings of two or more characters are returned unchanged. Shorter input has its first
	 * character XORed before decodeStrings runs.
	 */
	private static char[] toXorChars(String s) {
		char ac[] = s.toCharArray();
		if (ac.length >= 2) {
			return ac;
		} else {
			ac[0] = (char) (ac[0] ^ 0x3c);
			return ac;
		}
	}

	/**
	 * XORs each character in place with a key picked by its index modulo five, then interns the
	 * result so that equal labels share one instance.
	 */
	private static String decodeStrings(char s[]) {
		int i = s.length;
		for (int j = 0; i > j; j++) {
			char c = s[j];
			char c1;
			switch (j % 5) {
			case 0:
				c1 = 15;
				break;

			case 1:
				c1 = 118;
				break;

			case 2:
				c1 = 7;
				break;

			case 3:
				c1 = 46;
				break;

			default:
				c1 = 60;
				break;
			}
			s[j] = (char) (c ^ c1);
		}

		return new String(s).intern();
	}
}
