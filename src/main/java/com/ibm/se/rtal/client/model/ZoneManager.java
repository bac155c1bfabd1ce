/*
 * Adds, removes and lists zones of an area by sending one Request per call; listing asks for the
 * area by ID and flattens the zones of every returned area.
 */
package com.ibm.se.rtal.client.model;

import com.ibm.se.rtal.client.model.xml.Request;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Zones on the server.
 */
public final class ZoneManager
{
    private ZoneManager()
    {
    }

    public static void add(Zone zone, String server, int port) throws Exception
    {
        // Identifies the new zone by its area and name.
        new Request(server, port).get("addZone", "area", zone.getAreaId(), "name", zone.getName());
    }

    public static void remove(Zone zone, String server, int port) throws Exception
    {
        new Request(server, port).get("removeZone", "id", zone.getId());
    }

    /**
     * Return the zones of the specified area; none for a null area.
     */
    public static Collection<Zone> zones(Area area, String server, int port) throws Exception
    {
        Collection<Zone> result = new ArrayList<Zone>();

        // No request is sent in this case.
        if (area == null) return result;

        for (com.ibm.se.rtal.client.model.xml.Area xmlArea : new Request(server, port).get("area", "id", area.getId()).getRequestData().getAreas())
        {
            for (com.ibm.se.rtal.client.model.xml.Zone zone : xmlArea.getZones())
            {
                // Each zone takes the area ID passed in, not one read from the reply.
                result.add(new Zone(Integer.parseInt(zone.getId()), zone.getName(), area.getId()));
            }
        }

        return result;
    }

    /**
     * Return the zone of the specified area with the specified name, or null if there is none.
     */
    public static Zone zone(String name, Area area, String server, int port) throws Exception
    {
        // Fetches all zones each time and returns the first exact, case-sensitive name match; a
        // null area therefore always yields null.
        for (Zone zone : zones(area, server, port)) if (zone.getName().equals(name)) return zone;

        return null;
    }
}
