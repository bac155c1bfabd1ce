/*
 * Checks the model's tag handling against the test server: loading the tags of area 1, clustering,
 * picking up edits to the data file through updateTag, tag filters, updating a single tag, and the
 * ClusterManager helpers on hand-built tags.
 */
package com.ibm.se.rtal.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.se.rtal.client.model.Cluster;
import com.ibm.se.rtal.client.model.ClusterManager;
import com.ibm.se.rtal.client.model.ModelException;
import com.ibm.se.rtal.client.model.Tag;
import com.ibm.se.rtal.client.model.TagFilter;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TagsTest extends ServerTest {

	private Tag tag(String id) {
		return (Tag)model.getObject(id);
	}

	private Set<String> tagIds() {
		return model.getTags().stream().map(Tag::getId).collect(Collectors.toSet());
	}

	@Test
	void tagsAreTrackedAndClustered() throws Exception {
		model.setArea(1);
		model.applyTagFilter(0);
		assertEquals(Set.of("T1", "T2", "T3", "T4"), tagIds());
		assertEquals(6, Collections.list(model.getObjects()).size());
		assertTrue(model.contains(tag("T1")));
		assertEquals("Tag", model.getTag(tag("T1")));
		assertTrue(tag("T4").isAlerted());
		// The sample data puts T1 and T2 close enough to form the one cluster.
		assertEquals(1, model.getClusters().size());
		assertTrue(model.getCluster("T1").containsTag("T2"));
		model.applyTagFilter(0);
		assertTrue(tag("T2").isClustered());
		assertFalse(tag("T3").isClustered());

		// These edits move T2 to (40, 5), where T3 already is, move T4 to area 2, and move T4's
		// alert to T3. updateTag then makes the server reread the file.
		edit("T2|1|10|20|true|75|strong", "T2|1|40|5|true|70|weak");
		edit("tag|T4|1|", "tag|T4|2|");
		edit("alert|T4|", "alert|T3|");
		model.updateTag();
		model.applyTagFilter(0);
		// T4 left area 1, so only three tags remain.
		assertEquals(Set.of("T1", "T2", "T3"), tagIds());
		assertEquals(40.0, tag("T2").getX());
		assertEquals(5.0, tag("T2").getY());
		assertEquals(70, tag("T2").getBatteryStatus());
		assertEquals("weak", tag("T2").getSignal());
		// With T2 gone from T1's spot, T1 is in no cluster, and T2 now forms the one cluster with
		// T3.
		assertNull(model.getCluster("T1"));
		assertTrue(model.getCluster("T2").containsTag("T3"));
		assertEquals(1, model.getClusters().size());
		assertTrue(tag("T3").isAlerted());
		assertTrue(tag("T3").isClustered());
	}

	@Test
	void tagFilterKeepsTheTagsItLetsThrough() throws Exception {
		assertEquals(List.of("Forklifts", "Pallets"), model.getTagFilters().stream().map(TagFilter::getName).collect(Collectors.toList()));
		model.setArea(1);
		model.setTagFilter("Forklifts");
		assertEquals(Set.of("T1", "T4"), tagIds());
		assertEquals("Forklifts", model.getTagFilter().getName());
		// An unknown filter name throws, and the previous filter stays selected.
		assertThrows(ModelException.class, () -> model.setTagFilter("Cranes"));
		assertEquals("Forklifts", model.getTagFilter().getName());
		// TagFilter.NONE removes the filter, so all four tags of area 1 return.
		model.setTagFilter(TagFilter.NONE);
		assertEquals(Set.of("T1", "T2", "T3", "T4"), tagIds());
	}

	@Test
	void updateTagOfOneIdMovesThatTagAlone() throws Exception {
		model.setArea(1);
		model.applyTagFilter(0);
		edit("T1|1|10|20", "T1|1|12|22");
		edit("T3|1|40|5", "T3|1|1|1");
		// Only T1 is read again from the file, so T3 keeps its old position (40, 5) even though
		// its file entry changed.
		model.updateTag("T1");
		model.applyTagFilter(0);
		assertEquals(12.0, tag("T1").getX());
		assertEquals(40.0, tag("T3").getX());
		// T1 at (12, 22) no longer sits with T2, so no cluster remains.
		assertTrue(model.getClusters().isEmpty());
	}

	@Test
	void clusterRules() {
		Tag a = new Tag("A");
		Tag b = new Tag("B");
		a.setX(3);
		b.setX(3);
		Cluster cluster = ClusterManager.buildCluster(a, b);
		cluster.addTag("C");
		List<Cluster> clusters = List.of(cluster);
		// Both tags have x 3 and the default y. The cluster is found at (3, 0) but not at (3,
		// 0.5), so half a unit away in y is already a miss.
		assertSame(cluster, ClusterManager.clusterAt(clusters, 3, 0));
		assertNull(ClusterManager.clusterAt(clusters, 3, 0.5));
		assertSame(cluster, ClusterManager.containsTag(clusters, "C"));
		assertNull(ClusterManager.containsTag(clusters, "D"));
		assertEquals(2, cluster.removeTag("C"));
		assertEquals(1, cluster.removeTags(Set.of("A", "X")));
		assertFalse(cluster.containsTag("B"));
	}
}
