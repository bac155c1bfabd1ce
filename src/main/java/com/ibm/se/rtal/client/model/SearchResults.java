/*
 * Holds the found tags by reference, without copying the collection it is given.
 */
package com.ibm.se.rtal.client.model;

import java.util.Collection;

/**
 * The tags a search found.
 */
public class SearchResults
{
    private final Collection<Tag> tags;

    public SearchResults(Collection<Tag> tags)
    {
        this.tags = tags;
    }

    public Collection<Tag> getTags()
    {
        return this.tags;
    }
}
