/*
 * Parsed tag whose package-private fields are set by code in this package; the three collections
 * are created empty and filled in place, so the getters return live data.
 */
package com.ibm.se.rtal.client.model.xml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A tag returned in XML responses, with the details a tagDetails request adds (the zones stand in its areas).
 */
public class Tag {

	String id;
	/**
	 * Numbers start at 0, flags at false and strings at null until set.
	 */
	double x;
	double y;
	boolean active;
	boolean alerted;
	int batteryStatus;
	String signal;
	String icon;
	String label;
	/**
	 * A LinkedHashMap keeps attributes in first-seen order; a repeated name keeps its place but
	 * takes the later value.
	 */
	final Map<String, String> attributes = new LinkedHashMap<String, String>();
	final Collection<Area> areas = new ArrayList<Area>();
	final Collection<String> alerts = new ArrayList<String>();

	public String getId() {
		return id;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isAlerted() {
		return alerted;
	}

	public int getBatteryStatus() {
		return batteryStatus;
	}

	public String getSignal() {
		return signal;
	}

	public String getIcon() {
		return icon;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * @return The owner's attributes by name, in the order received
	 */
	public Map<String, String> getAttributes() {
		return attributes;
	}

	public Collection<Area> getAreas() {
		return areas;
	}

	public Collection<String> getAlerts() {
		return alerts;
	}
}
