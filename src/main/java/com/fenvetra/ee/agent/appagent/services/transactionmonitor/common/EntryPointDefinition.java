/*
 * Mutable value holding an entry point's name, type and time stamp, plus an optional exit point
 * list. Equality checks name, type and time stamp, and checks exit points only when both sides
 * have a list. The hash uses just the first three fields, so equal objects always hash alike.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.runtime.util.HashCodeUtil;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.List;

/**
 * Name, type and time stamp of an entry point, with an optional list of exit points.
 */
public class EntryPointDefinition
{
    private String name;
    private TransactionEntryPointType type;

    // Time stamp given when this definition is created
    private long timestamp;
    private List<ExitPoint> exitPoints;

    private static final String[] labels;
    static {
        labels = new String[3];
        labels[0] = storeString("".toCharArray());
        labels[1] = storeString("".toCharArray());
        labels[2] = storeString("".toCharArray());
    }

    /**
     * Leaves exitPoints null, so equals skips the exit point comparison against any other
     * definition.
     */
    public EntryPointDefinition(String name, TransactionEntryPointType type, long timeStamp) {
        this.name = name;
        this.type = type;
        this.timestamp = timeStamp;
    }

    public EntryPointDefinition(String name, TransactionEntryPointType type, long timeStamp, List<ExitPoint> exitPoints) {
        this.name = name;
        this.type = type;
        this.timestamp = timeStamp;
        this.exitPoints = exitPoints;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public TransactionEntryPointType getType()
    {
        return type;
    }

    public void setType(TransactionEntryPointType type)
    {
        this.type = type;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public List<ExitPoint> getExitPoints()
    {
        return exitPoints;
    }

    public void setExitPoints(List<ExitPoint> exitPoints)
    {
        this.exitPoints = exitPoints;
    }

    @Override
    public boolean equals(Object object)
    {
        if(!(object instanceof EntryPointDefinition))
        {
            return false;
        }
        EntryPointDefinition otherObj = (EntryPointDefinition)object;
        // equals is called on this side's name, so the name must be non-null here.
        if (! this.name.equals(otherObj.getName()))
        {
            return false;
        }
        // Types are compared with !=, by reference.
        if (this.type != otherObj.getType())
        {
            return false;
        }
        if (this.timestamp != otherObj.getTimestamp())
        {
            return false;
        }
        // Example: if one side has a list and the other has null, the two still count as equal,
        // because lists are compared only when both are present.
        if (null != this.exitPoints && null != otherObj.getExitPoints())
        {
            if (!CollectionUtils.areEqual(this.exitPoints, otherObj.getExitPoints()))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Exit points are left out so the hash agrees with equals, which may ignore them.
        return HashCodeUtil.hash(name,type,timestamp);
    }

    @Override
    public String toString()
    {
        StringBuilder tmp=  new StringBuilder ();
        // Appends label 0, name, label 2, type text, label 1 and time stamp in that order; labels
        // 2 and 1 are used out of index order.
        return tmp.append(labels[0]).append(name).append(labels[2]).
                append   (ExitPointNames.nullSafeToString(type, type)).append(labels[1]).
                append   (timestamp).append  ("").toString();
    }

    private static String storeString(char[] array){
        int length = array.length;
        char[] charArray = array;
        for (int i = 0;length > i; i++)
        {
            int number;
            switch (i % 5)
            {
                case 0:
                    number = 5; break;
                case 1:
                    number = 88; break;
                case 2:
                    number = 67; break;
                case 3:
                    number = 79; break;
                default:
                    number =62;
            }
            charArray[i] ^= (char)number;
        }
        return new String(charArray).intern();
     }
}
