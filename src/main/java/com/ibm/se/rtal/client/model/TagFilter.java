/*
 * Names a server-side tag filter; NONE carries a null name, which Request.get drops, so a tag
 * query with NONE sends no filter parameter.
 */
package com.ibm.se.rtal.client.model;

/**
 * A named tag filter of the server.
 */
public class TagFilter
{
    /** No filtering: every tag of the area. */
    public static final TagFilter NONE = new TagFilter(null);

    private final String name;

    public TagFilter(String name)
    {
        this.name = name;
    }

    /**
     * Return the name.
     *
     * @return the name, or null for NONE
     */
    public String getName()
    {
        return this.name;
    }
}
