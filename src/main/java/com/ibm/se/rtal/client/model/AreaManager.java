/*
 * Adds, updates, removes and reads areas by sending one Request per call to the given server and
 * port; reads turn each parsed XML area into a model Area, parsing its ID string as an int.
 */
package com.ibm.se.rtal.client.model;

import com.ibm.se.rtal.client.model.xml.Request;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Areas on the server.
 */
public final class AreaManager
{
    private AreaManager()
    {
    }

    public static void add(String server, int port, Area area) throws Exception
    {
        new Request(server, port).get("addArea", "name", area.getName());
    }

    public static void update(String server, int port, Area area) throws Exception
    {
        new Request(server, port).get("updateArea", "id", area.getId(), "name", area.getName());
    }

    public static void remove(String server, int port, Area area) throws Exception
    {
        new Request(server, port).get("removeArea", "id", area.getId());
    }

    public static Collection<Area> areas(String server, int port) throws Exception
    {
        return areas(server, port, "areas");
    }

    /**
     * Return the area with the specified ID, or null if there is none.
     */
    public static Area area(String server, int port, int id) throws Exception
    {
        // Both single-area lookups reuse the list query with an "area" action and one filter pair,
        // then take the first result.
        return first(areas(server, port, "area", "id", id));
    }

    /**
     * Return the area with the specified name, or null if there is none.
     */
    public static Area area(String server, int port, String name) throws Exception
    {
        return first(areas(server, port, "area", "name", name));
    }

    /**
     * pairs are names and values in turn, passed straight to Request.get; a non-numeric ID in the
     * reply throws NumberFormatException.
     */
    private static Collection<Area> areas(String server, int port, String action, Object... pairs) throws Exception
    {
        Collection<Area> result = new ArrayList<Area>();

        for (com.ibm.se.rtal.client.model.xml.Area area : new Request(server, port).get(action, pairs).getRequestData().getAreas())
        {
            result.add(new Area(Integer.parseInt(area.getId()), area.getName()));
        }

        return result;
    }

    private static Area first(Collection<Area> areas)
    {
        // Returns the first area in reply order, so if several areas match only the first is kept.
        return areas.isEmpty() ? null : areas.iterator().next();
    }
}
