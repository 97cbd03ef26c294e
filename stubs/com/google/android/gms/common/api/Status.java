// Stand-in for Google Play services' Status (the served play-services-basement keeps this constructor package-private): writes the fields StatusCreator reads.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import common.api.StatusCreator;

/**
 * Unlike the library's Status, this stub has no isSuccess or getResolution methods. Callers read
 * the resolution and connection result from its public fields instead.
 */
public final class Status implements Parcelable {

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();

	public final int statusCode;
	public final String statusMessage;
	public final PendingIntent resolution;
	public final ConnectionResult connectionResult;

	public Status(int statusCode, String statusMessage, PendingIntent resolution, ConnectionResult connectionResult) {
		this.statusCode = statusCode;
		this.statusMessage = statusMessage;
		this.resolution = resolution;
		this.connectionResult = connectionResult;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		int start = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeInt(out, 1, statusCode);
		SafeParcelWriter.writeString(out, 2, statusMessage);
		SafeParcelWriter.writeParcelable(out, 3, resolution, flags);
		SafeParcelWriter.writeParcelable(out, 4, connectionResult, flags);
		SafeParcelWriter.finishObjectHeader(out, start);
	}
}
