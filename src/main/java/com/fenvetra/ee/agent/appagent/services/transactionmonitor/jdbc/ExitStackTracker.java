/*
 * Keeps an ordered record of pushed method names plus a flag, and prints the whole stack to
 * standard output on every push and on request. The private no-argument constructor is reached
 * only through the package constructor, which ignores its access argument.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import java.util.Stack;

class ExitStackTracker
 {
    private Stack<String> stack = new Stack();
    private boolean marked = false;
    private static final String[] texts = { decode(""), decode("") };

    private ExitStackTracker()
    {
    }

    ExitStackTracker(ExitStackTrackerAccess access)
    {
      this();
    }

    public void push(String methodName) { stack.push(methodName);
      System.out.println(texts[0] + stack);
    }

    public void mark()
    {
      // Nothing clears the flag, so a mark lasts for the tracker's lifetime.
      marked = true;
    }

    public boolean isMarked()
    {
      return marked;
    }

    public boolean isFirst(String methodName)
    {
      // The first name pushed sits at index 0, so this tests the bottom of the stack; an empty
      // stack yields false without indexing.
      return (!stack.isEmpty()) && (stack.get(0).equals(methodName));
    }

    public void print()
    {
      System.out.println(texts[1] + stack);
    }

    public int size() {
      return stack.size();
    }

    // Removes the XOR masking from embedded text.
    private static String decode(String text)
    {
      char[] chars = text.toCharArray();
      // toCharArray works on a copy, so the argument is untouched; index i is XORed with the
      // constant for i modulo 5, for example 31 at index 6.
      for (int i = 0; i < chars.length; i++) { char c = chars[i];

        switch (i % 5) { case 0:
          c = (char)(c ^ 64);
          break;
        case 1:
          c = (char)(c ^ 31);
          break;
        case 2:
          c = (char)(c ^ 106);
          break;
        case 3:
          c = (char)(c ^ 118);
          break;
        default:
          c = (char)(c ^ 52);
        }

        chars[i] = c;
      }

      return new String(chars).intern();
    }
  }
