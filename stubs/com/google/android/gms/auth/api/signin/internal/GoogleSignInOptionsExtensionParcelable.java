// Stand-in for Google Play services' sign-in options extension parcelable, which no reachable registry serves: an extension type and its bundle.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInOptionsExtensionParcelable implements Parcelable {

	public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new Parcelable.Creator<GoogleSignInOptionsExtensionParcelable>() {
		@Override
		public GoogleSignInOptionsExtensionParcelable createFromParcel(Parcel in) {
			return new GoogleSignInOptionsExtensionParcelable(in.readInt(), in.readBundle(GoogleSignInOptionsExtensionParcelable.class.getClassLoader()));
		}

		@Override
		public GoogleSignInOptionsExtensionParcelable[] newArray(int size) {
			return new GoogleSignInOptionsExtensionParcelable[size];
		}
	};

	public final int type;
	public final Bundle bundle;

	public GoogleSignInOptionsExtensionParcelable(int type, Bundle bundle) {
		this.type = type;
		this.bundle = bundle;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes only the type and the bundle as plain parcel values, unlike the Play services
		// class, which writes a versioned safe-parcel layout.
		out.writeInt(type);
		out.writeBundle(bundle);
	}
}
