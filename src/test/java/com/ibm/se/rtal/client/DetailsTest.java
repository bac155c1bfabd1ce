/*
 * Runs the tag details flow against the local test server: the model's TagDetails, the panel built
 * from it, and what the panel shows with and without a photo. It also covers errors for unknown
 * tags and acknowledging alerts from the panel and from the model.
 */
package com.ibm.se.rtal.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.se.rtal.client.model.ModelException;
import com.ibm.se.rtal.client.model.Tag;
import com.ibm.se.rtal.client.model.TagDetails;
import com.ibm.se.rtal.client.view.applet.TagDetailsPanel;

import java.awt.Component;
import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class DetailsTest extends ServerTest {

	private TagDetailsPanel panel(String tagId) throws Exception {
		// baseUrl is set to the test server's real port before the panel is built, as Main does at
		// startup.
		SystemProperties.getInstance().setProperty("baseUrl", new URL("http://localhost:" + server.getAddress().getPort() + "/"));
		model.setArea(1);
		model.applyTagFilter(0);
		return new TagDetailsPanel(model.getObject(tagId), model.getTagDetails(tagId), model);
	}

	/**
	 * Scroll panes are unwrapped to the component they show, so tables are found whether or not
	 * they are wrapped. The list keeps the panel's component order.
	 */
	private static List<JTable> tables(TagDetailsPanel panel) {
		return Stream.of(panel.getComponents())
			.map(c -> c instanceof JScrollPane ? ((JScrollPane)c).getViewport().getView() : c)
			.filter(JTable.class::isInstance).map(JTable.class::cast).collect(Collectors.toList());
	}

	@Test
	void detailsFillThePanel() throws Exception {
		TagDetails details = model.getTagDetails("T1");
		assertEquals("Forklift 1", details.getTag().getLabel());
		assertEquals("Jane Doe", details.getOwner().getAttributes().stream().filter(a -> a.getName().equals("owner")).findFirst().get().getValue());
		assertEquals("Warehouse", details.getAreas().iterator().next().getName());
		assertEquals("Loading dock", details.getZones().iterator().next().getName());
		assertTrue(details.getAlerts().isEmpty());

		TagDetailsPanel panel = panel("T1");
		JLabel photo = (JLabel)panel.getComponent(0);
		// For T1 the first component is the photo label. Its icon is expected to be 100 pixels
		// wide.
		assertEquals(100, photo.getIcon().getIconWidth());
		List<JTable> tables = tables(panel);
		assertEquals(List.of("Tag Details", "Owner", "Areas", "Zones", "Alerts"), tables.stream().map(Component::getName).collect(Collectors.toList()));
		// Expected rows: seven fixed tag rows, four owner attributes, one area, one zone and no
		// alerts.
		assertEquals(List.of(7, 4, 1, 1, 0), tables.stream().map(JTable::getRowCount).collect(Collectors.toList()));
		assertEquals("Jane Doe", tables.get(1).getValueAt(1, 1));

		TagDetailsPanel noPhoto = panel("T4");
		// T4 has no photo, so a text label takes the photo's place as the first component.
		assertEquals("Tag Details", ((JLabel)noPhoto.getComponent(0)).getText());
		// This finds where the zones table sits among all the components, so that the label right
		// after it can be checked.
		int zones = List.of(noPhoto.getComponents()).indexOf(tables(noPhoto).get(3));
		assertEquals(" ", ((JLabel)noPhoto.getComponent(zones + 1)).getText());

		// For an unknown tag the server answers with error LS003, which reaches the caller as a
		// ModelException.
		ModelException e = assertThrows(ModelException.class, () -> model.getTagDetails("T9"));
		assertEquals("LS003", e.getId());
		assertEquals("No tag has the ID T9.", e.getText());
	}

	@Test
	void alertsAreAcknowledged() throws Exception {
		TagDetailsPanel panel = panel("T4");
		assertEquals("Battery low", tables(panel).get(4).getValueAt(0, 0));
		// Clicking the panel's only button acknowledges T4's alerts on the server.
		Stream.of(panel.getComponents()).filter(JButton.class::isInstance).map(JButton.class::cast).findFirst().get().doClick();
		assertTrue(model.getTagDetails("T4").getAlerts().isEmpty());
		model.applyTagFilter(0);
		// After a reload T4 is no longer alerted, because the server sets alerted only while a tag
		// has alerts.
		assertFalse(((Tag)model.getObject("T4")).isAlerted());

		// updateTag makes the server read the data file again, which brings T4's alert back.
		model.updateTag();
		assertFalse(model.getTagDetails("T4").getAlerts().isEmpty());
		// The no-argument acknowledgeAlerts also clears T4's alerts here.
		model.acknowledgeAlerts();
		assertTrue(model.getTagDetails("T4").getAlerts().isEmpty());
	}
}
