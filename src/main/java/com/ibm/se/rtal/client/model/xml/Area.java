/*
 * Immutable parsed area built through its Builder: the builder collects name, ID, nested areas and
 * zones, and build copies the current values into a new Area.
 */
package com.ibm.se.rtal.client.model.xml;

import java.util.Collection;

/**
 * An area returned in XML responses.
 */
public class Area {

	private final String name;
	private final String id;
	private final Collection<Area> areas;
	private final Collection<Zone> zones;

	/**
	 * Builder for Areas.
	 */
	public static class Builder {

		private String name;
		private String id;
		private Collection<Area> areas;
		/**
		 * Fields left unset stay null in the built Area, so getZones or getAreas can return null.
		 */
		private Collection<Zone> zones;

		public Builder name(String value) {
			name = value;
			return this;
		}

		public Builder id(String value) {
			id = value;
			return this;
		}

		public Builder areas(Collection<Area> value) {
			areas = value;
			return this;
		}

		public Builder zones(Collection<Zone> value) {
			zones = value;
			return this;
		}

		/**
		 * The builder can be reused; collections are shared by reference with every Area built
		 * from it.
		 */
		public Area build() {
			return new Area(this);
		}
	}

	private Area(Builder builder) {
		name = builder.name;
		id = builder.id;
		areas = builder.areas;
		zones = builder.zones;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public Collection<Area> getAreas() {
		return areas;
	}

	public Collection<Zone> getZones() {
		return zones;
	}
}
