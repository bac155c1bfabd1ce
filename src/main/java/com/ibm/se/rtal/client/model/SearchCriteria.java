/*
 * Holds the list of searchable names by reference; changes to the passed list show through
 * getNames.
 */
package com.ibm.se.rtal.client.model;

import java.util.List;

/**
 * The names a search can match.
 */
public class SearchCriteria
{
    private final List<String> names;

    public SearchCriteria(List<String> names)
    {
        this.names = names;
    }

    public List<String> getNames()
    {
        return this.names;
    }
}
