/*
 * Read-only table of zone IDs and names, one row per zone in the collection's iteration order. An
 * empty collection leaves only the header.
 */
package com.ibm.se.rtal.client.view.applet;

import com.ibm.se.rtal.client.model.Zone;

import java.util.Collection;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Table of the zones a tag is in.
 */
public class ZonesTable extends JTable
{
	private static final long serialVersionUID = 1L;

	public ZonesTable(Collection<Zone> zones)
	{
		super(new DefaultTableModel(new Object[] {"ID", "Zone"}, 0));
		setName("Zones");
		setEnabled(false);
		// The collection must not be null. Zone values are copied into the rows once, so the table
		// does not follow later changes.
		for(Zone zone : zones) {
			((DefaultTableModel)getModel()).addRow(new Object[] {zone.getId(), zone.getName()});
		}
	}
}
