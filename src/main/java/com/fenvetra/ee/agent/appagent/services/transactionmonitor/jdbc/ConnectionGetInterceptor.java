/*
 * Treats a JDBC connection-acquisition call as an exit call. The Connection is the intercepted
 * call's return value, and it is bound to the exit-call context with directMode cleared. Every
 * node is reported as synchronous with deferred completion. Each snapshot exit call gets the same
 * detail string and the same one-entry property array. All constants are built once in the static
 * initializer, and the interceptor id is the registry ordinal of JDBCGetConnectionInteceptor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.sql.Connection;
import java.sql.SQLException;

public class ConnectionGetInterceptor extends AbstractJdbcInterceptor {
   private static final String PROPERTY_KEY;
   private static final String EXIT_TYPE_NAME;
   private static final String CONNECTION_KEY;
   public static final String PARAM_KEY;
   public static final String PARAM_VALUE;
   public static final String PROPERTY_VALUE;
   private static final NameValuePair[] PROPERTIES;
   private static final int INTERCEPTOR_ID;

   @Override
   protected boolean isAsyncCall(TransactionNode node) {
      // The node is never consulted, so every connection acquisition counts as synchronous.
      return false;
   }

   @Override
   protected boolean isDeferredCompletion(TransactionNode node) {
      // Returns true for every node without looking at it.
      return true;
   }

   @Override
   protected void bindConnection(Connection connection, ExitCallContext exitCallContext) {
      // Replaces any base connection already in the context, and directMode is forced to false on
      // every bind.
      exitCallContext.baseConnection = connection;
      exitCallContext.directMode = false;
   }

   @Override
   protected Connection getConnection(Object thisObj, Object[] params, Object getConnectionResult) throws SQLException {
      // Ignores thisObj and params; a result that is not a Connection makes the cast throw
      // ClassCastException, while a null result is passed on as null.
      return (Connection)getConnectionResult;
   }

   @Override
   protected void addSnapshotDetails(TransactionNode txNode, Object thisObj, String className, String methodName, Object[] params, Throwable throwable, Object returnValue, SnapshotExitCall exitCall) {
      // Ignores params, throwable and returnValue, so every snapshot shares one detail string and
      // the same PROPERTIES array instance.
      exitCall.setDetailString(PARAM_VALUE);
      exitCall.setProperties(PROPERTIES);
   }

   @Override
   public int getInterceptorId() {
      return INTERCEPTOR_ID;
   }

   @Override
   public String getName() {
      return EXIT_TYPE_NAME;
   }

   @Override
   public String getDescription() {
      return CONNECTION_KEY;
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(final char[] chars) {
      for(int i = chars.length; i > 0; chars[i] ^= (i % 5 != 4 ? (i % 5 != 3 ? (i % 5 != 2 ? (i % 5 != 1 ? 6 : 55) : 82) : 8) : 90)) {
         --i;
      }

      // Changes the passed array in place and interns the result, so equal constants resolve to
      // one shared String instance.
      return (new String(chars)).intern();
   }

   static {
      PROPERTY_KEY = decode("".toCharArray());
      CONNECTION_KEY = decode("".toCharArray());
      EXIT_TYPE_NAME = decode("".toCharArray());
      PARAM_KEY = decode("".toCharArray());
      PROPERTY_VALUE = decode("".toCharArray());
      PARAM_VALUE = decode("".toCharArray());
      // Must run after PROPERTY_KEY and PROPERTY_VALUE are assigned, otherwise the pair would
      // capture nulls.
      PROPERTIES = new NameValuePair[]{new NameValuePair(PROPERTY_KEY, PROPERTY_VALUE)};
      // The id comes from the enum ordinal, so reordering that enum changes the value this
      // interceptor reports.
      INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.JDBCGetConnectionInteceptor.ordinal();
   }
}
