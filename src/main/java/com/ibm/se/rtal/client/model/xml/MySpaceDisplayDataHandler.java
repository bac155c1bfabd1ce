/*
 * SAX content handler active inside a mySpaceDisplayData element. It records error data, names and
 * the search response itself, hands area and tag elements to nested handlers that add to the
 * shared RequestData, and at the element's end gives the data to its observer and reinstalls the
 * parent handler. Other end elements are ignored.
 */
package com.ibm.se.rtal.client.model.xml;

import java.util.Collection;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the mySpaceDisplayData element of XML responses.
 */
public class MySpaceDisplayDataHandler extends Handler {

	private final MySpaceDisplayData data = new MySpaceDisplayData();
	private final Observer observer;
	private final Handler parentHandler;

	/**
	 * Observer for parsed MySpaceDisplayData.
	 */
	public interface Observer {

		void updateMySpaceDisplayData(MySpaceDisplayData mySpaceDisplayData);
	}

	public MySpaceDisplayDataHandler(Observer observer, SAXParser parser, Handler parentHandler) {
		super(parser);
		this.observer = observer;
		this.parentHandler = parentHandler;
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		if("mySpaceDisplayData".equals(qName)) {
			// The observer is called before control returns to the parent and before any error is
			// raised, so it sees the data even for an error reply.
			observer.updateMySpaceDisplayData(data);
			parser.getXMLReader().setContentHandler(parentHandler);
			if(data.hasError()) {
				// The parent turns the error data into an exception.
				parentHandler.endElement(namespaceURI, localName, qName);
			}
		}
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		RequestData requestData = data.getRequestData();
		switch(qName) {
		case "requestData":
			break;
		case "errorData":
			data.errorData = new ErrorData();
			break;
		case "message":
			// Relies on errorData having come first; a message without it throws
			// NullPointerException.
			data.errorData.message = new Message(atts);
			break;
		case "searchResponse":
			requestData.searchResponse = new SearchResponse();
			break;
		case "tagFilter":
		case "zoneType":
		case "searchCriteria":
			requestData.getNames(qName).add(atts.getValue("name"));
			break;
		case "area":
			// The nested handler adds each finished area to the request data and is given this
			// handler as its parent.
			parser.getXMLReader().setContentHandler(new AreaHandler(requestData.getAreas()::add, parser, atts, this));
			break;
		case "tag":
			// Tags after a searchResponse start go into that response; others go into the request
			// data's tag list.
			Collection<Tag> tags = null == requestData.searchResponse ? requestData.getTags() : requestData.searchResponse.getTags();
			parser.getXMLReader().setContentHandler(new TagHandler(tags::add, parser, atts, this));
			break;
		default:
			// Any other element is left to the base Handler.
			super.startElement(namespaceURI, localName, qName, atts);
		}
	}
}
