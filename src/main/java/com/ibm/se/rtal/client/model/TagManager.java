/*
 * Fetches the tags of an area from the server and converts parsed XML tags into model Tags field
 * by field; the package-private convert methods also serve search results and tag details.
 */
package com.ibm.se.rtal.client.model;

import com.ibm.se.rtal.client.model.xml.Request;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Tags on the server.
 */
public final class TagManager
{
    private TagManager()
    {
    }

    /**
     * Return the tags of the specified area that the filter lets through.
     */
    public static Collection<Tag> tags(String server, int port, int areaId, TagFilter filter, long previousRequestTime) throws Exception
    {
        // Sends area, filter and since; with TagFilter.NONE the null name drops the filter pair,
        // giving for example tags?area=3&since=0. The filter must not be null.
        return convert(new Request(server, port).get("tags", "area", areaId, "filter", filter.getName(), "since", previousRequestTime).getRequestData().getTags());
    }

    static Collection<Tag> convert(Collection<com.ibm.se.rtal.client.model.xml.Tag> tags)
    {
        Collection<Tag> result = new ArrayList<Tag>();

        for (com.ibm.se.rtal.client.model.xml.Tag tag : tags) result.add(convert(tag));

        return result;
    }

    /**
     * Copies every field except the clustered flag, which stays false.
     */
    static Tag convert(com.ibm.se.rtal.client.model.xml.Tag xmlTag)
    {
        Tag tag = new Tag(xmlTag.getId());

        tag.setX(xmlTag.getX());

        tag.setY(xmlTag.getY());

        tag.setActive(xmlTag.isActive());

        tag.setAlerted(xmlTag.isAlerted());

        tag.setBatteryStatus(xmlTag.getBatteryStatus());

        tag.setSignal(xmlTag.getSignal());

        tag.setIcon(xmlTag.getIcon());

        tag.setLabel(xmlTag.getLabel());

        return tag;
    }
}
