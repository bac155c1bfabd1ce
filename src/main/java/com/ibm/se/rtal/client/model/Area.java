/*
 * Holds an area's numeric ID and name as immutable values, the form built from server replies.
 */
package com.ibm.se.rtal.client.model;

/**
 * An area; a new area's ID is ignored, the server gives it one.
 */
public class Area
{
    private final int id;

    private final String name;

    public Area(int id, String name)
    {
        this.id = id;

        this.name = name;
    }

    public int getId()
    {
        return this.id;
    }

    public String getName()
    {
        return this.name;
    }
}
