/*
 * Represents a performance metric for a JMS exit call that carries the call's destination. Its
 * aggregator is built from the base metric attributes plus the exit point type and destination,
 * and is named after the counter type. Equality and hash codes add the destination to the
 * superclass identity, so the same name and counter with different destinations stay distinct.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.protocol.MetricEvent;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

/**
 * Performance metric for a JMS exit call, qualified by its destination.
 */
public class JmsExitCallMetric extends PerformanceMetric {
  private static final Logger log;

  private static final String[] strings = new String[5];
  /**
   * Part of this metric's identity in equals and hashCode; may be null.
   */
  private final String destination;

  static {

    // Filled once at class load: entries 2 and 4 serve as attribute keys, 3 as the debug prefix,
    // and 0 and 1 as separators in toString.
    strings[0] = decode(toChars(""));

    strings[1] = decode(toChars(""));

    strings[2] = decode(toChars(""));


    strings[3] = decode(toChars(""));

    strings[4] = decode(toChars(""));

        log = Logger.getLogger(decode(toChars("")));

  }


  /**
   * Constructor for JmsExitCallMetric.
   */
  public JmsExitCallMetric(long eventTimestamp, String name,
                           BTPerformanceCounterType counterType, String destination) {
    super(eventTimestamp, name, counterType);

    this.destination = destination;
  }

  //------------------
  // public accessors
  //------------------

  /**
   * Returns the JMS destination of this exit call.
   */
  public String getDestination() {
    return this.destination;
  } // end getDestination()


  @Override
  public Metric createAggregator() {
    // Starts from the superclass attributes, then the event's metric path and this counter type
    // select the metric that is returned.
    MetricAttributes builder = super.buildBaseMessage();
    builder.addAttribute(strings[2], ExitPointNames.nullSafeToString(TransactionExitPointType.JMS,
      TransactionExitPointType.JMS));
    builder.addAttribute(strings[4], destination);

    MetricEvent event = new MetricEvent(builder, MetricNames.getMetricName(counterType));
    // The check skips building the message string when debug logging is off.
    if (log.isDebugEnabled()) {
      log.debug(strings[3] + event + "");
    }
    return PerformanceCounterMappings.createBtMetric(event.getMetricPath(), this.counterType);
  } // end createAggregator()

  //--------------------
  // java.lang.Object
  //--------------------

  /**
   * @see java.lang.Object#hashCode() 
   */
  @Override
  public int hashCode() {
    int result = 17;
    // Each step multiplies by 37 before adding, so with super hash h and destination hash d the
    // result is 37*(37*17+h)+d; a null destination leaves 37*17+h.
    result = 37 * result + super.hashCode();

    if (destination != null)
      result = 37 * result + destination.hashCode();

    return result;
  } // end hashCode()

  /**
   * @see java.lang.Object#equals(Object)
   */
  @Override
  public boolean equals(Object other) {
    if (!(other instanceof JmsExitCallMetric))
      return false;

    JmsExitCallMetric rhs = (JmsExitCallMetric)other;
    if (super.equals(rhs)) {
      // Null-safe comparison: two null destinations match, while null against non-null does not.
      if (destination == null ? rhs.getDestination() != null : !destination.equals(rhs.getDestination()))
        return false;
    } else {
      return false;
    }

    return true;
  } // end equals

  /**
   * Returns the count followed by the name, if there is one.
   */
  public String getDescription() {
    StringBuilder sb = new StringBuilder();
    // Count and name are joined with no separator, so count 3 with name "q" gives "3q".
    sb.append(super.count);

    if (null != super.name) {
      sb.append(super.name);
    }

    return sb.toString();
  } //end getDescription()

  /**
   * @see java.lang.Object#toString() 
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(super.toString());
    sb.append(strings[0]).append(getDestination());
    sb.append(strings[1]).append(getDescription());

    return sb.toString();
  } // end toString()

  private static String decode(final char[] ac) {
    // Rewrites the array in place, XOR-ing each char with one of five keys chosen by index mod 5,
    // then interns the resulting string.
    for (int i = 0, ac_length = ac.length; i < ac_length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 90;
          break;
        case 1:
          key = 10;
          break;
        case 2:
          key = 20;
          break;
        case 3:
          key = 96;
          break;
        default:
          key = 99;
          break;
      }
      ac[i] ^= key;
    }
    return new String(ac).intern();
  }

  private static char[] toChars(final String s) {
    char[] ac = s.toCharArray();
    if (ac.length < 2)
      ac[0] ^= 0x63;
    return ac;
  }

} // end JmsExitCallMetric
