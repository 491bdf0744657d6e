/*
 * Holds one log4j logger whose name is decoded once at class load by XOR with a key that repeats
 * every five characters.
 */
package com.appdynamics.ee.agent.proxy;

import org.apache.log4j.Logger;

public class LoggerHolder {

   private static final Logger logger;

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;

      // XOR-decodes the logger name with a five-character key
      for(int i = 0; length > i; i++) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 98;
            break;
         case 1:
            key = 76;
            break;
         case 2:
            key = 9;
            break;
         case 3:
            key = 115;
            break;
         default:
            key = 25;
         }

         chars[i] = (char)(current ^ key);
      }

      // Interning makes the logger name share the JVM's canonical String instance.
      String name = new String(chars).intern();
      logger = Logger.getLogger(name);
   }
}
