/*
 * Turns the entries of an EntryHashTable into at most ten TopSummaryStatsItem summaries.
 * getTopItems sorts the array returned by getEntries with DescendingIdComparator and converts the
 * leading entries with toSummaryItem. toSummaryItem copies an entry's timing, count and snapshot
 * ids and builds the target identifier by parsing the entry's identifier string. The prefix that
 * marks application identifiers is built once by the static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.ComponentIdParser;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TopSummaryStatsItem;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionFlowItemIdentifier;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;

public class EntryPointStats
{
    EntryHashTable table = new EntryHashTable(MetricEntry.TABLE_DEFAULT);
    /**
     * Assigned only in the static initializer and compared against the start of each entry
     * identifier.
     */
    private static final String prefix;

    public EntryHashTable getTable()
    {
        return table;
    }

    public Collection<TopSummaryStatsItem> getTopItems(long startTime)
    {
        int flag = AgentState.statsFlag;
        MetricEntry[] allEntries = table.getEntries();
        CollectionUtils.sort(allEntries, new DescendingIdComparator());
        // itemCount is the smaller of ten and table.size(); a table of 4 entries gives 4 items,
        // and this relies on getEntries returning at least size() elements.
        int itemCount = 10;
        if (table.size() < 10)
        {
            itemCount = table.size();
        }
        Collection<TopSummaryStatsItem> result = new ArrayList<TopSummaryStatsItem>(itemCount);
        for (int i = 0; i < itemCount; i++)
        {
            TopSummaryStatsItem tssi = toSummaryItem(allEntries[i], startTime);
            result.add(tssi);
            // When AgentState.statsFlag is nonzero, only the first sorted entry is added.
            if (flag != 0)
            {
                break;
            }
        }
        return result;
    }

    private TopSummaryStatsItem toSummaryItem(MetricEntry e, long startTime)
    {
        int flag = AgentState.statsFlag;
        TopSummaryStatsItem item = new TopSummaryStatsItem();
        item.setDetailString(e.getDetailString());
        item.setType(e.type);
        item.setRollupType(0);
        item.setStartTime(startTime);
        item.setMaxTime(e.getMaxTime());
        item.setMinTime(e.getMinTime());
        item.setTotalTime(e.getTotalTime());
        item.setCount(e.getCount());

        String identifierString = e.getIdentifier();
        TransactionFlowItemIdentifier ti = null;
        // Three identifier forms are handled: one starting with prefix names an application, one
        // starting with "{" holds a backend call id, and any other is a plain component id. Text
        // that is not a number makes Long.parseLong throw NumberFormatException, which is not
        // caught here.
        boolean toHandle = identifierString.startsWith(prefix);

        if (toHandle)
        {
            // The id is read from one character past the prefix, skipping a separator; with a
            // prefix of length 3, parsing starts at index 4.
            long appId = Long.parseLong(identifierString.substring(prefix.length() + 1));
            ti = new TransactionFlowItemIdentifier(new EntityDefinition(EntityType.APPLICATION, appId));
        }
        // With statsFlag nonzero, the application identifier built above is replaced by a
        // component identifier.
        if (!toHandle || flag != 0)
        {
            ti = new TransactionFlowItemIdentifier();
            String idString = identifierString;
            if (identifierString.startsWith("{"))
            {
                // ComponentIdParser.extractId pulls the numeric id out of the braced form, and the
                // id is stored as an unresolved backend call, not a component.
                idString = ComponentIdParser.extractId(identifierString);
                ti.setUnresolvedBackendCallId(Long.parseLong(idString));
                ti.setComponentIdentifier(false);
                if (flag != 0)
                {
                    ti.setComponentId(Long.parseLong(idString));
                    ti.setComponentIdentifier(true);
                }
            }
            else
            {
                ti.setComponentId(Long.parseLong(idString));
                ti.setComponentIdentifier(true);
            }
        }

        item.setToIdentifier(ti);
        item.setFromComponentId(TransactionMonitorService4.getComponentId());
        // An entry with no snapshot ids gets an empty array rather than null.
        if (e.getSnapshotIds().size() > 0)
        {
            String[] ss = new String[e.getSnapshotIds().size()];
            CollectionUtils.toArray(e.getSnapshotIds(), ss);
            item.setSnapshotIds(ss);
        }
        else
        {
            item.setSnapshotIds(new String[0]);
        }

        return item;
    }

    // Decodes the obfuscated prefix constant
    static
    {
        // Each character is XORed with a key chosen by position modulo 5: '6' for index 0, then
        // '#', 'k', '1' and ':' for indexes 1 to 4.
        String a = "";
        char[] chars = a.toCharArray();
        for (int i = 0, charsLength = chars.length; i < charsLength; i++)
        {
            char c = chars[i];
            int j = '6';
            switch (i % 5)
            {
                case 1:
                    j = '#';
                    break;
                case 2:
                    j = 'k';
                    break;
                case 3:
                    j = '1';
                    break;
                case 4:
                    j = ':';
                    break;
            }
            chars[i] = (char) (c ^ j);
        }
        prefix = new String(chars).intern();
    }

}
