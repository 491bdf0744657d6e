/*
 * Records a Cassandra remove exit-point call using property helpers inherited from
 * CassandraExitPointBase. collectProperties reads the key, key-value data and method result from
 * fixed argument slots and appends them to the result list. The remaining methods return values
 * fixed at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.cassandra;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import org.apache.log4j.Logger;

import java.util.List;

public class CassandraRemoveInterceptor extends CassandraExitPointBase {

    private static final String name = decodeString(encodeChars(""));
    private static final String description = decodeString(encodeChars(""));
    private static final Logger logger =  Logger.getLogger(decodeString(encodeChars("")));
    /**
     * Ordinal of the matching registry enum constant, so the id follows that constant's place in
     * the enum.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.CassandraRemoveExitPointInterceptor.ordinal();

    @Override
    protected void collectProperties(Object instance, Object[] parameters, List<NameValuePair> result) {
        // Slot 1 feeds addKeyValueProperties rather than an error property, slot 2 is skipped, and
        // slot 3 must still exist.
        addKeyProperty(parameters[0], result);
        addKeyValueProperties(parameters[1], result);
        addMethodResultProperty(parameters[3], result);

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

    private static char[] encodeChars(String obfStr)
    {
      char[] arrayOfChar = obfStr.toCharArray();
      // For input shorter than two characters, the first character is XORed with a fixed value
      // before decodeString is called.
      char[] target = arrayOfChar; if (target.length < 2) target[0] = ((char)(target[0] ^ 'h'));
      return arrayOfChar;
    }

    // XOR-decodes the characters with a rotating five-value key
    private static String decodeString(char[] obfArray)
    {
      for (int i = 0; i < obfArray.length; i++)
      {
        char[] arrayOfChar = obfArray;
        // Every index is overwritten in place with its XOR against the key value chosen by i % 5.
        int index = i; arrayOfChar[index] = ((char)(arrayOfChar[index] ^ 
          (char)(i % 5 == 0 ? '\037' : i % 5 == 1 ? 'J' : i % 5 == 2 ? 's' : 
          i % 5 == 3 ? '\032' : 104)));
      }
      return new String(obfArray).intern();
    }
}
