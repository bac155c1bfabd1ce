/*
 * Reads the server's tag filter names with one request and wraps each as a TagFilter, in reply
 * order.
 */
package com.ibm.se.rtal.client.model;

import com.ibm.se.rtal.client.model.xml.Request;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Tag filters on the server.
 */
public final class TagFilterManager
{
    private TagFilterManager()
    {
    }

    public static Collection<TagFilter> tagFilters(String server, int port) throws Exception
    {
        Collection<TagFilter> result = new ArrayList<TagFilter>();

        // Names come from the name attribute of every tagFilter element in the reply.
        for (String name : new Request(server, port).get("tagFilters").getRequestData().getNames("tagFilter")) result.add(new TagFilter(name));

        return result;
    }

    /**
     * Return the server's tag filter with the specified name.
     *
     * @throws ModelException if the server has no such filter
     */
    public static TagFilter tagFilter(String server, int port, String name) throws Exception
    {
        // Each lookup fetches the full list again and matches names exactly, case included.
        for (TagFilter filter : tagFilters(server, port)) if (filter.getName().equals(name)) return filter;

        throw new ModelException.Builder().text("Unknown tag filter: " + name + ".").build();
    }
}
