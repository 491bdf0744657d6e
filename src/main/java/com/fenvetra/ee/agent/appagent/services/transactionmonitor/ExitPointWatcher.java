package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;

public class ExitPointWatcher extends AbstractExitPointInterceptor {
    private static final String interceptorName = xorDecodeToString("".toCharArray());
    private static final String interceptorDescription = xorDecodeToString("".toCharArray());
    private static final int interceptorId = FastInterceptorClassRegistry.Id.CustomOOTBExitPointInterceptor.ordinal();

    @Override
    public String getExitPointName() {
        String exitCall;
        CustomExitPoint customExitPoint = (CustomExitPoint) TransactionMonitorService4.getTransactionMonitor().getBusinessContext();
        if (customExitPoint != null)
            exitCall = customExitPoint.initStartTime();
        else
            exitCall = super.getExitPointName();
        return exitCall;
    }


    @Override
    public String getName() {
        return interceptorName;
    }

    @Override
    public String getDescription() {
        return interceptorDescription;
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public int getPriority() {
        return 6001;
    }


   private static String xorDecodeToString(char[] cbuf) {
      for (int i = 0, len = cbuf.length; i < len; ++i) {
         char c = cbuf[i];

         switch (i % 5) {
            case 0: {
               c ^= '\t';
               break;
            }
            case 1: {
               c ^= '\u0001';
               break;
            }
            case 2: {
               c ^= 'O';
               break;
            }
            case 3: {
               c ^= 'D';
               break;
            }
            case 4: {
               c ^= 'L';
               break;
            }
         }

         cbuf[i] = c;
      }

      return new String(cbuf).intern();
   }
}
