/*
 * Bundles a model Tag with its owner's named attributes, the areas and zones it belongs to, and
 * its alert texts. All parts are stored by reference and returned as given, with no copying or
 * checks. The nested Owner and Attribute types are plain holders filled by TagDetailsConverter.
 */
package com.ibm.se.rtal.client.model;

import java.util.Collection;

/**
 * The details of a tag: its values, owner, areas, zones and alerts.
 */
public class TagDetails
{
    /**
     * The owner of a tag, described by named attributes.
     */
    public static class Owner
    {
        /**
         * A named value.
         */
        public static class Attribute
        {
            private final String name;

            private final String value;

            public Attribute(String name, String value)
            {
                this.name = name;

                this.value = value;
            }

            public String getName()
            {
                return this.name;
            }

            public String getValue()
            {
                return this.value;
            }
        }

        /**
         * Kept in the order supplied; TagDetailsConverter passes them in the order the reply
         * listed them.
         */
        private final Collection<Attribute> attributes;

        public Owner(Collection<Attribute> attributes)
        {
            this.attributes = attributes;
        }

        public Collection<Attribute> getAttributes()
        {
            return this.attributes;
        }
    }

    private final Tag tag;

    private final Owner owner;

    private final Collection<Area> areas;

    /**
     * Zones of all areas in one flat list; each zone's areaId links it back to an entry of areas.
     */
    private final Collection<Zone> zones;

    private final Collection<String> alerts;

    public TagDetails(Tag tag, Owner owner, Collection<Area> areas, Collection<Zone> zones, Collection<String> alerts)
    {
        this.tag = tag;

        this.owner = owner;

        this.areas = areas;

        this.zones = zones;

        this.alerts = alerts;
    }

    /**
     * Return the tag's own values.
     *
     * @return the tag
     */
    public Tag getTag()
    {
        return this.tag;
    }

    public Owner getOwner()
    {
        return this.owner;
    }

    public Collection<Area> getAreas()
    {
        return this.areas;
    }

    public Collection<Zone> getZones()
    {
        return this.zones;
    }

    /**
     * Return the texts of the tag's alerts.
     *
     * @return the alerts
     */
    public Collection<String> getAlerts()
    {
        return this.alerts;
    }
}
