/*
 * Records, in order, the class name of each throwable added, as an ErrorChainSink that
 * TransactionError fills by walking cause links. equals compares the name lists through
 * CollectionUtils.areEqual, and hashCode caches CollectionUtils.hashCodeOf over the same list.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collects the class names along a throwable's cause chain.
 *
 * Equality and hash code depend only on those class names, not on the throwable messages, so throwables
 * of the same classes with different messages are treated as equivalent.
 */

public class ThrowableChainCollector implements ErrorChainSink
{

  private List<String> collected; 
  /**
   * -1 marks the hash as not yet computed; addClass never resets it, so every class must be added
   * before the first hashCode call, and a real hash of -1 is recomputed on each call.
   */
  private int cachedHashCode = -1;

  private final static String[] MESSAGES;
  static {
    MESSAGES = new String[] {decode(toChars("")),decode(toChars(""))};
  }

  public ThrowableChainCollector() {
    // Capacity of 5 presizes the list for short cause chains.
    collected = new ArrayList<String>(5);
  }

  public void addClass(Object throwable) {
    // Records the runtime class through ClassLoaderLookup, so throwable must be non-null.
    collected.add(ClassLoaderLookup.getClassName(throwable.getClass()));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same class, so an instance of a subclass never equals this one.
    if (o == null || getClass() != o.getClass()) return false;

    ThrowableChainCollector coll = (ThrowableChainCollector) o;

    // Only the collected names are compared: two chains of the same classes in the same order are
    // equal whatever their messages.
    return CollectionUtils.areEqual(collected, coll.collected);
  }

  @Override
  public int hashCode() {
      if ( cachedHashCode == -1 )
        cachedHashCode = CollectionUtils.hashCodeOf((Collection<String>) collected);
        
      return cachedHashCode;
  }

  @Override
  public String toString() {
    // Output is MESSAGES[1], MESSAGES[0], the display form of the names and a closing ']'.
    StringBuilder sb = new StringBuilder();

    sb.append(MESSAGES[1]); 
    sb.append(MESSAGES[0]).append(CollectionUtils.toDisplayString(collected));
    sb.append(']');

    return sb.toString();
  }

  private static char[] toChars(String str){
    char[] chArr = str.toCharArray();
    return chArr;
  }

  // Decodes an XOR-masked string constant.
  private static String decode(char[] encodedChArr) {

    // The key cycles by i % 5 over five values and is applied in place to the given array.
    char[] result = encodedChArr;
    int key;
    for (int i = 0,length=result.length; i < length; i++) {
      switch(i % 5){
        case 0:
            key = 0x51;
			break;
        case 1:
            key = 0x69;
            break;
        case 2:
            key = 0x2d;
            break;
        case 3:
            key = 0x55;
            break;
        default:
            key = 0x7e;
            break;
      }
      result[i] ^= key;
    }

    return new String(result).intern();
  }

}
