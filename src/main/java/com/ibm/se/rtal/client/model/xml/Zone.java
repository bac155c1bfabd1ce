/*
 * Immutable ID and name pair for one parsed zone; only this package can create one.
 */
package com.ibm.se.rtal.client.model.xml;

/**
 * A zone returned in XML responses.
 */
public class Zone {

	private final String id;
	private final String name;

	Zone(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
