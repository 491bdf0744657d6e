/*
 * Holds one bound parameter of a statement call: its name, its position index, a map of values
 * keyed by integer, and whether it is an output parameter. The three-argument constructor leaves
 * output false. Only the output flag can change after construction. The values map is kept as the
 * same object that was passed in.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import java.util.Map;

public class ParameterBinding
{

    public ParameterBinding(String name, Map<Integer, Object> values, int index)
    {
        this.name = name;
        this.values = values;
        this.index = index;
    }

    public ParameterBinding(String name, Map<Integer, Object> values, int index, boolean output)
    {
        this(name, values, index);
        this.output = output;
    }

    public String getName()
    {
        return name;
    }

    public int getIndex()
    {
        return index;
    }

    public Map<Integer, Object> getValues()
    {
        return values;
    }

    public String toString()
    {
        // Joins the name, index and the values map's own string form with fixed text pieces.
        return messages[2] + name + "" + messages[0] + index + messages[1] + values;
    }

    public boolean isOutput()
    {
        return output;
    }

    public void setOutput(boolean isOutput)
    {
        output = isOutput;
    }

    private String name;
    private Map<Integer, Object> 	values;
    private int 	index;
    private boolean	output;
	private static final String messages[] = new String[] { ( ""), ( ""), ( "") };
}
