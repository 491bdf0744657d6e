package com.fenvetra.ee.util.version;

/**
 * A controller version, major.minor.patch.
 */
public class ControllerVersion implements Comparable<ControllerVersion> {

    private final int major;
    private final int minor;
    private final int patch;

    public ControllerVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /** @return true if this version is the other one or later */
    public boolean isAtLeast(ControllerVersion other) {
        return compareTo(other) >= 0;
    }

    public int compareTo(ControllerVersion other) {
        if (major != other.major) {
            return major < other.major ? -1 : 1;
        }
        if (minor != other.minor) {
            return minor < other.minor ? -1 : 1;
        }
        return patch == other.patch ? 0 : (patch < other.patch ? -1 : 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ControllerVersion && compareTo((ControllerVersion) o) == 0;
    }

    @Override
    public int hashCode() {
        return (major * 31 + minor) * 31 + patch;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
