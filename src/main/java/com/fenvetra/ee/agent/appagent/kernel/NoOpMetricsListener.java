package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsListener;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricEntry;
import org.apache.log4j.Logger;

import java.util.List;

public class NoOpMetricsListener
  implements MetricsListener
{
  Logger logger = Logger.getLogger(STRINGS[0]);
  private static final String[] STRINGS = { charsToString("".toCharArray()), charsToString("".toCharArray()), charsToString("".toCharArray()), charsToString("".toCharArray()) };

  public NoOpMetricsListener() {
    this.logger.debug(STRINGS[1]);
  }

  public void onMetricsUpdate(MetricTimeslice metricTimeslice)
  {
    this.logger.debug(STRINGS[3]);
  }

  public void reportMetrics(List<MetricEntry> metricEntries, AggregatorFactory aggregatorFactory)
    throws MetricsException
  {
    this.logger.debug(STRINGS[2]);
  }

  public boolean isEnabled()
  {
    return false;
  }

  // Decodes an obfuscated string constant with a rotating XOR key.
  private static String charsToString(char[] cs) {
    int n = cs.length;
    for (int i = 0; i < n; i++) {
      cs[i] = (char)(cs[i] ^ (char)("F\u000e>\u0012f".charAt(i % 5)));
    }

    return new String(cs).intern();
  }
}
