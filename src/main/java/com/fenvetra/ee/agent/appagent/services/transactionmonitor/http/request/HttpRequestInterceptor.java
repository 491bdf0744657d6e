/*
 * Transaction interceptor that acts only at method exit on the tracked request object and does not
 * ask for method parameters. On exit it checks the current transaction context and then the
 * current request context; in each, when the stored HttpRequestInfo holds this very object, the
 * request is marked excluded and, if that context is still transient, tracking runs and the
 * transient flag is cleared. Naming goes to a ServletMatchRuleMatcher, and only for servlet entry
 * points with a servlet rule and request info. The logger name, the description and the debug
 * texts come from strings built at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletMatchRuleMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import org.apache.log4j.Logger;

public class HttpRequestInterceptor
  extends AbstractTransactionInterceptor2
{
  private static final String name = decode("");
  
  private static final String description = decode("");
  
  /**
   * Debug message prefixes, picked by index in the log calls below.
   */
  private static final String[] strings = { decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };
  
  private static final Logger logger = Logger.getLogger(name);
  
  /**
   * Taken from the enum ordinal, so reordering that enum changes this id.
   */
  private static final int interceptorId = FastInterceptorClassRegistry.Id.ServleRequestInterceptor.ordinal();
  
  /**
   * Gets the transaction monitor once, when this interceptor is constructed.
   */
  private final ServletMatchRuleMatcher transactionNamer = new ServletMatchRuleMatcher(
    TransactionMonitorService4.getTransactionMonitor());
  
  @Override
  public void onMethodEndTracked(Object invokedObject, Object originalObject, String className, String methodName, Object[] params, Throwable thownException, Object returnValue, int executorflags)
  {
    if (logger.isDebugEnabled()) {
      logger.debug(strings[5] + originalObject.toString() + strings[2] + 
        className + strings[3] + methodName);
    }
    // Runs before the request-context check below; if both monitor calls return the same context,
    // its transient flag is already cleared here and the superclass end handling below is skipped.
    reportTransaction(originalObject, className, methodName, params, returnValue, executorflags);
    
    TransactionContext2 ctx = TransactionMonitorService4.getTransactionMonitor().getCurrentRequest();
    if (ctx != null)
    {
      if (logger.isDebugEnabled()) {
        logger.debug(strings[4] + ctx.toString());
      }
      HttpRequestInfo httpRequestInfo = ctx.getRequestInfo();
      if (httpRequestInfo != null) {
        // Identity comparison: an equal but distinct request object does not match.
        if (httpRequestInfo.getRequest() == originalObject) {
          httpRequestInfo.setExcluded(true);
          if (ctx.isTransient())
          {
            if (logger.isDebugEnabled()) {
              logger.debug(strings[1]);
            }
            super.onMethodEndTracked(invokedObject, originalObject, className, methodName, params, thownException, 
              returnValue, executorflags);
            // Clearing the flag keeps later exits within the same request from tracking again.
            ctx.setTransient(false);
          }
        }
      }
    }
  }

	
	private void reportTransaction( Object servlet, String className, String methodName, Object[] methodArgs,
			Object returnValue, int executorflags) {

		// The context is used without a null check, so one must be current when this runs.
		TransactionContext tx = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
		HttpRequestInfo httpRequestInfo = tx.getRequestInfo();
		// All three must hold: request info present, context active and the same request instance.
		if ((null != httpRequestInfo) && (tx.isActive()) && (httpRequestInfo.getRequest() == servlet)) {
			
			httpRequestInfo.setExcluded(true);
			if (tx.isTransient()) {
				trackServlet(servlet, className, methodName, methodArgs, returnValue,
					executorflags, false);
				tx.setTransient(false);
			}
		}
	}
  
  public int getInterceptorId()
  {
    return interceptorId;
  }
  
  public String getName()
  {
    return name;
  }
  
  public String getDescription()
  {
    return description;
  }
  
  @Override
  public boolean shouldCallOnMethodEnd()
  {
    return true;
  }
  
  @Override
  protected String matchRule(Object object, String className, String methodName, Object[] args, Object returnValue, int executorFlags, TransactionEntryPointType entryPointType, IMatchPointRule matchPointRule, String nameSuffixFromConfig, boolean considerDisabledRulesOnly, EnabledFlag enabledFlag)
  {
    // Stays null, meaning no name, unless the entry point, the rule type and the flag type all
    // match.
    String tName = null;
    if (entryPointType == TransactionEntryPointType.SERVLET)
    {
      if ((matchPointRule instanceof ServletMatchRule))
      {
        if ((enabledFlag instanceof HttpRequestInfo)) {
          HttpRequestInfo httpRequestInfo = (HttpRequestInfo)enabledFlag;
          if (null != enabledFlag) {
            tName = this.transactionNamer.resolveName(httpRequestInfo, matchPointRule, nameSuffixFromConfig, null);
          }
        }
      }
    }
    if (logger.isDebugEnabled()) {
      logger.debug(strings[0] + tName);
    }
    return tName;
  }
  
  @Override
  protected boolean isEntryEnabled()
  {
    return false;
  }
  
  @Override
  protected boolean isExitEnabled()
  {
    return true;
  }
  
  @Override
  protected boolean wantsParams()
  {
    return false;
  }
  
  // Reverses the XOR encoding applied to the string constants
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 51;
        break;
      case 1:
        key = 7;
        break;
      case 2:
        key = 8;
        break;
      case 3:
        key = 95;
        break;
      default:
        key = 82;
        break;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    return new String(chars).intern();
  }
}
