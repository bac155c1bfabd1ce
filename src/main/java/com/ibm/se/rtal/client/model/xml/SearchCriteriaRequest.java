/*
 * Sends the searchCriteria action with no parameters and wraps the reply's searchCriteria names.
 */
package com.ibm.se.rtal.client.model.xml;

/**
 * Asks the server which names a search can match.
 */
public class SearchCriteriaRequest extends Request {

	public SearchCriteriaRequest(String server, int port) {
		super(server, port);
	}

	public SearchCriteriaResponse execute() throws Exception {
		return new SearchCriteriaResponse(get("searchCriteria"));
	}
}
