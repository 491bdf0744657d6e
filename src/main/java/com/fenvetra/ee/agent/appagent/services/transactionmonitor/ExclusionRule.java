/*
 * Filters on one method name, matched exactly, but never matches inside two fixed classes whose
 * names are decoded once at class load. Every instance equals every other and all share one hash
 * code, so a hash-based collection keeps at most one ExclusionRule whatever its method name or
 * registrar.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.AlternateNameMatchFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;

class ExclusionRule extends AlternateNameMatchFilter {
  
  final TransactionMonitorRegistrar2 ruleSet;

  @Override
  public boolean equals(Object obj) {

    return obj instanceof ExclusionRule;
  }

  @Override
  public int hashCode() {
    return ExclusionRule.class.hashCode();

  }

  public ExclusionRule(TransactionMonitorRegistrar2 set, String methodName) {
    // The base filter gets an EQUALS string match, so only this exact method name matches.
    super(new StringMatch(StringMatchType.EQUALS, methodName));
    this.ruleSet = set;
    
  }

  // Never matches the two excluded classes; otherwise defers to the base matcher.
  @Override
  public boolean matches(MatchContext context) {
    String klass = context.getClassName();
    // The class check runs before the base match, so these two classes are excluded even when the
    // method name matches.
    if (klass.equals(STRINGS[1]) || klass.equals(STRINGS[0])) {
    	return false;
    }
       
    return super.matches(context);
  }
  
  private static final String STRINGS[];
    
  static {
    STRINGS = new String[2];
        
    STRINGS[1] = toInternedString(unmask(""));
    
     
    
    STRINGS[0] = toInternedString(unmask(""));
    
    
  }
    
  // Decodes a masked string constant with a repeating five-value XOR key.
  private static char[] unmask(String masked) {
  char[] array = masked.toCharArray();
  int c = array.length;
  int a = 0;
    // The key is chosen by index modulo 5, and applying it twice restores the input.
    while (c > a) {
    switch (a % 5) {
    case 0:
      array[a] ^= 46;
    break;
    case 1:
      array[a] ^= 'E';
    break;
    case 2:
      array[a] ^= 'g';
    break;
    case 3:
      array[a] ^= ':';
    break;
    default:
      array[a] ^= '\'';
    }
    a++;
    }
    return array;
  }

  private static String toInternedString(char[] chars) {
    char[] array = chars;
    final String name;
    name = new String(array);
    return name.intern();
  }
}
