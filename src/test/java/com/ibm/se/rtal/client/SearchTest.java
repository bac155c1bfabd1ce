/*
 * Checks the server's search criteria and searches with one pair, several pairs and a pair that
 * matches nothing.
 */
package com.ibm.se.rtal.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.se.rtal.client.model.SearchQuery;
import com.ibm.se.rtal.client.model.Tag;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class SearchTest extends ServerTest {

	private Set<String> found(SearchQuery query) throws Exception {
		return model.getSearchResults(query).getTags().stream().map(Tag::getId).collect(Collectors.toSet());
	}

	@Test
	void searchMatchesEveryPair() throws Exception {
		// The criteria are the attribute names of all tags, in the order they are first seen in
		// the data.
		assertEquals(List.of("type", "owner", "department", "tagdetail_photo"), model.getSearchCriteria().getNames());
		assertEquals(Set.of("T2", "T3", "T5"), found(new SearchQuery().add("type", "pallet")));
		// Every pair must match, so adding department narrows the three pallets down to T3.
		assertEquals(Set.of("T3"), found(new SearchQuery().add("type", "pallet").add("department", "Cold chain")));
		// A search that matches nothing gives an empty result, not an error.
		assertEquals(Set.of(), found(new SearchQuery().add("owner", "Nobody")));
	}
}
