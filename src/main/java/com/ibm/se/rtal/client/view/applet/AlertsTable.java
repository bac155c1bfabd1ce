/*
 * Read-only table with a single Alert column and one row per alert text, in the collection's
 * iteration order.
 */
package com.ibm.se.rtal.client.view.applet;

import java.util.Collection;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Table of a tag's alerts.
 */
public class AlertsTable extends JTable
{
	private static final long serialVersionUID = 1L;

	public AlertsTable(Collection<String> alerts)
	{
		super(new DefaultTableModel(new Object[] {"Alert"}, 0));
		setName("Alerts");
		// Because the table is disabled, it takes no user input. The tests find the table by the
		// name set above.
		setEnabled(false);
		for(String alert : alerts) {
			((DefaultTableModel)getModel()).addRow(new Object[] {alert});
		}
	}
}
