package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitTypeBackendResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;

public class MongoDBExitCallBackendResolver extends AGenericExitTypeBackendResolver
{
    private static final String[] decodedStrings;

    // XOR-decodes the obfuscated string constants
    static
    {
        String[] arr = new String[5];
        char[] chars = "".toCharArray();
        int len;
        int i;

        for (len = chars.length, i = 0; len > i; ++i)
        {
            chars[i] = (char) (chars[i] ^ "-I\u0002i;".charAt(i % 5));
        }

        arr[0] = new String(chars).intern();
        chars = "".toCharArray();

        for (len = chars.length, i = 0; len > i; ++i)
        {
            chars[i] = (char) (chars[i] ^ "-I\u0002i;".charAt(i % 5));
        }

        arr[1] = new String(chars).intern();
        chars = "".toCharArray();

        for (len = chars.length, i = 0; len > i; ++i)
        {
            chars[i] = (char) (chars[i] ^ "-I\u0002i;".charAt(i % 5));
        }

        arr[2] = new String(chars).intern();
        chars = "".toCharArray();

        for (len = chars.length, i = 0; len > i; ++i)
        {
            chars[i] = (char) (chars[i] ^ "-I\u0002i;".charAt(i % 5));
        }

        arr[3] = new String(chars).intern();
        chars = "".toCharArray();

        for (len = chars.length, i = 0; len > i; ++i)
        {
            chars[i] = (char) (chars[i] ^ "-I\u0002i;".charAt(i % 5));
        }

        arr[4] = new String(chars).intern();
        decodedStrings = arr;
    }


    public MongoDBExitCallBackendResolver( final AGenericExitPointDelegate delegate )
    {
        super( delegate );
    }

    @Override
    public String getRuntimeValue( final ExitCallDefinition pointDefinition, final TransactionNode exitCall, final Object caller )
    {
        final MongoDBExitCall mongoDbCall = (MongoDBExitCall) exitCall;
        String str;

        if ( pointDefinition.getKey().equals( decodedStrings[2] ) )
        {
            str = mongoDbCall.getHost();
        }
        else if ( pointDefinition.getKey().equals( decodedStrings[0] ) )
        {
            str = mongoDbCall.getPort();
        }
        else if ( pointDefinition.getKey().equals( decodedStrings[3] ) )
        {
            str = mongoDbCall.getDatabaseName();
        }
        else
        {
            throw new IllegalStateException( ( decodedStrings[4] + pointDefinition.getKey() ) + decodedStrings[1] );
        }

        return str;
    }
}
