/*
 * Tracks garbage-collection and CPU figures for the agent. The constructor caches the
 * ThreadMXBean, schedules a GcSamplingTask for this monitor on the agent scheduler at a fixed
 * rate, and opens a log file under the base directory when file logging is on. Callers then set
 * the minor and major collector beans, and the count and time getters read through them, with -1
 * standing for an unknown value. The thread list, the counter map and the ThreadMXBean are static,
 * so every instance shares them. Static methods that take a monitor expose its private state
 * (level, running flag, pending count, log stream, CPU time, beans) to other classes in the
 * package.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.agent.configuration.GcStatsProvider;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class GcMonitor
  implements GcStatsProvider
{
  private static Logger logger = Logger.getLogger(xorDecode(toXorChars("")));

  /**
   * Shared by every instance. addThread and clearThreads lock on the list itself, but getThreads
   * returns the same list without locking, so code iterating it must synchronize on it as well.
   */
  private static final List<Thread> threads = new ArrayList(20);
  /**
   * Used as both the initial delay and the period, so the first sample runs one full interval (60
   * 000 ms) after construction.
   */
  private static int intervalMillis = 60000;
  private static final int NANOS_PER_SECOND = 1000000000;
  /**
   * A plain HashMap shared by all instances, with no locking in this class.
   */
  private static Map<String, AtomicLong> counters = new HashMap();
  private static ThreadMXBean threadMxBean;
  private static final String logFileName = xorDecode(toXorChars(""));

  private final AtomicInteger pending = new AtomicInteger(0);
  /**
   * Holds -1 until onCpuTime first stores a reading.
   */
  private final AtomicLong cpuTimeMillis = new AtomicLong(-1L);
  private final String baseDir;
  private GarbageCollectorMXBean minorGcBean;
  private GarbageCollectorMXBean majorGcBean;
  private PrintStream logStream;
  private boolean running;
  private int level;

  public GcMonitor(String baseDir)
  {
    this.baseDir = baseDir;

    // A failure in any of these steps is logged and swallowed, so the monitor is still built. If
    // scheduling throws, the log file is not opened.
    try
    {
      // Stored in a static field, so each new monitor replaces the bean that every instance reads.
      threadMxBean = ManagementFactory.getThreadMXBean();
      ((Scheduler)AgentConfiguration.getScheduler())
        .scheduleAtFixedRate(new GcSamplingTask(this), intervalMillis, intervalMillis, AgentTimeUnit.MILLISECONDS);
      openLogFile();
    }
    catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
  }

  private void openLogFile() throws FileNotFoundException {
    // When file logging is off, logStream stays null, so code using getLogStream has to allow for
    // null.
    if (JmxConstants.fileLoggingEnabled) {
      File logfile = new File(this.baseDir + File.separatorChar + logFileName);
      // FileOutputStream opened without append truncates an existing file. Each call, including
      // one through reopenLogFile, replaces logStream.
      this.logStream = new PrintStream(new FileOutputStream(logfile));
    }
  }

  public void setMinorGcBean(GarbageCollectorMXBean minorGcBean) {
    this.minorGcBean = minorGcBean;
  }

  public void setMajorGcBean(GarbageCollectorMXBean majorGcBean) {
    this.majorGcBean = majorGcBean;
  }

  public void addThread(Thread thread) {
    synchronized (threads) {
      threads.add(thread);
    }
  }

  public void clearThreads() {
    synchronized (threads) {
      threads.clear();
    }
  }

  public void setPending(int operations) {
    this.pending.set(operations);
  }

  /**
   * Returns -1 when no minor bean is set. Otherwise it passes on the bean's own count, which
   * GarbageCollectorMXBean also reports as -1 when undefined.
   */
  public long getMinorGcCount() {
    long counts = -1L;
    if (this.minorGcBean != null)
      counts = this.minorGcBean.getCollectionCount();
    return counts;
  }

  /** @return the collections of both collectors so far, -1 where neither is known */
  public long getGcCount() {
    if (this.minorGcBean == null && this.majorGcBean == null)
      return -1L;
    // Clamping each side at 0 stops an unknown collector from subtracting. For example, minor
    // count 5 with no major bean (-1) gives 5 + 0 = 5.
    return Math.max(0L, getMinorGcCount()) + Math.max(0L, getMajorGcCount());
  }

  /** @return the milliseconds both collectors have spent so far, -1 where neither is known */
  public long getGcTime() {
    if (this.minorGcBean == null && this.majorGcBean == null)
      return -1L;
    long time = 0L;
    // A missing bean adds nothing, and a -1 time from a present bean is clamped to 0 in the same
    // way.
    if (this.minorGcBean != null)
      time += Math.max(0L, this.minorGcBean.getCollectionTime());
    if (this.majorGcBean != null)
      time += Math.max(0L, this.majorGcBean.getCollectionTime());
    return time;
  }

  /** Takes the process CPU time (ms) that the JVM metrics collector read last. */
  public void onCpuTime(long cpuTimeMillis) {
    this.cpuTimeMillis.set(cpuTimeMillis);
  }

  static long getCpuTimeMillis(GcMonitor monitor) {
    return monitor.cpuTimeMillis.get();
  }

  public long getMajorGcCount()
  {
    long counts = -1L;
    if (this.majorGcBean != null)
      counts = this.majorGcBean.getCollectionCount();
    return counts;
  }

  // Package-level accessors for the sampling task.
  static List getThreads() {
    return threads;
  }

  static Map getCounters() {
    return counters;
  }

  static int getLevel(GcMonitor monitor) {
    return monitor.level;
  }

  /**
   * Returns the stored value so the call can be used inside an expression. setLevel does the same.
   */
  static boolean setRunning(GcMonitor monitor, boolean running) {
    monitor.running = running;
    return running;
  }

  static PrintStream getLogStream(GcMonitor monitor) {
    return monitor.logStream;
  }

  static void reopenLogFile(GcMonitor monitor) throws FileNotFoundException {
    monitor.openLogFile();
  }

  static Logger getLogger() {
    return logger;
  }

  static boolean isRunning(GcMonitor monitor) {
    return monitor.running;
  }

  static int setLevel(GcMonitor monitor, int level) {
    monitor.level = level;
    return level;
  }

  static ThreadMXBean getThreadMxBean() {
    return threadMxBean;
  }

  static AtomicInteger getPending(GcMonitor monitor) {
    return monitor.pending;
  }

  static GarbageCollectorMXBean getMinorGcBean(GcMonitor monitor) {
    return monitor.minorGcBean;
  }

  static GarbageCollectorMXBean getMajorGcBean(GcMonitor monitor) {
    return monitor.majorGcBean;
  }

  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) chars[0] = ((char)(chars[0] ^ 0x40));
    return chars;
  }

  private static String xorDecode(char[] chars) {
    char c = '@';
    int size = chars.length; for (int i = 0; i < size; i++) {
      switch (i % 5) {
      case 0:
        c = 'K'; break;
      case 1:
        c = '\025'; break;
      case 2:
        c = '&'; break;
      case 3:
        c = '\024'; break;
      default:
        c = '@';
      }

      chars[i] = ((char)(chars[i] ^ c));
    }
    return new String(chars).intern();
  }
}
