/*
 * Immutable zone: numeric ID, name, and the ID of the area it belongs to, which ZoneManager sends
 * when adding a zone.
 */
package com.ibm.se.rtal.client.model;

/**
 * A zone of an area; a new zone's ID is ignored, the server gives it one.
 */
public class Zone
{
    private final int id;

    private final String name;

    private final int areaId;

    public Zone(int id, String name, int areaId)
    {
        this.id = id;

        this.name = name;

        this.areaId = areaId;
    }

    public int getId()
    {
        return this.id;
    }

    public String getName()
    {
        return this.name;
    }

    public int getAreaId()
    {
        return this.areaId;
    }
}
