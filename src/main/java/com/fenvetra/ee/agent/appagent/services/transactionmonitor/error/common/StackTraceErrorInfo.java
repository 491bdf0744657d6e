/*
 * Represents an error captured with a stack trace from an ErrorAttachment and identified by a hash
 * of its error-details chain. The constructor hashes the chain once, keeps the result as an
 * ErrorKey sink, and joins it to the attachment's message to form the id. toThrowables later walks
 * the same chain, cause by cause, into ADThrowable objects with their stack frames. Name, key and
 * details are null and matchesMessage is always false, so lookups by message never match this
 * error.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorInfoBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.ErrorDetails;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ErrorAttachment;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADStackTraceElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADThrowable;

import java.util.ArrayList;
import java.util.List;

public class StackTraceErrorInfo extends ErrorInfoBase
{

	private final ErrorAttachment sourceLogger;

	private final ErrorKey details;

	private final String name;
	
	private int errorId;

	public StackTraceErrorInfo(ErrorAttachment logger)
	{
		super(logger.getErrorDetails());
		
		this.sourceLogger = logger;

		this.errorId = StackTraceUtils.hashChain(logger.getErrorDetails());

		this.details = new ErrorKey(this.errorId);

		// The message is followed directly by the decimal id; e.g. message "Timeout" with id 42
		// gives "Timeout42", which getId returns.
		this.name = logger.getMessage() + String.valueOf(errorId);
		
	}

	public final ADThrowable[] toThrowables()
	{
		List<ADThrowable> throwables = new ArrayList<ADThrowable>();

		ErrorDetails ed = this.sourceLogger.getErrorDetails();

		// Follows getCause until it returns null, so the first array entry is the outermost error
		// and each later entry is its cause.
		while (ed != null)
		{

			List<ADStackTraceElement> stackTraceList = new ArrayList<ADStackTraceElement>();

			ADThrowable adThrowable = new ADThrowable();

			StackTraceElement[] stackTraceElements = ed.getStackTrace();

			adThrowable.setClassName(this.sourceLogger.getClassName(ed));

			for (int i = 0; i < stackTraceElements.length; i++)
			{
				ADStackTraceElement adStackTraceElement = new ADStackTraceElement();

				StackTraceElement stackTrace = stackTraceElements[i];

				// Null frames are skipped, so the output can be shorter than the raw stack trace.
				if (stackTrace != null)
				{
					adStackTraceElement.setClassName(stackTrace.getClassName());

					adStackTraceElement.setMethodName(stackTrace.getMethodName());

					adStackTraceElement.setFileName(stackTrace.getFileName());

					adStackTraceElement.setLineNumber(stackTrace.getLineNumber());

					stackTraceList.add(adStackTraceElement);
				}
			}

			// Sized to the kept frames only, so the copied array has no null tail.
			ADStackTraceElement[] stackTraceArray = new ADStackTraceElement[stackTraceList.size()];

			CollectionUtils.toArray(stackTraceList, stackTraceArray);

			adThrowable.setAdStackTraceElements(stackTraceArray);

			throwables.add(adThrowable);

			ed = ed.getCause();

		}

		ADThrowable[] throwableArray = new ADThrowable[throwables.size()];

		CollectionUtils.toArray(throwables, throwableArray);

		return throwableArray;
	}

	public ErrorAttachment getSourceLogger()
	{
		return sourceLogger;
	}

	/** A stack trace is registered under the name of the error it was seen with. */
	@Override
	public String getSourceName()
	{
		return sourceLogger.getSourceName();
	}

	@Override
	public ErrorType getErrorType()
	{
		// The type is fixed and does not depend on the attachment.
		return ErrorType.STACK_TRACE;
	}

	@Override
	public boolean matchesMessage(String otherId)
	{
		return false;
	}

	@Override
	public String getMessage()
	{
		return sourceLogger.getMessage();
	}

	@Override
	public String getMessageKey()
	{
		return this.getMessage();
	}

	@Override
	public ErrorChainSink getErrorSink()
	{
		return details;
	}

	@Override
	public String getId()
	{
		// stack traces already have their own id
		return this.name;
	}

	@Override
	public String getName()
	{
		return null;
	}

	@Override
	public String getKey()
	{
		return null;
	}

	@Override
	public String getDetails()
	{
		return null;
	}

}
