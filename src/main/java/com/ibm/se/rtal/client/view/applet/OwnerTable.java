/*
 * Read-only two-column table of the owner's attributes, one name/value row each, in the order
 * getAttributes returns them.
 */
package com.ibm.se.rtal.client.view.applet;

import com.ibm.se.rtal.client.model.TagDetails;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Table of the attributes of a tag's owner.
 */
public class OwnerTable extends JTable
{
	private static final long serialVersionUID = 1L;

	public OwnerTable(TagDetails.Owner owner)
	{
		super(new DefaultTableModel(new Object[] {"Attribute", "Value"}, 0));
		setName("Owner");
		setEnabled(false);
		// The owner must not be null. With no attributes, the table has only its header.
		for(TagDetails.Owner.Attribute attribute : owner.getAttributes()) {
			((DefaultTableModel)getModel()).addRow(new Object[] {attribute.getName(), attribute.getValue()});
		}
	}
}
