/*
 * SAX handler that takes over the reader while one tag element is open. The constructor copies the
 * tag's scalar values from its start element. Nested attribute and alert elements are then added
 * to the same Tag. A nested area element goes to a child AreaHandler, which returns control here
 * when it finishes. When the tag element ends, the finished tag goes to the observer and the
 * parent handler gets the reader back.
 */
package com.ibm.se.rtal.client.model.xml;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for Tags returned in XML responses.
 */
public class TagHandler extends Handler {

	private final Tag tag = new Tag();
	private final Observer observer;
	private final Handler parentHandler;

	/**
	 * Observer for parsed Tags.
	 */
	public interface Observer {

		void updateTag(Tag tag);
	}

	/**
	 * The values are copied here because SAX may reuse the Attributes object once startElement
	 * returns. So atts must be the attributes of the tag's own start element.
	 */
	public TagHandler(Observer observer, SAXParser parser, Attributes atts, Handler parentHandler) {
		super(parser);
		this.observer = observer;
		this.parentHandler = parentHandler;
		tag.id = atts.getValue("id");
		tag.x = parseDouble(atts.getValue("x"));
		tag.y = parseDouble(atts.getValue("y"));
		tag.active = parseBoolean(atts.getValue("active"));
		tag.alerted = parseBoolean(atts.getValue("alerted"));
		tag.batteryStatus = parseInt(atts.getValue("batteryStatus"));
		tag.signal = atts.getValue("signal");
		tag.icon = atts.getValue("icon");
		tag.label = atts.getValue("label");
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		if("tag".equals(qName)) {
			observer.updateTag(tag);
			// Giving the reader back ends this handler's turn. Without it, later sibling elements
			// would still be read into this tag.
			parser.getXMLReader().setContentHandler(parentHandler);
		}
		else if(!"attribute".equals(qName) && !"alert".equals(qName)) {
			super.endElement(namespaceURI, localName, qName);
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		if("attribute".equals(qName)) {
			tag.attributes.put(atts.getValue("name"), atts.getValue("value"));
		}
		else if("alert".equals(qName)) {
			tag.alerts.add(atts.getValue("text"));
		}
		else if("area".equals(qName)) {
			// The tag's area list is the observer. Passing this handler as parent means that the
			// end of the area element returns control here, so attribute or alert elements after
			// it are still collected.
			parser.getXMLReader().setContentHandler(new AreaHandler(tag.areas::add, parser, atts, this));
		}
		else {
			super.startElement(namespaceURI, localName, qName, atts);
		}
	}
}
