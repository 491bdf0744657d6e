package com.fenvetra.ee.agent.configuration;

/**
 * Tells how many minor and major garbage collections the JVM has run (-1 where unknown).
 */
public interface GcStatsProvider {

    long getMinorGcCount();

    long getMajorGcCount();
}
