/*
 * Renames a transaction on method exit using the object the method returned. For servlet entry
 * points whose match rule has a binding configuration, and whose return value is the configured
 * class or a subclass of it, each configured getter chain is called by reflection on that value
 * and each non-null result is appended to the current name. The hook flags mark the interceptor as
 * exit-only and not needing parameters. The static initializer builds the name, description, log
 * fragments and logger, and takes the interceptor id from a registry enum ordinal.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class BindingTransactionNamer extends AbstractTransactionInterceptor2 {
  private static final String NAME;
  private static final String DESCRIPTION;
  /**
   * Log-message fragments and a sample chain, all ten entries filled in by the static initializer.
   */
  private static final String[] STRINGS;
  /**
   * Ordinal of the BindingUnmarshalInterceptor registry id, fixed at class load, so reordering
   * that enum changes the returned id.
   */
  private static final int INTERCEPTOR_ID;
  private static final Logger LOGGER;

  @Override
  protected boolean wantsParams() {
    return false;
  }

  @Override
  protected boolean isExitEnabled() {
    return true;

  }

  @Override
  protected boolean isEntryEnabled() {
    return false;
  }

  /**
   * Appends the values read through the configured chained getters of the returned
   * binding object to the current name; returns null if the name stays unchanged.
   */
  @Override
  protected String matchRule(Object src, String className, String methodName, Object[] params, Object returnValue, int exitHandle, TransactionEntryPointType eType, IMatchPointRule matchProps, String curName, boolean wantIterateCallStack, EnabledFlag eFlag) {
    boolean loopFlag = AgentState.breakFlag != 0;
    try {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(STRINGS[9] + eType + STRINGS[6] + curName + "");
        LOGGER.debug(STRINGS[8]
            + MethodExecutionEnvironment.toString(src, className, methodName, params, null, returnValue)+  STRINGS[5] + returnValue);
      }
      // Only servlet entry points are handled, and the cast below relies on that. A rule of
      // another type would throw ClassCastException, which is caught and logged as a warning.
      if (eType == TransactionEntryPointType.SERVLET) {
      // A null return value leaves nothing to read, so the method falls through and returns null,
      // keeping the name.
      if (returnValue != null) {
        ServletMatchRule smr = (ServletMatchRule) matchProps;
        // Without a binding configuration there is no class or getter to use, so null keeps the
        // current name.
        if (smr.getXmlJavaBindingConfig() == null) {
          return null;
        }
        
        String bindingClassName = smr.getXmlJavaBindingConfig().getBindingClassName();
        
        // The builder starts from the current name so the final comparison can tell whether
        // anything was appended.
        StringBuilder sb = new StringBuilder();
        sb.append(curName);
        // An exact class-name match is checked first; otherwise the reflective subclass test
        // decides, so derived types also qualify.
        if (bindingClassName.equals(returnValue.getClass().getName())
            || ReflectionUtil.isSubclassOf(returnValue.getClass(), bindingClassName)) {
          String[] getterSegments = smr.getXmlJavaBindingConfig().getChainedGetter();
          // Each chain is evaluated on its own; a chain yielding null appends nothing and the
          // later chains still run.
          for (String chainedGetter : getterSegments) {
            List<String> chain2 = new ArrayList<>();
            StringTokenizer st = new StringTokenizer(chainedGetter, "");
            while (st.hasMoreTokens()) {
              String key = st.nextToken();
              String chainMethod = key.substring(0,key.indexOf(""));
              
              chain2.add(chainMethod);
              
              if (loopFlag) break;
            }
            LOGGER.debug(STRINGS[2] + chain2);

            // The collected method names are passed to ReflectionUtil as one chain starting at the
            // return value.
            Object result = ReflectionUtil.invokeMethodChain(returnValue, chain2.toArray(new String[0]));
            LOGGER.debug(STRINGS[3] + result);
            if (result != null) {
            	sb.append("");
            	sb.append(result.toString());
            }
            
            if (loopFlag) break;
          }
        }
        
        // The extended name is returned only when appending changed it; otherwise control reaches
        // the final return null.
        if (!curName.equals(sb.toString())) {
        if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(STRINGS[7] + sb.toString());
        }
        return sb.toString();
        }
      }
      }
    } catch (Exception e) {

      // Reflective or cast failures are logged with the method context and not rethrown, so the
      // method then returns null.
      LOGGER.warn(STRINGS[4] + MethodExecutionEnvironment.toString(src, className, methodName, params, null, returnValue), e);
    }

    if (AgentState.counter != 0) {
    AgentState.breakFlag = loopFlag ? 0 : 1;
    }
    return null;

  }

  public int getInterceptorId() {
    return INTERCEPTOR_ID;
  }

  public String getName() {
    return NAME;
  }

  public String getDescription() {
    return DESCRIPTION;
  }

  /**
   * Prints each token of the sample chain in STRINGS[1] and the method name cut from it; matchRule
   * does not call it.
   */
  public static void main(String[] args) {
	     boolean loopFlag = AgentState.breakFlag != 0;
    String method = STRINGS[1];


    StringTokenizer st = new StringTokenizer(method, "");
    while (st.hasMoreTokens()) {
      String key = st.nextToken();
      System.out.println(STRINGS[0] +key);
      String chainMethod = key.substring(0,key.indexOf(""));
      System.out.println("" +chainMethod);
      if (loopFlag) {
        AgentState.counter++;
        break;
      }
    }

  }

  // Masks a single-character constant before it is decoded.
   private static char[] toChars(String masked) {
    char[] array = masked.toCharArray();
    
    // Only inputs shorter than two characters are altered, by XOR on the first character; longer
    // ones pass through unchanged.
    if (array.length < 2) {
        array[0] ^= 'I';
    }
    return array;
  }

  // Decodes a masked string constant with a repeating five-value XOR key.
   private static String unmask(char[] maskedChars) {
    int c = maskedChars.length;
    int b = 0;
    
    // The key is chosen by index modulo 5 and the array is changed in place; XOR with the same key
    // twice restores the input.
    while (c > b) {
      switch (b % 5) {
        case 0:
          maskedChars[b] ^= 'm';
          break;
        case 1:
          maskedChars[b] ^= 24;
          break;
        case 2:
          maskedChars[b] ^= 23;
          break;
        case 3:
          maskedChars[b] ^= 32;
          break;
        default:
          maskedChars[b] ^= 'I';
      }
      b++;
    }
    final String name;
    name = new String(maskedChars);
    // Interning makes equal constants share one String instance.
    return name.intern();
  }

   static {
    // The constants are built once at class load, before any interceptor method runs; LOGGER is
    // assigned last, so nothing in this block may log.
    NAME = unmask(toChars(""));
    
    DESCRIPTION = unmask(toChars(""));
    
    STRINGS = new String[10];
    
    STRINGS[0] = unmask(toChars(""));
    
    
    STRINGS[1] = unmask(toChars(""));
    
    
    STRINGS[2] = unmask(toChars(""));
    
    
    STRINGS[3] = unmask(toChars(""));
    
    
    STRINGS[4] = unmask(toChars(""));
    
    
    STRINGS[5] = unmask(toChars(""));
    
    
    STRINGS[6] = unmask(toChars(""));
    
    
    STRINGS[7] = unmask(toChars(""));
    
    
    STRINGS[8] = unmask(toChars(""));
    
    
    STRINGS[9] = unmask(toChars(""));
    
    INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.BindingUnmarshalInterceptor.ordinal();
  
    LOGGER = Logger.getLogger(unmask(toChars("")));
  }

}
