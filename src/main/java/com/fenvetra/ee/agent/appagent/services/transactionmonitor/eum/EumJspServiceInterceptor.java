/*
 * A marker interceptor. Its begin hook returns null, its end hook is empty and
 * shouldCallOnMethodEnd returns false, so it adds no per-call work. It is identified by the
 * EUMJspServiceMarker id, and its name and description come from a string table built at class
 * load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

public class EumJspServiceInterceptor extends BaseInterceptor
{
  private static final String[] encodedStrings = {decryptString(toXorChars("")), decryptString(toXorChars(""))};
  private static final Logger logger = Logger.getLogger(decryptString(toXorChars("")));

  public Object onMethodBeginTracked(Object interceptedObject, String className, String methodName, Object[] params, int paramsIndex)
  {
    return null;
  }

  public void onMethodEndTracked(Object interceptedObject, Object result, String className, String methodName, Object[] params, Throwable throwable, Object state, int paramsIndex) {
  }

  public int getInterceptorId()
  {
    // The id is the enum constant's ordinal, so reordering the FastInterceptorClassRegistry.Id
    // constants changes the value returned here.
    return FastInterceptorClassRegistry.Id.EUMJspServiceMarker.ordinal();
  }

  public String getName()
  {
    return encodedStrings[0];
  }

  public String getDescription()
  {
    return encodedStrings[1];
  }

  public boolean shouldCallOnMethodEnd()
  {
    return false;
  }
  /**
   * Alters only the first char, and only for inputs shorter than two chars. It uses this file's
   * own mask.
   */
  private static char[] toXorChars(String src) {
    char[] result = src.toCharArray();
    if (result.length < 2) {
      result[0] ^= 0x1E;
    }
    return result;
  }

  /**
   * XORs each char in place with one of five values picked by index modulo 5, then interns the
   * result, so equal outputs share one instance.
   */
  private static String decryptString(char[] c)
  {
    for (int i = 0; i < c.length; i++) {
      int m = -1;
      switch (i % 5) {
      case 0:
        m = 113;
        break;
      case 1:
        m = 117;
        break;
      case 2:
        m = 18;
        break;
      case 3:
        m = 34;
        break;
      case 4:
        m = 30;
        break;
      }

      c[i] = (char)(c[i] ^ m);
    }

    return new String(c).intern();
  }
}
