/*
 * Reports Log4j2 logging calls whose last argument is a throwable, registered under its
 * FastInterceptorClassRegistry id. The message is the string form of the intercepted object, and
 * the details come from Log4j2LoggerMessageInterceptor.findMessage. The static suppressErrors
 * switch turns off both the throwable and the details for every instance, so no event is built.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import org.apache.log4j.Logger;

public class Log4j2ExceptionInterceptor extends ExceptionLoggerBase {

  private static final Logger LOGGER2;
  private static final String NAME;
  private static final String DESCRIPTION2 = decode(toChars(""));

  static {
    NAME = decode(toChars(""));

    LOGGER2 = Logger.getLogger(decode(toChars("")));
  }

  /**
   * Fixed once, at class initialisation, from the enum constant's ordinal.
   */
  private static final int interceptorId= FastInterceptorClassRegistry.Id.Log4j2LoggerExceptionInterceptor.ordinal();

  /**
   * Shared by all instances; set through setSuppressErrors.
   */
  private static boolean suppressErrors = false;

  public int getInterceptorId() {
    return interceptorId;
  }

  public String getName() {
    return NAME;
  }

  public String getDescription() {
    return DESCRIPTION2;
  }

  @Override
  protected Throwable extractThrowable(final Object obj, final String mname,
                                       final Object[] args, int methodHash) {
    // Needs at least two arguments with a throwable last: (message, ex) qualifies, while a lone
    // (ex) or (message, "x") returns null.
    if (suppressErrors || args.length < 2 || !(args[args.length-1] instanceof Throwable)) {
      return null;
    }
    return (Throwable) args[args.length-1];
  }

  @Override
  protected String extractDetails(final Object obj, String mname, final Object[] args,
                                  int methodHash) {
    // When suppressed, the null details match the null throwable, which already stops the report.
    return suppressErrors == true ? null : Log4j2LoggerMessageInterceptor.findMessage(args, true);
  }
  
  @Override
  protected String extractMessage(final Object rawException, Object[] args){
      // Uses the intercepted object, not the arguments, as the message source.
      return toStringSafe(rawException);
  }
  
  public static void setSuppressErrors(boolean suppress){
    suppressErrors = suppress;
  }

  private static char[] toChars(String str){
    char[] chArr = str.toCharArray();
    if(chArr.length<2){
      chArr[0] ^= 0x1a;
    }
    return chArr;
  }

  // Decodes an XOR-masked string constant.
  private static String decode(char[] encodedChArr) {

    char[] result = encodedChArr;
    int key;
    for (int i = 0,length=result.length; i < length; i++) {
      switch(i % 5){
        case 0:
            key = 0x21;
            break;
        case 1:
            key = 0x46;
            break;
        case 2:
            key = 0x56;
            break;
        case 3:
            key = 0x67;
            break;
        default:
            key = 0x1a;
            break;
      }
      result[i] ^= key;
    }

    return new String(result).intern();
  }
  
}
