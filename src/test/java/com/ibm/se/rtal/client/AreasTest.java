/*
 * Runs the model's area and zone operations against the local test server and its sample data. It
 * covers listing, adding, renaming and removing areas, how server errors become ModelExceptions,
 * loading and editing an area's zones, and zone types.
 */
package com.ibm.se.rtal.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.se.rtal.client.model.Area;
import com.ibm.se.rtal.client.model.ModelException;
import com.ibm.se.rtal.client.model.Zone;
import com.ibm.se.rtal.client.model.ZoneType;
import com.ibm.se.rtal.client.nls.Messages;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class AreasTest extends ServerTest {

	@Test
	void areasAreAddedRenamedAndRemoved() throws Exception {
		assertEquals(List.of("Warehouse", "Yard"), model.getAreas().stream().map(Area::getName).collect(Collectors.toList()));
		assertEquals("Yard", model.getArea(2).getName());
		// The ID -1 is only a placeholder. The server gives a new area the highest existing ID
		// plus one, so with areas 1 and 2 the Dock area gets 3.
		model.addArea(new Area(-1, "Dock"));
		Area dock = model.getAreas().stream().filter(a -> a.getName().equals("Dock")).findFirst().get();
		assertEquals(3, dock.getId());
		model.updateArea(new Area(3, "North dock"));
		// The no-argument getArea returns the renamed area, so after this sequence area 3 is the
		// current area.
		assertEquals("North dock", model.getArea().getName());
		model.removeArea(3);
		// Removing the current area leaves no current area. The server also drops that area's
		// zones.
		assertNull(model.getArea());
		assertTrue(model.getZones().isEmpty());
		assertNull(model.getArea(3));
		assertEquals(2, model.getAreas().size());
	}

	@Test
	void serverErrorBecomesModelException() {
		// Yard already exists, so the server answers with error data. The model turns each message
		// field into a field of the ModelException.
		ModelException e = assertThrows(ModelException.class, () -> model.addArea(new Area(-1, "Yard")));
		assertEquals("LS001", e.getId());
		assertEquals("error", e.getSeverity());
		assertEquals("An area is named Yard.", e.getText());
		assertEquals("Area names are unique.", e.getExplanation());
		assertEquals("Correct the request and send it again.", e.getResponse());
	}

	@Test
	void zonesAreLoadedAddedAndRemoved() throws Exception {
		model.setArea(1);
		assertEquals(2, model.getZones().size());
		assertTrue(model.containsZone("Cold store"));
		model.addZone(new Zone(-1, "Aisle 3", 1));
		assertTrue(model.containsZone("Aisle 3"));
		// The highest zone ID in the sample data is 21, so the new zone gets 22. It can be looked
		// up by that ID as a string.
		assertEquals("Aisle 3", ((Zone)model.getObject("22")).getName());

		ModelException taken = assertThrows(ModelException.class, () -> model.addZone(new Zone(-1, "Cold store", 1)));
		// These texts come from the client's own bundle. The server accepts both a duplicate zone
		// name and an unknown zone ID without error, so the model must raise these exceptions
		// itself.
		assertEquals(Messages.getString("Model.7") + "Cold store.", taken.getText());
		assertEquals(Messages.getString("Model.10"), taken.getResponse());
		ModelException unknown = assertThrows(ModelException.class, () -> model.removeZone(99));
		assertEquals(Messages.getString("Model.37") + "99.", unknown.getText());

		model.removeZone(22);
		assertFalse(model.containsZone("Aisle 3"));
		// Reloading area 1 shows two zones again, which shows the removal reached the server.
		model.setArea(1);
		assertEquals(2, model.getZones().size());
		// An unknown area ID leaves no current area and no zones; it does not throw.
		model.setArea(99);
		assertNull(model.getArea());
		assertTrue(model.getZones().isEmpty());
	}

	@Test
	void zoneTypesComeFromTheServer() throws Exception {
		assertEquals(List.of("Storage", "Restricted"), model.getZoneTypes().stream().map(ZoneType::getName).collect(Collectors.toList()));
	}
}
