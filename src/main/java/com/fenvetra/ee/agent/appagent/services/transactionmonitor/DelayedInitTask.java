package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.util.javaspecific.Task;

class DelayedInitTask implements Task {

    private final RequestReporter owner;
    private static final String logTag = xorDecodeToString("".toCharArray());

    DelayedInitTask(RequestReporter requestReporter) {
        owner = requestReporter;
    }

    public void run() {
        try {
            if (RequestReporter.isEnabled()) {
                return;
            }
            RequestReporter.flushMetricsOf(owner);
        } catch (Throwable e) {
            RequestReporter.getLogger().error(logTag, e);
        }
    }

   private static String xorDecodeToString(char[] cbuf) {
      for (int i = 0, len = cbuf.length; i < len; ++i) {
         char c = cbuf[i];

         switch (i % 5) {
            case 0: {
               c ^= '$';
               break;
            }
            case 1: {
               c ^= 'y';
               break;
            }
            case 2: {
               c ^= 'P';
               break;
            }
            case 3: {
               c ^= '\u0003';
               break;
            }
            case 4: {
               c ^= '6';
               break;
            }
         }

         cbuf[i] = c;
      }

      return new String(cbuf).intern();
   }


}
