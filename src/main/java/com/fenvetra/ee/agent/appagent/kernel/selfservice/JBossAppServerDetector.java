/*
 * Decides whether the JVM is running JBoss by scanning the live threads: a thread whose name
 * matches one of two regexes and whose outermost stack frame's class matches the JBoss main-class
 * regex gives JBOSS, and no match gives null. When AgentState.controlFlag is nonzero, the loops
 * look only at the first thread entry and the first name pattern.
 */
package com.fenvetra.ee.agent.appagent.kernel.selfservice;

import com.fenvetra.protocol.agent.util.AgentState;

class JBossAppServerDetector extends AppServerDetector {

  private static final String[] threadNamePatterns = new String[] { xorDecode("".toCharArray()), xorDecode("".toCharArray()) };
  private static final String mainClassPattern = AppServerTypeBasedOnMainClass.JBOSS.getMainClassRegex();

  // Reverses the XOR obfuscation of a string constant.
  private static String xorDecode(char[] chars) {
    // The key cycles with period five (119, 39, 104, 47 and so on), so index 7 uses 7 % 5 = 2 and
    // key 39; XOR is its own inverse, so the same keys restore the text.
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 119;
          break;
        case 1:
          key = 21;
          break;
        case 2:
          key = 39;
          break;
        case 3:
          key = 104;
          break;
        default:
          key = 47;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interning hands back the pooled instance, so equal decoded strings share one object.
    return new String(chars).intern();
  }

  // Looks for a JBoss-named thread whose bottom stack frame is the JBoss main class.
  @Override
  AppServerTypeBasedOnMainClass detectAppServer() {
    boolean debug = AgentState.controlFlag != 0;
    AppServerTypeBasedOnMainClass type = null;
    for (Thread t : getAllThreads()) {
      if (t != null) {
        for (String threadName : threadNamePatterns) {
          if (t.getName().matches(threadName)) {
            StackTraceElement[] stackTrace = t.getStackTrace();
            if (stackTrace != null && stackTrace.length > 0) {
              // The last element is the bottom frame, the method that started the thread, so for a
              // launcher thread it names the class holding main.
              String mainclass = stackTrace[stackTrace.length - 1].getClassName();
              if (mainclass.matches(mainClassPattern)) {
                type = AppServerTypeBasedOnMainClass.JBOSS;
                if (!debug)
                  break;
              }
            }
          }
          // In debug mode this leaves the pattern loop after the first pattern, whether or not it
          // matched.
          if (debug) {
            break;
          }
        }
        if (type != null && !debug) {
          return type;
        }
      }
      // Sits outside the null check, so in debug mode only the first array entry is looked at,
      // even when it is null.
      if (debug) {
        break;
      }
    }
    return type;
  }
}
