/*
 * SAX handler that is active while one zone element is open. It builds the Zone from the start
 * element's id and name attributes when constructed. When the zone element ends, it passes the
 * zone to the observer and gives the reader back to the parent handler. Any other end tag goes to
 * the generic Handler code.
 */
package com.ibm.se.rtal.client.model.xml;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for Zones returned in XML responses.
 */
public class ZoneHandler extends Handler {

	private final Zone zone;
	private final Observer observer;
	private final Handler parentHandler;

	/**
	 * Observer for parsed Zones.
	 */
	public interface Observer {

		void updateZone(Zone zone);
	}

	public ZoneHandler(Observer observer, SAXParser parser, Attributes atts, Handler parentHandler) {
		super(parser);
		this.observer = observer;
		this.parentHandler = parentHandler;
		zone = new Zone(atts.getValue("id"), atts.getValue("name"));
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		if("zone".equals(qName)) {
			observer.updateZone(zone);
			parser.getXMLReader().setContentHandler(parentHandler);
		}
		else {
			super.endElement(namespaceURI, localName, qName);
		}
	}
}
