/*
 * Holds the name of one zone type as read from the server.
 */
package com.ibm.se.rtal.client.model;

/**
 * A type of zone.
 */
public class ZoneType
{
    private final String name;

    public ZoneType(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }
}
