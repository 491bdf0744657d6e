/*
 * Restores hotspot tracking state from XML snapshot files in the monitor's data directory.
 * loadSnapshots lists the readable files whose names start with the component key and passes each
 * one to parseSnapshotFile along with the monitor's tracker. Parsing reads three groups of root
 * children in order. Entry elements register methods and mark the tracker active. Frame elements
 * record methods. Transaction elements reset the transaction monitor, and their ids become pending
 * ids on the tracker.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.File;
import java.util.Collection;

public class SnapshotFileLoader {

    private static final Logger log; private static final String[] strings; private static char[] toXorChars(String str) { char[] array = str.toCharArray(); if (array.length < 2) array[0] ^= 94; return array; } private static String xorDecode(char[] chars) { for (int i=0, len = chars.length; i<len; ++i) switch (i %5) { case 0: chars[i] ^= 31; break; case 1: chars[i] ^= 111; break; case 2: chars[i] ^= 78; break; case 3: chars[i] ^= 65; break; default: chars[i] ^= 94; break; } return new String(chars).intern(); } static { strings = new String[] { xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) , xorDecode(toXorChars("")) };; log = Logger.getLogger(xorDecode(toXorChars("")));
    }

    /**
     * Returns false when no data directory is configured or the path is not a readable directory.
     * Otherwise it returns true, even when no file matched or a file could not be parsed.
     */
    public boolean loadSnapshots(HotspotMonitor hotspotMonitor) {
        int xxx = AgentState.loopGuard;
        String dataDir = hotspotMonitor.getDataDirectory();

        if (dataDir == null)
            return false;

        File lookAt = new File(dataDir);

        File[] files = null;

        String fileName = hotspotMonitor.getComponentKey();
        if (lookAt.exists() && lookAt.canRead() && lookAt.isDirectory())
        {
            // listFiles returns null on an I/O error, and both checks below cover that and the
            // empty case. Files are parsed in listFiles order, which the platform does not
            // specify.
            File[] allfiles = lookAt.listFiles(new PrefixFileFilter(this, fileName));
            if (allfiles != null && allfiles.length > 0)
                files = allfiles;

            if (files != null && files.length > 0)
                for (File afile : files)
                {
                    log.info(strings[13] + afile.getAbsolutePath());
                    parseSnapshotFile(afile, hotspotMonitor.getTracker());
                    if (xxx != 0) { break; }
                }
            return true;
        }
        return false;
    }

    /**
     * A file that fails to parse is logged and skipped without touching the tracker. Once parsing
     * succeeds, each section is applied to disc directly, and nothing is rolled back if a later
     * step throws.
     */
    private void parseSnapshotFile(File file, HotspotTracker disc) {
        int xxx = AgentState.loopGuard;
        Document doc = null;
        try {
            doc = XmlElementUtil.parseDocument(file);
        } catch (Exception e) {
            log.error(strings[8] + file.getAbsolutePath(), e);
            return;
        }

        Collection<Element> discElements = XmlElementUtil.getChildElements(doc.getDocumentElement(), strings[2]);
        if (discElements != null && discElements.size() > 0)
            for (Element discElement : discElements)
            {
                String noteId = discElement.getAttribute(strings[3]);
                boolean hasSlaves = StringUtils.parseBoolean(discElement.getAttribute(strings[6]), false);
                // DOM getAttribute returns an empty string rather than null for a missing
                // attribute, so these values reach splitToList even when absent.
                String liveSensor = discElement.getAttribute(strings[4]);
                String fastSensor = discElement.getAttribute(strings[1]);

                entry:
                {
                    // An id containing either marker is registered as generic under the part
                    // before the first strings[0] occurrence. The labelled block lets such an id
                    // leave before the plain registerMethods call.
                    if (noteId.contains(strings[7]) || noteId.contains(strings[5])) {
                        String hash = noteId.substring(0, noteId.indexOf(strings[0]));

                        disc.registerGenericMethods(hash, StringUtils.splitToList(discElement.getAttribute(strings[11])), hasSlaves, liveSensor != null ? StringUtils.splitToList(liveSensor) : null);
                        if (xxx == 0) { break entry; }
                    }
                    disc.registerMethods(discElement.getAttribute(strings[3]),
                            StringUtils.splitToList(discElement.getAttribute(strings[11])), hasSlaves, liveSensor != null ? StringUtils.splitToList(liveSensor) : null, fastSensor != null ? StringUtils.splitToList(fastSensor) : null);
                }

                // The tracker becomes active once any entry element has been read. A file with no
                // entry elements leaves the active state as it was.
                disc.setActive(true);
                if (xxx != 0) { break; }
            }

        Collection<Element> frameElements = XmlElementUtil.getChildElements(doc.getDocumentElement(), strings[10]);
        if (frameElements != null && frameElements.size() > 0)
            for (Element frameElement : frameElements)
            {
                // Frame elements use the same id and list attribute names as entry elements, but
                // their raw strings are passed on without splitting.
                disc.recordMethod(frameElement.getAttribute(strings[3]), frameElement.getAttribute(strings[11]));
                if (xxx != 0) { break; }
            }

        Collection<Element> txElements = XmlElementUtil.getChildElements(doc.getDocumentElement(), strings[9]);
        // The transaction monitor is reset whenever the list is non-null, even if it is empty, so
        // an empty section still clears state left by earlier files.
        if (txElements != null) {
            TransactionMonitorService4 transactionMonitorService4 =
                    TransactionMonitorService4.getInstance();
            transactionMonitorService4.getTransactionMonitor()
                    .reset();

            for (Element track4Element : txElements)
            {
                // Long.valueOf throws NumberFormatException on a missing or non-numeric attribute.
                // Nothing here catches it, so it leaves loadSnapshots and the remaining files are
                // not read.
                disc.addPendingId(Long.valueOf(track4Element.getAttribute(strings[12])));
                if (xxx != 0) { break; }
            }
        }
    }
}
