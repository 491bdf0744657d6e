/*
 * Keeps the set of beacon ids counted as tracked, and replaces it in two phases. beginStaging
 * opens a fresh staging map, setTracked adds each id marked tracked to it, and commitStaged swaps
 * its contents into the live map and closes staging. isTracked reads only the live map, so ids
 * staged but not yet committed still count as untracked. untrack checks an id against the live map
 * and a pending map, and hands ids that are not tracked to the transaction monitor's beacon
 * handler. setTracked and commitStaged throw IllegalStateException unless beginStaging was called
 * first.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class EumBeaconTracker {
    private static Logger log = Logger.getLogger(decodeString(xorToChars("")));
    /**
     * Live set of tracked ids; only the keys matter, and every value stored is an empty string.
     */
    private BoundedMap<Long, String> beaconIds = new BoundedMap();
    private BoundedMap<Long, String> pendingIds = new BoundedMap();
    /**
     * Null outside a staging window; a fresh map between beginStaging and the next commitStaged.
     */
    private Map<Long, String> stagedIds = null;

    /**
     * Only a true value adds the id to the staging map, so an id passed with false drops out at
     * commit, because the commit replaces the whole live set. The log line is written only when
     * the requested state differs from the live one.
     */
    public void setTracked(Long beaconId, boolean tracked) {
        if (this.stagedIds == null) {
            throw new IllegalStateException(stringTable[0]);
        }
        boolean oldTracked = isTracked(beaconId.longValue());
        if (tracked != oldTracked) {
            log.info(stringTable[1] + beaconId + stringTable[2] + oldTracked + stringTable[3] + tracked + "");
        }
        if (tracked) {
            this.stagedIds.put(beaconId, "");
        }
    }

    public boolean isTracked(long beaconId) {
        return this.beaconIds.containsKey(beaconId);
    }

    /**
     * Clears before copying, so any live id that was not staged since beginStaging stops being
     * tracked. Resetting staging to null makes a second commit without a new beginStaging throw.
     */
    public void commitStaged() {
        if (this.stagedIds == null) {
            throw new IllegalStateException(stringTable[0]);
        }
        this.beaconIds.clear();
        this.beaconIds.putAll(this.stagedIds);
        this.stagedIds = null;
    }

    /**
     * Any uncommitted staging from an earlier call is discarded.
     */
    public void beginStaging() {
        this.stagedIds = new HashMap();
    }

    /**
     * Example: id 0 or -3 gives false; id 7 that is live gives false; id 7 that is not live is put
     * in pendingIds if absent and gives true.
     */
    private boolean shouldTrack(long beaconId) {
        if (beaconId <= 0L) {
            return false;
        }
        if (isTracked(beaconId)) {
            return false;
        }
        if (this.pendingIds.containsKey(beaconId)) {
            return true;
        }
        this.pendingIds.put(beaconId, "");
        return true;
    }

    /**
     * When shouldTrack answers true, the id it just put in pendingIds is removed again, so the
     * pending map ends unchanged. Example: id 42 not in the live set reaches handleUntracked(42);
     * a live id 42 or id 0 does nothing.
     */
    public void untrack(long beaconId) {
        if (shouldTrack(beaconId)) {
            this.pendingIds.remove(Long.valueOf(beaconId));
            if (!isTracked(beaconId)) {
                TransactionMonitorService4.getTransactionMonitor().getBeaconHandler().handleUntracked(beaconId);
            }
        }
    }

    /**
     * Messages used by the staging checks and the state-change log in setTracked.
     */
    private static final String[] stringTable = {
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars("")),
            decodeString(xorToChars(""))
    };

    // Helpers that decode the XOR-obfuscated string constants.
    private static char[] xorToChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] = ((char) (chars[0] ^ 0x41));
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 91;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 84;
                    break;
                case 4:
                default:
                    key = 65;
            }
            chars[i] = ((char) (chars[i] ^ key));
        }
        return new String(chars).intern();
    }
}
