/*
 * Sends a search query to the server's search action. The query's name/value pairs are flattened
 * into one alternating list of arguments.
 */
package com.ibm.se.rtal.client.model.xml;

import com.ibm.se.rtal.client.model.SearchQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks the server for the tags that match every name and value of a query.
 */
public class TagSearchRequest extends Request {

	public TagSearchRequest(String server, int port) {
		super(server, port);
	}

	public TagSearchResponse execute(SearchQuery query) throws Exception {
		// Example: the pairs {type=pallet, department=Cold chain} become [type, pallet,
		// department, Cold chain], in the order of the map that getPairs returns. An empty query
		// sends search with no pairs.
		List<Object> pairs = new ArrayList<Object>();
		for(Map.Entry<String, String> pair : query.getPairs().entrySet()) {
			pairs.add(pair.getKey());
			pairs.add(pair.getValue());
		}
		return new TagSearchResponse(get("search", pairs.toArray()));
	}
}
