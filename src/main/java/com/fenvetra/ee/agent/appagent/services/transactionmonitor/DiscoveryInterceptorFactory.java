/*
 * Decides, as a class matcher, whether a class being loaded is a target: its name must begin with
 * one stored prefix, and its class loader must be of one exact loader class. Both strings are
 * built in the static block at class load. Instances compare and hash by class alone, so the owner
 * reference plays no part in identity.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;

class DiscoveryInterceptorFactory implements ClassMatcher {
  final TransactionMonitorBootstrap owner;
  DiscoveryInterceptorFactory(final TransactionMonitorBootstrap owner) {
    super();
    this.owner = owner;
  }
  public boolean matches(final MatchContext matchContext) {
    // Both tests must hold. The loader is compared by its exact class name, so a subclass of the
    // expected loader does not match.
    return matchContext.getClassName().startsWith(DiscoveryInterceptorFactory.strings[1]) && matchContext.getClassLoader().getClass().getName().equals(DiscoveryInterceptorFactory.strings[0]);
  }
  public void loadProbeClass() throws ClassNotFoundException {
    Class.forName(MatchContext.class.getName());
  }
  /**
   * Hash and equality depend only on the runtime class, so any two instances of this matcher count
   * as the same matcher, whatever their owner.
   */
  @Override
  public int hashCode() {
    return this.getClass().hashCode();
  }
  @Override
  public boolean equals(final Object o) {
    return this.getClass().equals(o.getClass());
  }
  private static final String[] strings;
  static {
    // Each character is XORed with a key that cycles every five positions, and the result is
    // interned. Slot 0 holds the loader class name and slot 1 holds the name prefix.
    String[] values = new String[2];
    char chars[] = ""
            .toCharArray();
    for(int i = 0, len = chars.length; i < len; i++) { 
      chars[i] = (char)(chars[i] ^ ((i % 5 == 0) ? 87 : (i % 5 == 1) ? 109 : (i % 5 == 2) ? 100 : (i % 5 == 3) ? 35 : 32));
    }
    values[0] = new String(chars).intern();
    char chars1[] = "".toCharArray();
    for(int i = 0, len = chars1.length; i < len; i++) { 
      chars1[i] = (char)(chars1[i] ^ ((i % 5 == 0) ? 87 : (i % 5 == 1) ? 109 : (i % 5 == 2) ? 100 : (i % 5 == 3) ? 35 : 32));
    }
    values[1] = new String(chars1).intern();
    strings = values;
  }
}
