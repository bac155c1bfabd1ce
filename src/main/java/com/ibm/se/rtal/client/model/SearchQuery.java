/*
 * Collects name and value pairs in insertion order; adding a name again replaces its value but
 * keeps its first position, and getPairs returns the live map.
 */
package com.ibm.se.rtal.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Names and values that a found tag must all match.
 */
public class SearchQuery
{
    private final Map<String, String> pairs = new LinkedHashMap<String, String>();

    /**
     * Add a name and the value it must have.
     *
     * @return this query
     */
    public SearchQuery add(String name, String value)
    {
        this.pairs.put(name, value);

        return this;
    }

    public Map<String, String> getPairs()
    {
        return this.pairs;
    }
}
