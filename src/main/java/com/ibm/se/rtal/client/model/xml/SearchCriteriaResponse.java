/*
 * Exposes the searchCriteria names of a parsed reply.
 */
package com.ibm.se.rtal.client.model.xml;

import java.util.List;

/**
 * Reply to a SearchCriteriaRequest.
 */
public class SearchCriteriaResponse {

	private final List<String> searchCriteriaList;

	SearchCriteriaResponse(MySpaceDisplayData data) {
		// Takes the live list from the request data, empty if the reply had no searchCriteria
		// elements.
		searchCriteriaList = data.getRequestData().getNames("searchCriteria");
	}

	public List<String> getSearchCriteriaList() {
		return searchCriteriaList;
	}
}
