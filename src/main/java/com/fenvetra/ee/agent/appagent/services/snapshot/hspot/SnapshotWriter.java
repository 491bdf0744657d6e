/*
 * Builds an XML snapshot of hotspot entries in memory and writes it to a file named after the
 * monitor's full node name in its data directory. initialize must succeed before addEntry,
 * addEntryPlain or save, because all three use the document it creates. save then sets the
 * document to null, so initialize must run again before the next snapshot. Entries are built by
 * appendEntry, which can attach per-child flags and transaction samples looked up on the monitor.
 * save may add transaction id elements, writes a side file, deletes the old file and renames the
 * side file into its place.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigException;
import com.fenvetra.runtime.util.XmlWriter;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SnapshotWriter {


    private static final Logger log; private static final String suffix; private static final String[] strings; private static char[] toXorChars(String str) { char[] array = str.toCharArray(); if (array.length < 2) array[0] ^= 120; return array; } private static String xorDecode(char[] chars) { for (int i=0, len = chars.length; i<len; ++i) switch (i %5) { case 0: chars[i] ^= 109; break; case 1: chars[i] ^= 117; break; case 2: chars[i] ^= 22; break; case 3: chars[i] ^= 120; break; default: chars[i] ^= 120; break; } return new String(chars).intern(); } static { suffix = xorDecode(toXorChars("")); strings = new String[] { xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) };; log = Logger.getLogger(xorDecode(toXorChars("")));
    }

    public SnapshotWriter(HotspotMonitor hotspotMonitor) {
        source = hotspotMonitor;
    }

    private final HotspotMonitor source;
    /**
     * Null until initialize succeeds and again after save. It is package-visible.
     */
    XmlWriter document;
    private String filePath;

    public boolean initialize() {
        String dataDir = source.getDataDirectory();
        if (dataDir == null)
            return false;

        // This is the final target path. save first writes to this path plus suffix.
        filePath = dataDir + File.separator + source.getFullNodeName();

        try {
            document = new XmlWriter();
            Element rootEl = document.getDocument().createElement(strings[18]);
            document.getDocument().appendChild(rootEl);
        } catch (ParserConfigurationException pce) {
            log.error(strings[19], pce);
            return false;
        }
        return true;
    }

    /**
     * An entry added here gets the repeat attribute only when repeat is true, and it always
     * carries the per-child flag and sample attributes. addEntryPlain writes neither.
     */
    public void addEntry(String noteId, String[] slaves, boolean repeat)
    {
        appendEntry(SnapshotWriter.strings[1], noteId, slaves, repeat, true);
    }

    public void addEntryPlain(String fp, String[] slaves)
    {
        appendEntry(strings[0], fp, slaves, false, false);
    }

    /**
     * Only ConfigException is caught, and it is only logged. The caller gets no result, so a
     * failed save shows up only in the log.
     */
    public void save(Set<Long> txSamples) {
        int xxx = AgentState.loopGuard;
        try {
            if (HotspotSnapshotManager.trackMemory) {
                // Ids from the monitor and from txSamples go under the same element name, so an id
                // present in both is written twice.
                for (Long fp : source.getTxnIds())
                {
                    appendLongElement(strings[10], fp);
                    if (xxx != 0) { break; }
                }

                if (txSamples != null) {
                    for (Long txId : txSamples)
                    {
                        appendLongElement(strings[10], txId);
                        if (xxx != 0) { break; }
                    }
                }
            }

            // Write to a side file first, then replace the old file with it
            String filepathSn = filePath + suffix;
            log.info(strings[14] + filepathSn);
            XmlWriter.write(document.getDocument().getDocumentElement(), filepathSn);
            // The document is released before the file swap, so it stays null even if the delete
            // or rename below fails.
            document = null;

            File delFile = new File(filePath);
            File newFile = new File(filepathSn);

            boolean didDelOld = true;
            // If an old file exists but cannot be deleted, no rename is tried, and the side file
            // is left next to the old one.
            if (delFile.exists() && !delFile.delete()) {
                didDelOld = false;
                log.warn(strings[12] + delFile.getAbsolutePath()
                        + strings[16] + newFile.getAbsolutePath()
                        + strings[11]);
            }

            if (didDelOld) {
                // renameTo reports failure by returning false rather than throwing. On failure a
                // warning is logged, and the side file keeps its suffixed name.
                if (!newFile.renameTo(delFile)) {
                    log.warn(strings[13] + newFile.getAbsolutePath()
                            + strings[17] + delFile.getAbsolutePath());
                    if (xxx == 0) { return; }
                }
                log.info(strings[8] + delFile.getAbsolutePath()
                        + strings[15]);
            }

        } catch (ConfigException ce) {
            log.error(strings[9], ce);
        }
    }

    private void appendLongElement(String tagname, Long value)
    {
        // Each id becomes an empty child of the root, with the value written as a decimal string
        // in the strings[20] attribute.
        Element element = document.getDocument().createElement(tagname);
        element.setAttribute(strings[20], value.toString());
        document.getDocument().getDocumentElement().appendChild(element);
    }

    /**
     * val is the entry id, and prt holds its child ids, which are joined into one attribute. With
     * att set, each child also adds a flag token to hashes and its samples to samples, both in prt
     * order. prt must be non-null because the loop below iterates it.
     */
    private void appendEntry(String tagname, String val, String[] prt, boolean split, boolean att)
    {
        int xxx = AgentState.loopGuard;
        Element slowElement = document.getDocument().createElement(tagname);
        slowElement.setAttribute(SnapshotWriter.strings[3], val);
        slowElement.setAttribute(SnapshotWriter.strings[2], StringUtils.join(prt));

        if (split) {
            slowElement.setAttribute(SnapshotWriter.strings[7], SnapshotWriter.strings[4]);
        }
        if (att) {
            StringBuilder hashes = new StringBuilder();
            StringBuilder samples = new StringBuilder();
            for (String childFp : prt) {
                // The lookup uses the parent id together with each child id. A child with no entry
                // still adds a token to hashes but adds no sample group.
                MethodEntry me = source.findHotspot(val, childFp);
                if (hashes.length() > 0) {
                    hashes.append("");
                    samples.append("");
                }

                hashes.append(me != null ? (me.isFlagged() ? "" : "") : "");
                if (me != null) {
                    samples.append("");
                    // Each map entry is written as its key followed by its value, in the map's
                    // iteration order.
                    Iterator<Map.Entry<Long, Long>> it = me.getSamples().entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<Long, Long> e = it.next();
                        Long tx = e.getKey();
                        Long ts = e.getValue();

                        samples.append(tx.toString()).append("").append(ts.toString());
                        if (it.hasNext()) {
                            samples.append("");
                        }
                        if (xxx != 0) { break; }
                    }
                    samples.append("");
                }
                if (xxx != 0) { break; }
            }

            slowElement.setAttribute(SnapshotWriter.strings[6], hashes.toString());
            slowElement.setAttribute(SnapshotWriter.strings[5], samples.toString());
        }
        document.getDocument().getDocumentElement().appendChild(slowElement);
    }
}
