/*
 * Wraps reply data in model search objects: the names list is stored as given, and each parsed tag
 * of a search response becomes a model Tag through TagManager.convert.
 */
package com.ibm.se.rtal.client.model;

import com.ibm.se.rtal.client.model.xml.SearchResponse;

import java.util.List;

/**
 * Converts search replies into model objects.
 */
public final class SearchConverter
{
    private SearchConverter()
    {
    }

    public static SearchCriteria toSearchCriteria(List<String> names)
    {
        return new SearchCriteria(names);
    }

    public static SearchResults toSearchResults(SearchResponse response)
    {
        return new SearchResults(TagManager.convert(response.getTags()));
    }
}
