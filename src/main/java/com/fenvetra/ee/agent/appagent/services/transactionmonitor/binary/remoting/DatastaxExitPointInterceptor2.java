/*
 * Supplies the reflective lookups that DatastaxExitPointInterceptor relies on for this driver
 * shape. The raw connection is the intercepted object itself, a field is read from the first call
 * argument, and the delegate comes from a no-argument method call on the given object. The
 * registry id, name and description are fixed when the class loads, and no self object is ever
 * supplied.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class DatastaxExitPointInterceptor2
  extends DatastaxExitPointInterceptor
{
  private static final String interceptorDescription = decodeString(encodeChars(""));
  private static final String interceptorName = decodeString(encodeChars(""));
  private static final String[] STRINGS = { decodeString(encodeChars("")), decodeString(encodeChars("")) };
  /**
   * Ordinal of Datastax1ExitPointInterceptor in the fast interceptor registry, so reordering that
   * enum changes the id reported.
   */
  private static final int interceptorId2 = FastInterceptorClassRegistry.Id.Datastax1ExitPointInterceptor.ordinal();
  private static final Logger LOG = Logger.getLogger(decodeString(encodeChars("")));
  
  @Override
  protected Object getRawConnection(Object o, Object[] params)
  {
    return o;
  }
  
  @Override
  protected Object readField(Object o, Object[] params)
    throws ReflectionException
  {
    // With null or empty params there is nothing to read, so null is returned instead of throwing.
    if ((params != null) && (params.length >= 1)) {
      return ReflectionUtil.getFieldValue(params[0], STRINGS[1]);
    }
    return null;
  }
  
  @Override
  protected Object readDelegate(Object o)
    throws ReflectionException
  {
    // Reflection failures reach the caller as ReflectionException.
    return ReflectionUtil.invokeMethod(o, STRINGS[0]);
  }
  
  @Override
  protected Object getSelf(Object o, Object[] params)
  {
    return null;
  }
  
  @Override
  public int getInterceptorId()
  {
    return interceptorId2;
  }
  
  @Override
  public String getName()
  {
    return interceptorName;
  }
  
  @Override
  public String getDescription()
  {
    return interceptorDescription;
  }
  
  /**
   * Gives decodeString a fresh char array it can overwrite in place; for a one-character input,
   * that character is XORed with 1 first.
   */
  private static char[] encodeChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 1;
    }
    return chars;
  }
  
  // XOR-decodes a string constant
  private static String decodeString(char[] chars)
  {
    // The key cycles with period five over the index; for example, index 7 uses key 46 because 7 %
    // 5 is 2.
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
      case 0: 
        key = 1;
        break;
      case 1: 
        key = 127;
        break;
      case 2: 
        key = 46;
        break;
      case 3: 
        key = 109;
        break;
      default: 
        key = 1;
      }
      chars[i] = ((char)(chars[i] ^ key));
    }
    return new String(chars).intern();
  }
}
