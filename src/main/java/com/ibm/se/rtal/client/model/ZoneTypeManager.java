/*
 * Reads zone type names from the server in one request and wraps each in a ZoneType, keeping reply
 * order; the list is fetched fresh on every call.
 */
package com.ibm.se.rtal.client.model;

import com.ibm.se.rtal.client.model.xml.Request;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Zone types on the server.
 */
public final class ZoneTypeManager
{
    private ZoneTypeManager()
    {
    }

    public static Collection<ZoneType> zoneTypes(String server, int port) throws Exception
    {
        Collection<ZoneType> result = new ArrayList<ZoneType>();

        for (String name : new Request(server, port).get("zoneTypes").getRequestData().getNames("zoneType")) result.add(new ZoneType(name));

        return result;
    }
}
