/*
 * Keeps only the search part of a parsed reply, read once at construction. Both the data and its
 * request data must be non-null, or the constructor throws a NullPointerException.
 */
package com.ibm.se.rtal.client.model.xml;

/**
 * Reply to a TagSearchRequest.
 */
public class TagSearchResponse {

	private final SearchResponse searchResponse;

	TagSearchResponse(MySpaceDisplayData data) {
		searchResponse = data.getRequestData().getSearchResponse();
	}

	/**
	 * @return The search response, or null when the reply holds none
	 */
	public SearchResponse getSearchResponse() {
		return searchResponse;
	}
}
