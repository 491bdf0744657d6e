/*
 * Holds a business transaction and an exit call, each in an AtomicReference, so threads can share
 * them without locks. Each setter keeps only the first non-null value it is given until resetState
 * clears both, which lets a holder be reused for the next call. Construction loads three classes
 * eagerly, and a hotspot event starts HotspotBootstrap if it is not yet initialized.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchPointListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodInfo;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotBootstrap;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

import java.util.concurrent.atomic.AtomicReference;

public class ExitCallHolder extends IdentityKey implements MatchPointListener {
   private static final Logger logger;
   private final AtomicReference<TransactionNode> businessTransactionRef = new AtomicReference<>(null);
   private final AtomicReference<SnapshotExitCall> exitCallRef = new AtomicReference<>(null);
   private static final String errorFormat = decodeXorString(toXorChars(""));

   static {
      logger = Logger.getLogger(decodeXorString(toXorChars("")));
   }

   public ExitCallHolder(long id, String name) {
      super(id, name);

      try {
         // A failure here is logged and swallowed, so the holder is still built; the classes then
         // load on first use instead.
         this.loadClasses();
      } catch (Exception e) {
         logger.error(String.format(errorFormat, e), e);
      }

   }

   public void setBusinessTransaction(TransactionNode businessTransaction) {
      // compareAndSet from null lets the first stored transaction win; later calls change nothing
      // until resetState.
      this.businessTransactionRef.compareAndSet(null, businessTransaction);
   }

   public TransactionNode getBusinessTransaction() {
      return this.businessTransactionRef.get();
   }

   public SnapshotExitCall getExitCall() {
      return this.exitCallRef.get();
   }

   public void setExitCall(SnapshotExitCall exitCall) {
      this.exitCallRef.compareAndSet(null, exitCall);
   }

   public void resetState() {
      // Both references are cleared with plain sets, so the next call to either setter stores its
      // value again.
      this.businessTransactionRef.set(null);
      this.exitCallRef.set(null);
   }

   public void onHotspotEvent(InterceptorBinding binding, String className, MethodInfo methodInfo, int startLineNumber) {
      // Initialization is only requested while HotspotBootstrap reports that it has not happened
      // yet.
      if (!HotspotBootstrap.isInitialized()) {
         HotspotBootstrap.initialize();
      }

   }

   // Forces these classes to be loaded eagerly.
   void loadClasses() throws ClassNotFoundException {
      Class.forName(HotspotBootstrap.class.getName());
      Class.forName(TransactionNode.class.getName());
      Class.forName(SnapshotExitCall.class.getName());
   }

   private static char[] toXorChars(String str) {
      char[] chars = str.toCharArray();
      if (chars.length < 2) {
         // A one-character input is XORed with 78 here, then with 18 at index 0 in
         // decodeXorString.
         chars[0] = (char)(chars[0] ^ 78);
      }

      return chars;
   }

   // Decodes an XOR-obfuscated string with a repeating five-value key.
   private static String decodeXorString(char[] values) {
      int i = 0;

      for (int length = values.length; i < length; i++) {
         int key;
         // Index modulo five picks the key, so index 6 gives 6 % 5 = 1 and key 53.
         switch (i % 5) {
            case 0:
               key = 18;
               break;
            case 1:
               key = 53;
               break;
            case 2:
               key = 123;
               break;
            case 3:
               key = 116;
               break;
            default:
               key = 78;
               break;
         }
         values[i] = (char)(values[i] ^ key);
      }

      return new String(values).intern();
   }
}
