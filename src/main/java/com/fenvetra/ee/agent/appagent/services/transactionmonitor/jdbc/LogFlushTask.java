/*
 * Periodically reports and resets two counters held on JdbcProviderResolver. When both counts are
 * non-zero, it logs one info line with both values and sets each counter back to zero. If either
 * count is zero, nothing is logged and neither counter is reset, so the counts keep building until
 * both are non-zero.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.util.javaspecific.Task;

final class LogFlushTask implements Task {
   private static final String[] messages;

   public void run() {
      if (JdbcProviderResolver.getCachedUrlCount() != 0 && JdbcProviderResolver.getMetadataUrlCount() != 0) {
         JdbcProviderResolver.getLogger().info(messages[0] + JdbcProviderResolver.getCachedUrlCount() + messages[1] + JdbcProviderResolver.getMetadataUrlCount() + "");
         JdbcProviderResolver.setCachedUrlCount(0);
         JdbcProviderResolver.setMetadataUrlCount(0);
      }

   }

   // XOR-decodes an obfuscated string constant
   private static String decode(final char[] encodedStringChars) {
      for(int i = encodedStringChars.length; i > 0; encodedStringChars[i] ^= (i % 5 != 4 ? (i % 5 != 3 ? (i % 5 != 2 ? (i % 5 != 1 ? 102 : 83) : 22) : 72) : 69)) {
         --i;
      }

      return (new String(encodedStringChars)).intern();
   }

   static {
      String[] values = new String[2];
      values[0] = decode("".toCharArray());
      values[1] = decode("".toCharArray());
      messages = values;
   }
}
