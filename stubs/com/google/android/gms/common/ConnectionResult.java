// Stand-in for Google Play services' ConnectionResult (served only inside play-services-basement, whose Scope and Status the project can't use): a parcelable error code and message.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionResult implements Parcelable {

	public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
		@Override
		public ConnectionResult createFromParcel(Parcel in) {
			return new ConnectionResult(in.readInt(), in.readString());
		}

		@Override
		public ConnectionResult[] newArray(int size) {
			return new ConnectionResult[size];
		}
	};

	public final int errorCode;
	public final String errorMessage;

	public ConnectionResult(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(errorCode);
		out.writeString(errorMessage);
	}
}
