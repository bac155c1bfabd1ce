/*
 * Holds the parsed reply to a tag-details request. Only this package can build one, and the getter
 * returns the reply as given.
 */
package com.ibm.se.rtal.client.model.xml;

/**
 * Reply to a TagDetailsRequest.
 */
public class TagDetailsResponse {

	private final MySpaceDisplayData mySpaceDisplayData;

	TagDetailsResponse(MySpaceDisplayData mySpaceDisplayData) {
		this.mySpaceDisplayData = mySpaceDisplayData;
	}

	public MySpaceDisplayData getMySpaceDisplayData() {
		return mySpaceDisplayData;
	}
}
