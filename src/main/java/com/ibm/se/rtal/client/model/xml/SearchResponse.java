/*
 * Holds the tags parsed within a searchResponse element, in reply order, in a list filled in
 * place.
 */
package com.ibm.se.rtal.client.model.xml;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The tags a search found.
 */
public class SearchResponse {

	private final Collection<Tag> tags = new ArrayList<Tag>();

	public Collection<Tag> getTags() {
		return tags;
	}
}
