// Stand-in for Google Play services' Feature (served only inside play-services-basement, whose Scope and Status the project can't use): a named, versioned feature.
package com.google.android.gms.common;

public class Feature {

	public final String name;
	public final long version;

	public Feature(String name, long version) {
		this.name = name;
		this.version = version;
	}

	@Override
	public String toString() {
		return name + " (version " + version + ")";
	}
}
