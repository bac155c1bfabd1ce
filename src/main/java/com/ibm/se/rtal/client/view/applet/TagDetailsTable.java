/*
 * Read-only table of seven fixed name/value rows, built from the tag inside the given details.
 */
package com.ibm.se.rtal.client.view.applet;

import com.ibm.se.rtal.client.model.Tag;
import com.ibm.se.rtal.client.model.TagDetails;

import javax.swing.JTable;

/**
 * Table of a tag's own values, one name and value a row.
 */
public class TagDetailsTable extends JTable
{
	private static final long serialVersionUID = 1L;

	public TagDetailsTable(TagDetails details)
	{
		// rows is static because its result must exist before the JTable constructor runs.
		super(rows(details.getTag()), new Object[] {"Name", "Value"});
		setName("Tag Details");
		setEnabled(false);
	}

	/**
	 * Position joins x and y as text: x 10.0 and y 20.0 give "10.0, 20.0". The boolean and battery
	 * values stay as objects for the table to render.
	 */
	private static Object[][] rows(Tag tag)
	{
		return new Object[][] {
			{"ID", tag.getId()},
			{"Label", tag.getLabel()},
			{"Position", tag.getX() + ", " + tag.getY()},
			{"Active", tag.isActive()},
			{"Alerted", tag.isAlerted()},
			{"Battery", tag.getBatteryStatus()},
			{"Signal", tag.getSignal()},
		};
	}
}
