/*
 * Sends one GET per call built from server, port, action and URL-encoded values, parses the XML
 * reply with a new SAX parser, and returns the parsed data; error replies surface as
 * ModelException.
 */
package com.ibm.se.rtal.client.model.xml;

import com.ibm.se.rtal.client.model.ModelException;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * A request to the location server: GET http://server:port/action?name=value&amp;...
 */
public class Request {

	private final String server;
	private final int port;

	public Request(String server, int port) {
		this.server = server;
		this.port = port;
	}

	/**
	 * Send an action and parse the reply.
	 * @param action Action
	 * @param pairs Names and values in turn; a pair with a null value is left out
	 * @return Parsed reply
	 * @throws ModelException if the server answered with error data
	 * @throws Exception if the server could not be asked or the reply read
	 */
	public MySpaceDisplayData get(String action, Object... pairs) throws Exception {
		StringBuilder url = new StringBuilder("http://" + server + ":" + port + "/" + action);
		char separator = '?';
		// pairs must hold an even count, or reading pairs[i + 1] throws
		// ArrayIndexOutOfBoundsException; names are appended without encoding.
		for(int i = 0; i < pairs.length; i += 2) {
			if(null != pairs[i + 1]) {
				url.append(separator).append(pairs[i]).append('=')
					.append(URLEncoder.encode(String.valueOf(pairs[i + 1]), StandardCharsets.UTF_8));
				// The separator switches only after a pair is written, so a skipped first pair
				// still leaves '?' for the next: ("a", null, "b", 2) gives action?b=2.
				separator = '&';
			}
		}
		SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
		Handler handler = new Handler(parser);
		try(InputStream in = new URL(url.toString()).openStream()) {
			parser.parse(in, handler);
		} catch(SAXException e) {
			// Unwraps a ModelException carried inside a SAXException so callers get it directly;
			// other SAX errors are rethrown unchanged.
			if(e.getException() instanceof ModelException) {
				throw (ModelException)e.getException();
			}
			throw e;
		}
		return handler.getMySpaceDisplayData();
	}
}
