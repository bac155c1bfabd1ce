/*
 * Read-only table of area IDs and names, one row per area in the collection's iteration order. An
 * empty collection gives a table with a header and no rows.
 */
package com.ibm.se.rtal.client.view.applet;

import com.ibm.se.rtal.client.model.Area;

import java.util.Collection;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Table of the areas a tag is in.
 */
public class AreasTable extends JTable
{
	private static final long serialVersionUID = 1L;

	public AreasTable(Collection<Area> areas)
	{
		super(new DefaultTableModel(new Object[] {"ID", "Area"}, 0));
		setName("Areas");
		setEnabled(false);
		// The collection must not be null. Each row takes its values from the area's getters once,
		// when the table is built, so later changes to an area do not show.
		for(Area area : areas) {
			((DefaultTableModel)getModel()).addRow(new Object[] {area.getId(), area.getName()});
		}
	}
}
