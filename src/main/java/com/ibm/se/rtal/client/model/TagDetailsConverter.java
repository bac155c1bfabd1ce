/*
 * Turns one parsed XML tag into TagDetails: owner attributes in reply order, each area as a model
 * Area, and each of that area's zones as a Zone tied to the area's ID.
 */
package com.ibm.se.rtal.client.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Converts a parsed tag into tag details.
 */
public final class TagDetailsConverter
{
    private TagDetailsConverter()
    {
    }

    public static TagDetails convert(com.ibm.se.rtal.client.model.xml.Tag tag)
    {
        Collection<TagDetails.Owner.Attribute> attributes = new ArrayList<TagDetails.Owner.Attribute>();

        for (Map.Entry<String, String> attribute : tag.getAttributes().entrySet())
        {
            attributes.add(new TagDetails.Owner.Attribute(attribute.getKey(), attribute.getValue()));
        }

        Collection<Area> areas = new ArrayList<Area>();

        Collection<Zone> zones = new ArrayList<Zone>();

        // Example: area "4" with zones "7" and "8" gives areas [4] and zones [(7, area 4), (8,
        // area 4)]; non-numeric IDs throw NumberFormatException.
        for (com.ibm.se.rtal.client.model.xml.Area xmlArea : tag.getAreas())
        {
            Area area = new Area(Integer.parseInt(xmlArea.getId()), xmlArea.getName());

            areas.add(area);

            for (com.ibm.se.rtal.client.model.xml.Zone zone : xmlArea.getZones())
            {
                zones.add(new Zone(Integer.parseInt(zone.getId()), zone.getName(), area.getId()));
            }
        }

        // The alerts are copied into a new list, so the details do not share the parsed tag's
        // list.
        return new TagDetails(TagManager.convert(tag), new TagDetails.Owner(attributes), areas, zones, new ArrayList<String>(tag.getAlerts()));
    }
}
