/*
 * Groups tag IDs found at one fixed spot; the spot never changes while tags are added and removed,
 * and both removal methods return the count that remains.
 */
package com.ibm.se.rtal.client.model;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tags that stand at one spot.
 */
public class Cluster
{
    private final double x;

    private final double y;

    /**
     * A LinkedHashSet keeps IDs in the order first added and ignores duplicates, so adding the
     * same ID twice leaves the size unchanged.
     */
    private final Set<String> tagIds = new LinkedHashSet<String>();

    public Cluster(double x, double y)
    {
        this.x = x;

        this.y = y;
    }

    public double getX()
    {
        return this.x;
    }

    public double getY()
    {
        return this.y;
    }

    public void addTag(String tagId)
    {
        this.tagIds.add(tagId);
    }

    public boolean containsTag(String tagId)
    {
        return this.tagIds.contains(tagId);
    }

    public int size()
    {
        return this.tagIds.size();
    }

    /**
     * Remove a tag.
     *
     * @param tagId the ID of the tag
     *
     * @return how many tags are left
     */
    public int removeTag(String tagId)
    {
        this.tagIds.remove(tagId);

        return this.tagIds.size();
    }

    /**
     * Keep only the specified tags.
     *
     * @param tagIds the IDs of the tags still in the model
     *
     * @return how many tags are left
     */
    public int removeTags(Collection<String> tagIds)
    {
        // Example: tags {a, b, c} with argument [a, c, d] leave {a, c} and return 2; IDs not
        // already held are never added.
        this.tagIds.retainAll(tagIds);

        return this.tagIds.size();
    }
}
