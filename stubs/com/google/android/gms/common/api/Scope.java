// Stand-in for Google Play services' Scope (the served play-services-basement keeps Scope(int, String) package-private): writes the fields ScopeCreator reads.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import common.api.ScopeCreator;

public final class Scope implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();

	public final int versionCode;
	public final String scopeUri;

	/**
	 * Unlike the library's Scope, this constructor does not reject a null or empty URI, and the
	 * stub has no Scope(String) constructor.
	 */
	public Scope(int versionCode, String scopeUri) {
		this.versionCode = versionCode;
		this.scopeUri = scopeUri;
	}

	public String getScopeUri() {
		return scopeUri;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Scope && scopeUri.equals(((Scope) o).scopeUri);
	}

	@Override
	public int hashCode() {
		return scopeUri.hashCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		int start = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeInt(out, 1, versionCode);
		SafeParcelWriter.writeString(out, 2, scopeUri);
		SafeParcelWriter.finishObjectHeader(out, start);
	}
}
