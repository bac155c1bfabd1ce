/*
 * Collects what a reply's request data holds; the handler fills the lists in place, and the search
 * response is set only when a searchResponse element is present.
 */
package com.ibm.se.rtal.client.model.xml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request data of a response: areas, tags, a search response, and the names of the
 * tagFilter, zoneType and searchCriteria elements.
 */
public class RequestData {

	private final Collection<Area> areas = new ArrayList<Area>();
	private final Collection<Tag> tags = new ArrayList<Tag>();
	private final Map<String, List<String>> names = new HashMap<String, List<String>>();
	SearchResponse searchResponse;

	public Collection<Area> getAreas() {
		return areas;
	}

	public Collection<Tag> getTags() {
		return tags;
	}

	/**
	 * @param element Element name, such as "tagFilter"
	 * @return The name attributes of those elements, in the order received
	 */
	public List<String> getNames(String element) {
		// Creates and stores an empty list on first use, so the returned list is live and adding
		// to it records names; for example getNames("zoneType") with none parsed gives an empty
		// list.
		return names.computeIfAbsent(element, e -> new ArrayList<String>());
	}

	public SearchResponse getSearchResponse() {
		return searchResponse;
	}
}
