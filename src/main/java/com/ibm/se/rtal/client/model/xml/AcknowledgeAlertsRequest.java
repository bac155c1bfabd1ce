/*
 * Sends the acknowledgeAlerts action scoped by area ID or by tag ID; a null tag ID drops the pair,
 * so the request then carries no parameter.
 */
package com.ibm.se.rtal.client.model.xml;

/**
 * Asks the server to clear the alerts of an area or of a tag.
 */
public class AcknowledgeAlertsRequest extends Request {

	public AcknowledgeAlertsRequest(String server, int port) {
		super(server, port);
	}

	public void execute(int areaId) throws Exception {
		get("acknowledgeAlerts", "area", areaId);
	}

	public void execute(String tagId) throws Exception {
		get("acknowledgeAlerts", "tag", tagId);
	}
}
