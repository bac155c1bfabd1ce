/*
 * Static helpers that look up clusters in a collection by spot or by tag, and build a new two-tag
 * cluster; lookups return the first match in iteration order.
 */
package com.ibm.se.rtal.client.model;

import java.util.Collection;

/**
 * Finds and builds clusters.
 */
public final class ClusterManager
{
    private ClusterManager()
    {
    }

    /**
     * Return the cluster at exactly the specified spot, or null if there is none.
     */
    public static Cluster clusterAt(Collection<Cluster> clusters, double x, double y)
    {
        // Coordinates are compared with ==, so 1.0 and 1.0000001 count as different spots.
        for (Cluster cluster : clusters) if (cluster.getX() == x && cluster.getY() == y) return cluster;

        return null;
    }

    /**
     * Build a cluster of two tags at the first tag's spot.
     */
    public static Cluster buildCluster(Tag first, Tag second)
    {
        // If both tags share an ID the set keeps one, giving a cluster of size 1.
        Cluster cluster = new Cluster(first.getX(), first.getY());

        cluster.addTag(first.getId());

        cluster.addTag(second.getId());

        return cluster;
    }

    /**
     * Return the cluster holding the specified tag, or null if there is none.
     */
    public static Cluster containsTag(Collection<Cluster> clusters, String tagId)
    {
        for (Cluster cluster : clusters) if (cluster.containsTag(tagId)) return cluster;

        return null;
    }
}
