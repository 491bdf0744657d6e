/*
 * Turns a hotspot event for a class, method and line into one log entry and one call to
 * HotspotMonitor.addHotspot. HotspotMethodStore builds one listener per store and passes it to
 * each HotspotMatchPoint it registers.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchPointListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodInfo;

class HotspotListener2 implements MatchPointListener, BciConfigurable {
   private final HotspotMonitor owner;
   private static final String logFormat;

   public HotspotListener2(HotspotMonitor hotspotHandler) {
      this.owner = hotspotHandler;
   }

   public void onHotspotEvent(InterceptorBinding binding, String className, MethodInfo method, int line) {
      // The format takes four arguments in this order: class name, method name, method descriptor,
      // line number.
      String message = String.format(logFormat, className, method.getName(), method.getDescriptor(), line);
      HotspotTracker.getLog().info(message);
      this.owner.addHotspot(className, method.getName(), line);
   }

   // XOR-decodes an obfuscated string.
   private static String decode(String s) {
      char[] ch = s.toCharArray();
      int n = ch.length;

      // Each char is XORed with a key picked by its position modulo 5, so the key pattern repeats
      // every five chars, and applying it twice restores the input.
      for(int i = 0; n > i; ++i) {
         char c = ch[i];
         char k = 0;
         switch(i % 5) {
         case 0:
            k = 18;
            break;
         case 1:
            k = 107;
            break;
         case 2:
            k = 97;
            break;
         case 3:
            k = 41;
            break;
         case 4:
            k = 12;
         }

         ch[i] = (char)(c ^ k);
      }

      // Interning lets equal decoded strings share one instance.
      String s1 = (new String(ch)).intern();
      return s1;
   }

   static {
      logFormat = decode("");
   }
}
