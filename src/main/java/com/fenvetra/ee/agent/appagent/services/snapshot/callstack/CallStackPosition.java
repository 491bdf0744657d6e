/*
 * Holds an immutable description of a span in a call stack, tied to the CallStackManager that owns
 * it. Its start and end indices, length, offset and count are fixed at construction. toString
 * prints each of these values after a label from STRINGS, which makes the object readable in logs.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

class CallStackPosition {
   final int startIndex;
   final int length;
   final int offset;
   final int count;
   final int endIndex;
   final CallStackManager owner;
   private static final String[] STRINGS = new String[]{decodeString("".toCharArray()), decodeString("".toCharArray()), decodeString("".toCharArray()), decodeString("".toCharArray()), decodeString("".toCharArray())};


   /**
    * The argument order is startIndex, endIndex, length, offset, count, which differs from the
    * field order, so callers must pass endIndex third.
    */
   public CallStackPosition(CallStackManager owner, int startIndex, int endIndex, int length, int offset, int count) {
      this.owner = owner;
      this.startIndex = startIndex;
      this.length = length;
      this.offset = offset;
      this.count = count;
      this.endIndex = endIndex;
   }

   @Override
   public String toString() {
      // The values print in the order start, end, length, offset, count, not in declaration order.
      return STRINGS[2] + this.startIndex + STRINGS[3] + this.endIndex + STRINGS[4] + this.length + STRINGS[0] + this.offset + STRINGS[1] + this.count;
   }

   // XOR-decodes an obfuscated string constant
   private static String decodeString(char[] chars) {
      int length = chars.length;

      // Unlike the helpers in the other classes, the input comes straight from toCharArray without
      // a one-character pre-XOR.
      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 105;
            break;
         case 1:
            key = 64;
            break;
         case 2:
            key = 59;
            break;
         case 3:
            key = 27;
            break;
         default:
            key = 47;
         }

         chars[i] = (char)(c ^ key);
      }

      return (new String(chars)).intern();
   }
}
