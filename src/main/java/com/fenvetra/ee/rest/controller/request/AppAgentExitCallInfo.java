package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.util.collections.CollectionUtils;

/**
 * This VO is used by an App Agent to resolve exit call backends to corresponding component ids on the controller.
 */
@ProtoMessage
public class AppAgentExitCallInfo implements SingularitySerializable
{
    @SerialVersionMarker
    private static final long serialVersionUID = 1L;

    /**
     * Component id reported for a backend that does not exist.
     */
    @SerialVersionMarker
    public static final long COMP_ID_FOR_NON_EXISTENT_BACKEND = -1;

    /**
     * Component id reported for a backend that is not resolved.
     */
    @SerialVersionMarker
    public static final long COMP_ID_FOR_UNRESOLVED_BACKEND = 0;

    @ProtoField(2)
    private long configurationTimestamp;

    /**
     * Contains a list of backend ids to be resolved to their corresponding component ids.
     */
    @ProtoField(3)
    private long[] exitCallBackendIdsToResolveToComponent;
    
    /**
     * Historical state flags of the backend ids.
     */
    @ProtoField(4)
    private boolean[] exitCallBackendIdsHistoricalState;

    /**
     * This flag asks the controller to respond with the complete resolved map.
     */
    @ProtoField(5)
    private boolean fullBackendResolutionMapResponse;

    /**
     * Component ids resolved for the backends.
     */
    @ProtoField(6)
    private long[] resolvedBackendComponentIds;

    /**
     * This holds backends resolved by the agent itself.
     */
    @ProtoField(7)
    private long[] agentSelfResolutionBackendIds;

    /**
     * <p> Holds the ExitCallInfo for which the resolution is needed. </p>
     */
    @ProtoField(8)
    private ExitCallInfo exitCallInfo;

    public long getConfigurationTimestamp()
    {
        return configurationTimestamp;
    }

    public void setConfigurationTimestamp(long configurationTimestamp)
    {
        this.configurationTimestamp = configurationTimestamp;
    }

    public long[] getExitCallBackendIdsToResolveToComponent()
    {
        return exitCallBackendIdsToResolveToComponent;
    }

    public void setExitCallBackendIdsToResolveToComponent(long[] exitCallBackendIdsToResolveToComponent)
    {
        this.exitCallBackendIdsToResolveToComponent = exitCallBackendIdsToResolveToComponent;
    }
    
    public boolean[] getExitCallBackendIdsHistoricalState()
    {
		return exitCallBackendIdsHistoricalState;
	}

	public void setExitCallBackendIdsHistoricalState(boolean[] exitCallBackendIdsHistoricalState)
	{
		this.exitCallBackendIdsHistoricalState = exitCallBackendIdsHistoricalState;
	}

    public boolean isFullBackendResolutionMapResponse()
    {
        return fullBackendResolutionMapResponse;
    }

    public void setFullBackendResolutionMapResponse(boolean fullBackendResolutionMapResponse)
    {
        this.fullBackendResolutionMapResponse = fullBackendResolutionMapResponse;
    }

    public long[] getResolvedBackendComponentIds()
    {
        return resolvedBackendComponentIds;
    }

    public void setResolvedBackendComponentIds(long[] resolvedBackendComponentIds)
    {
        this.resolvedBackendComponentIds = resolvedBackendComponentIds;
    }

    public long[] getAgentSelfResolutionBackendIds()
    {
        return agentSelfResolutionBackendIds;
    }

    public void setAgentSelfResolutionBackendIds(long[] agentSelfResolutionBackendIds)
    {
        this.agentSelfResolutionBackendIds = agentSelfResolutionBackendIds;
    }

    public ExitCallInfo getExitCallInfo()
    {
        return exitCallInfo;
    }

    public void setExitCallInfo(ExitCallInfo exitCallInfo)
    {
        this.exitCallInfo = exitCallInfo;
    }

    @Override
    public String toString()
    {
        return TO_STRING_LABELS[1]
               + configurationTimestamp
               + TO_STRING_LABELS[2]
               + CollectionUtils.toDisplayString((Object) exitCallBackendIdsToResolveToComponent)
               + TO_STRING_LABELS[4]
               + CollectionUtils.toDisplayString(exitCallBackendIdsHistoricalState)
               + TO_STRING_LABELS[3]
               + fullBackendResolutionMapResponse
               + TO_STRING_LABELS[7]
               + CollectionUtils.toDisplayString((Object) resolvedBackendComponentIds)
               + TO_STRING_LABELS[6]
               + CollectionUtils.toDisplayString((Object) agentSelfResolutionBackendIds)
               + TO_STRING_LABELS[0]
               + (exitCallInfo == null ? TO_STRING_LABELS[5] : exitCallInfo.toString())
               + "";
    }

    private static final String[] TO_STRING_LABELS;

    private static final String[] encodedLabels()
    {
        return new String[]
                       {
                           "", //$NON-NLS-1$
                           "", //$NON-NLS-1$
                           "", //$NON-NLS-1$
                           "", //$NON-NLS-1$
                           "", //$NON-NLS-1$
                           "", //$NON-NLS-1$ 
                           "", //$NON-NLS-1$ 
                           "", //$NON-NLS-1$  

                       };
    }

    // Each label is decoded by XOR with a key that repeats every five characters.
    static
    {
        String[] labels = encodedLabels();
        for (int i = 0; i < labels.length; i++)
        {
            char[] chars = labels[i].toCharArray();
            for (int j = 0; j < chars.length; j++)
            {
                int key;
                switch (j % 5)
                {
                    case 0:
                        key = 119;
                        break;
                    case 1:
                        key = 97;
                        break;
                    case 2:
                        key = 83;
                        break;
                    case 3:
                        key = 29;
                        break;
                    default:
                        key = 77;
                        break;
                }
                chars[j] = (char) (chars[j] ^ key);
            }
            labels[i] = new String(chars).intern();
        }
        TO_STRING_LABELS = labels;
    }
}
