package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

/**
 * Singleton that assigns integer ids to exit point type names and resolves the ids back to names.
 */
public class ExitPointTypeResolver
{
    private static final String[] strings;
    static {
        strings = new String[5];
        strings[0] = decodeString(stringToXorChars(""));
        strings[1] = decodeString(stringToXorChars(""));
        strings[2] = decodeString(stringToXorChars(""));
        strings[3] = decodeString(stringToXorChars(""));
        strings[4] = decodeString(stringToXorChars(""));
    }

    private static final Logger logger = Logger.getLogger(decodeString(stringToXorChars("")));

    // Created after the strings above, which the instance fields use
    private static final ExitPointTypeResolver instance = new ExitPointTypeResolver();
    private final AtomicCounter counter = new AtomicCounter();

    private final BoundedMap<String, BatchEntry> nameToEntry
            = new BoundedCache<String, BatchEntry>(ExitPointNames.getConstantCount(TransactionExitPointType.class), strings[4], strings[2]);
    private final BoundedMap<BatchEntry, String> entryToName
            = new BoundedCache<BatchEntry, String>(ExitPointNames.getConstantCount(TransactionExitPointType.class), strings[4], strings[3]);

    public static ExitPointTypeResolver getInstance()
    {
        return instance;
    }    

    /**
     * Return an id for an exit point type. If it is not resolved, allocate an id corresponding to it.
     * @param exitPointString the exit point type string.
     * @return an integer type
     */        
    public synchronized int getId(final String exitPointString)
    {
        //check to see if it is already in the exit point map
        BatchEntry returnVal;

        returnVal = nameToEntry.get(exitPointString);

        if (returnVal != null)
        {
            return returnVal.getValue();
        }

        //get a new id.
        BatchEntry nextVal = new BatchEntry(counter.increment());
        BatchEntry existingEntry = nameToEntry.putIfAbsent(exitPointString, nextVal);


        if (existingEntry == null)
        {
            logger.info(strings[0] + nextVal + strings[1] + exitPointString);
            entryToName.put(nextVal, exitPointString);
            return nextVal.getValue();
        }

        //entry is already in the map
        counter.decrement();//free the previously allocated id
        return existingEntry.getValue();
    }

    public String getName(final int exitPointId)
    {
        return entryToName.get(new BatchEntry(exitPointId));
    }

    private static char[] stringToXorChars(String str){
        char[] charArray = str.toCharArray();
        if (charArray.length < 2) {
            charArray[0] ^= 0x48;
        }
        return charArray;
    }

    private static String decodeString(char[] array){
        int length = array.length;
        char[] charArray = array;
        for (int i = 0;length > i; i++)
        {
            int number;
            switch (i % 5)
            {
                case 0:
                    number = 1; break;
                case 1:
                    number = 15; break;
                case 2:
                    number = 116; break;
                case 3:
                    number = 28; break;
                default:
                    number =72;
            }
            charArray[i] ^= (char)number;
        }
        return new String(charArray).intern();
     }
}
