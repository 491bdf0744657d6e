/*
 * HTTP interceptor for HttpURLConnection calls that builds exit call info from the connection URL.
 * In captureSnapshot it writes a correlation header into the connection's header holder by
 * reflection. ExitCallCorrelator supplies the header, built from the transaction and its node when
 * a transaction context exists, or in disabled form when none does. The holder field, setter
 * method, header name and log messages are constants decoded in the static initializer. No call is
 * skipped, treated as async or passed through.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AbstractHttpInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.net.HttpURLConnection;

public class WlsHttpCorrelationInterceptor extends AbstractHttpInterceptor
{
  @Override
  protected ExitCallInfo2 buildRequestInfo(Object connection, String className, String methodName, Object[] args)
  {
    int guard = AgentState.guardCounter;

    // The connection must be an HttpURLConnection; any other type fails the cast.
    HttpURLConnection httpConnection = (HttpURLConnection)connection;
    // The exit call info depends only on the URL; className, methodName and args are not read.
    ExitCallInfo2 exitCallInfo = ExitCallFactory.create(httpConnection.getURL());

    if (AgentState.counter != 0)
    {
      guard++; AgentState.guardCounter = guard;
    }
    return exitCallInfo;
  }

  @Override
  protected void captureSnapshot(Object connection, String className, String methodName, Object[] args, Throwable error, Object returnValue, TransactionContext3 transactionContext, int callIndex)
  {
    int guard = AgentState.guardCounter;

    if (logger.isDebugEnabled())
    {
      logger.debug(stringTable[2] + transactionContext);
    }
    Object target = connection;

    String fieldName = headerFieldName;
    try
    {
      // Reads the header holder field by name, looking it up on the connection's own runtime
      // class.
      Object headers = ReflectionUtil.getFieldValue(target.getClass(), target, fieldName, true);
      String header;
      // A null transaction context still produces a header, in its disabled form.
      if(transactionContext != null)
      {
        header = ExitCallCorrelator.buildHeader(transactionContext, transactionContext.getTransactionNode());
      }
      else
      {
        header = ExitCallCorrelator.disabledHeader();
      }
      // If the field holds null, no header is set and nothing is logged.
      if (headers != null)
      {
        // Calls the two-String setter with the header name from stringTable[3] and the built
        // header value.
        ReflectionUtil.invokeMethod(headers, setHeaderMethodName, setHeaderParamTypes, new Object[] { stringTable[3], header });

        if(logger.isDebugEnabled())
        {
          logger.debug(stringTable[1] + header + "");
        }
      }
    }
    catch (Throwable throwable)
    {
      // Any Throwable from the lookup, header building or setter is logged with its message and
      // swallowed, so the intercepted request continues.
      logger.warn(stringTable[0] + throwable.getMessage(), throwable);
    }
    if (guard != 0) {
      int count = AgentState.counter;
      count++; AgentState.counter = count;
    }
  }

  @Override
  public String getName()
  {
    return name;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  protected boolean shouldSkipExitCall(TransactionContext3 transactionContext)
  {
    // Together with isAsyncCall and isPassThrough returning false, every call is handled as a
    // synchronous, tracked exit call.
    return false;
  }

  @Override
  protected boolean isAsyncCall(TransactionNode exitCall)
  {
    return false;
  }

  protected boolean isPassThrough() {
    return false;
  }

  @Override
  public int getInterceptorId() {
    return interceptorId;
  }

  static
  {
    // The static fields are declared at the end of the class but assigned here. stringTable is set
    // only after its four entries are filled.
    String[] strings = new String[4];
    name = decode(prepare(""));
    description = decode(prepare(""));
    headerFieldName = decode(prepare(""));
    setHeaderMethodName = decode(prepare(""));
    strings[0] = decode(prepare(""));
    strings[1] = decode(prepare(""));
    strings[2] = decode(prepare(""));
    strings[3] = decode(prepare(""));
    stringTable = strings;
    // The interceptor id is this class's ordinal in the registry's Id enum.
    interceptorId = FastInterceptorClassRegistry.Id.WLSHTTPCorrelationInterceptor.ordinal();
    logger = Logger.getLogger(decode(prepare("")));

    // Matches the setter's signature of two String parameters used in captureSnapshot.
    setHeaderParamTypes = new Class[] { String.class, String.class };
  }

  /**
   * XORs characters in place with five rotating keys chosen by index modulo 5, so index 7 uses the
   * case 2 key, then interns the result.
   */
  private static String decode(char[] str)
  {
    int j = str.length;
    char[] chars = str;
    for (int i = 0; j > i; i++)
    {
      char key;
      switch (i % 5) {
      case 0:
        key = 'P';
        break;
      case 1:
        key = '\024';
        break;
      case 2:
        key = 'o';
        break;
      case 3:
        key = '\016';
        break;
      default:
        key = 'I';
        break;
      }

      chars[i] = (char)(key ^ chars[i]);
    }
    return new String(chars).intern();
  }

  /**
   * Converts the literal to a mutable array for decode. For input shorter than two characters, the
   * first character is also XORed with a fixed key.
   */
  private static char[] prepare(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length < 2)
      chars[0] ^= 'I';
    return chars;
  }

  private static final String name;

  public static final String description;

  /**
   * Name of the connection field that holds the header collection, read in captureSnapshot.
   */
  public static final String headerFieldName;

  /**
   * Method invoked on that collection with the header name and value.
   */
  public static final String setHeaderMethodName;

  private static final String[] stringTable;

  /**
   * Enum ordinal returned by getInterceptorId.
   */
  private static final int interceptorId;

  static Logger logger;

  public static final Class[] setHeaderParamTypes;
}
