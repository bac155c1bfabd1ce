/*
 * Sends the server's updateTag action, either for all tags or, when a tag ID is given, for that
 * one tag. Any reply is discarded.
 */
package com.ibm.se.rtal.client.model.xml;

/**
 * Asks the server to update all tags, or one.
 */
public class UpdateTagRequest extends Request {

	public UpdateTagRequest(String server, int port) {
		super(server, port);
	}

	public void execute() throws Exception {
		get("updateTag");
	}

	public void execute(String tagId) throws Exception {
		get("updateTag", "tag", tagId);
	}
}
