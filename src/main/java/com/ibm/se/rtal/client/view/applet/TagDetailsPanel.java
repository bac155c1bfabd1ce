package com.ibm.se.rtal.client.view.applet;

import com.ibm.se.rtal.client.Constants;
import com.ibm.se.rtal.client.SystemProperties;
import com.ibm.se.rtal.client.log.Logger;
import com.ibm.se.rtal.client.log.LoggerManager;
import com.ibm.se.rtal.client.model.Model;
import com.ibm.se.rtal.client.model.Tag;
import com.ibm.se.rtal.client.model.TagDetails;

import ilog.views.util.IlvImageUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * A JPanel that shows the details for a single tag.
 * 
 */
public class TagDetailsPanel extends JPanel implements ActionListener
{
	public static final String COPYRIGHT =
	  "Licensed Materials - Property of IBM " +
	  "5724-Y62 " +
	  "WebSphere Sensor Events " +
	  "(c) Copyright IBM Corp. 2010  " +
	  "All rights reserved. " +
	  "US Government Users Restricted Rights - Use, duplication or disclosure " +
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static final long serialVersionUID = 97932467340989981L;

	/**
	 * The logger to log to.
	 */
	private static final Logger logger = LoggerManager.logger();

	private Tag tag; // The tag for which we are displaying details
	private final Model model;

	/**
	 * Constructor.
	 * 
	 * @param details The details on this tag.
	 */
	public TagDetailsPanel(final Object tagobj, final TagDetails details, final Model model)
	{
		super(new GridBagLayout());
		this.model = model;
		GridBagConstraints c = new GridBagConstraints();
		// With REMAINDER each component ends its row, so components stack vertically in the order
		// they are added. weightx 1.0 stretches them to full width.
		c.gridwidth = GridBagConstraints.REMAINDER; //end row
		c.weightx = 1.0;
		// tagobj must be a Tag, or this throws ClassCastException.
		tag = (Tag)tagobj;

		c.fill = GridBagConstraints.HORIZONTAL;
		try {
			String photo_name = "";
			// If several attributes are named tagdetail_photo, the last one wins. If none is, no
			// image is shown.
			for(TagDetails.Owner.Attribute attribute : details.getOwner().getAttributes()) 
			{
				if(attribute.getName().equals("tagdetail_photo")) {
					photo_name = attribute.getValue();
				}
			}
			if(null != photo_name && photo_name.length() > 0) {
				// The baseUrl property must hold a URL object, and the photo path is resolved
				// relative to it.
				URL baseUrl = (URL)SystemProperties.getInstance().getProperty("baseUrl");
				URL url = new URL(baseUrl, "IBM/WSE/AssetVisibilityClient/images/" + photo_name);
				Image image = IlvImageUtil.loadImage(url);
				// The image is forced to 100x100, so its aspect ratio is not kept.
				Image scaledImage = image.getScaledInstance(100, 100, Image.SCALE_DEFAULT);
				JLabel label = new JLabel(new ImageIcon(scaledImage), SwingConstants.CENTER);
				add(label, c);
			}
		} catch (IOException e) {
			logger.error(this, e);
		}
		
		final TagDetailsTable tagDetailsTable = new TagDetailsTable(details);
		JLabel label = new JLabel(tagDetailsTable.getName());
		add(label, c);
		add(tagDetailsTable, c);
		if(tagDetailsTable.getRowCount() == 0) {
			// The placeholder keeps a gap under the heading so the next section does not butt
			// against it.
			add(new JLabel(" "), c); // Add dummy label for blank space on panel if this table is empty
		}
		
		final OwnerTable ownerTable = new OwnerTable(details.getOwner());
		label = new JLabel(ownerTable.getName());
		add(label, c);
		// Only the scrolled tables take vertical weight. The settings are reset afterwards so the
		// following rows keep their natural height.
		c.fill = GridBagConstraints.BOTH;
		c.weighty = 1.0;  // Ensure that this table is allocated as much space as possible
		add(new JScrollPane(ownerTable), c);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weighty = 0.0;
		if(ownerTable.getRowCount() == 0) {
			add(new JLabel(" "), c); // Add dummy label for blank space on panel if this table is empty
		}
		
		final AreasTable areasTable = new AreasTable(details.getAreas());
		label = new JLabel(areasTable.getName());
		add(label, c);
		add(areasTable, c);
		if(areasTable.getRowCount() == 0) {
			add(new JLabel(" "), c); // Add dummy label for blank space on panel if this table is empty
		}
		
		final ZonesTable zonesTable = new ZonesTable(details.getZones());
		label = new JLabel(zonesTable.getName());
		add(label, c);
		add(zonesTable, c);
		if(zonesTable.getRowCount() == 0) {
			add(new JLabel(" "), c); // Add dummy label for blank space on panel if this table is empty
		}
		
		
		final AlertsTable alertsTable = new AlertsTable(details.getAlerts());
		label = new JLabel(alertsTable.getName());
		add(label, c);
		c.fill = GridBagConstraints.BOTH;
		c.weighty = 1.0;  // Ensure that this table is allocated as much space as possible
		add(new JScrollPane(alertsTable), c);
		c.weighty = 0.0;
		
		//add an 'Acknowledge Alerts' button
		JButton ackButton = new JButton(Constants.ACKNOWLEDGE_ALERTS);
		ackButton.addActionListener(this);
		// The button keeps its natural size and sits at the bottom of its cell. Being added last
		// puts it below the alerts table.
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.PAGE_END;
		
		add(ackButton, c);

		// Fix the total panel size

		setPreferredSize(new Dimension(350, 500));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		logger.entry(this, "actionPerformed", e);

		try {
			// Any failure is logged and swallowed, and the panel is left unchanged.
			model.acknowledgeAlerts(tag);
			logger.fine(this, "Successfully acknowledged alerts for the tag");
			
		} catch (Exception ex) {
			logger.error(this, ex);
		}
		logger.exit(this, "actionPerformed");
	}
	
}
