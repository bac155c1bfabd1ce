/*
 * Builds one Area from the SAX events of a single area element and then hands parsing back to the
 * handler that created it. The constructor reads the name and id from the area start tag. Each
 * nested zone start switches the reader to a ZoneHandler whose observer appends the finished Zone
 * to the shared zones list. On the area end tag the builder receives the areas and zones lists,
 * the observer gets the built Area, and the parent handler becomes the content handler again. Any
 * other element goes to the base Handler.
 */
package com.ibm.se.rtal.client.model.xml;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for Areas returned in XML responses.
 * 
 */
public class AreaHandler extends Handler {

	public static final String COPYRIGHT =
			"Licensed Materials - Property of IBM " +
			"5724-Y62 " +
			"WebSphere Sensor Events " +
			"(c) Copyright IBM Corp. 2010  " +
			"All rights reserved. " +
			"US Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	private final Area.Builder areaBuilder;
	private final Collection<Area> areas;
	private final Observer observer;
	private final Handler parentHandler;
	private final SAXParser parser;
	private final Collection<Zone> zones;

	/**
	 * Observer for parsed Areas.
	 */
	public interface Observer {

		/**
		 * Update the Area observed.
		 * @param area Area observed
		 */
		void updateArea(Area area);
	}

	/**
	 * Constructor.
	 * @param observer Observer of parsed Areas
	 * @param parser SAX parser
	 * @param atts Attributes
	 * @param parentHandler Parent handler
	 */
	public AreaHandler(Observer observer, SAXParser parser, Attributes atts, Handler parentHandler)
	{
		this.observer = observer;
		this.parser = parser;
		this.parentHandler = parentHandler;
		areas = new ArrayList<Area>();
		zones = new ArrayList<Zone>();

		// Name and id come only from the area start tag, so they are fixed before any child
		// element is seen; a missing attribute yields null.
		areaBuilder = new Area.Builder()
			.name(atts.getValue("name"))
			.id(atts.getValue("id"));
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		if("area".equals(qName)) {
			Area area = areaBuilder.areas(areas).zones(zones).build();
			observer.updateArea(area);
			// The observer is notified before the switch, so the parent sees the area before it
			// receives the next event.
			parser.getXMLReader().setContentHandler(parentHandler);
		}
		else {
			super.endElement(namespaceURI, localName, qName);
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		if("zone".equals(qName)) {
			// Passing this as the parent lets the ZoneHandler restore this handler when its zone
			// ends, so later zones and the area end tag arrive here.
			parser.getXMLReader().setContentHandler(new ZoneHandler(new ZoneHandler.Observer() {
				@Override
				public void updateZone(Zone zone) {
					// Zones are appended in document order, and the list is passed to the builder
					// when the area ends.
					zones.add(zone);
				}
			}, parser, atts, this));
		}
		else {
			super.startElement(namespaceURI, localName, qName, atts);
		}
	}
}
