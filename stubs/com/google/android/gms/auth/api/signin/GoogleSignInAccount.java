// Stand-in for Google Play services' GoogleSignInAccount, which no reachable registry serves: writes fields 1-12 as GoogleSignInAccountCreator reads them.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import signin.parcel.GoogleSignInAccountCreator;

/**
 * Unlike the library's GoogleSignInAccount, which callers read through getters such as getEmail
 * and getId, this stub has no getters and exposes each value as a final public field.
 */
public class GoogleSignInAccount implements Parcelable {

	public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new GoogleSignInAccountCreator();

	public final int versionCode;
	public final String id, idToken, email, displayName;
	public final Uri photoUri;
	public final String serverAuthCode;
	public final long expirationTimeSeconds;
	public final String obfuscatedIdentifier;
	public final ArrayList<Scope> grantedScopes;
	public final String familyName, givenName;

	public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUri,
			String serverAuthCode, long expirationTimeSeconds, String obfuscatedIdentifier, ArrayList<Scope> grantedScopes,
			String familyName, String givenName) {
		this.versionCode = versionCode;
		this.id = id;
		this.idToken = idToken;
		this.email = email;
		this.displayName = displayName;
		this.photoUri = photoUri;
		this.serverAuthCode = serverAuthCode;
		this.expirationTimeSeconds = expirationTimeSeconds;
		this.obfuscatedIdentifier = obfuscatedIdentifier;
		this.grantedScopes = grantedScopes;
		this.familyName = familyName;
		this.givenName = givenName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		int start = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeInt(out, 1, versionCode);
		SafeParcelWriter.writeString(out, 2, id);
		SafeParcelWriter.writeString(out, 3, idToken);
		SafeParcelWriter.writeString(out, 4, email);
		SafeParcelWriter.writeString(out, 5, displayName);
		SafeParcelWriter.writeParcelable(out, 6, photoUri, flags);
		SafeParcelWriter.writeString(out, 7, serverAuthCode);
		SafeParcelWriter.writeLong(out, 8, expirationTimeSeconds);
		SafeParcelWriter.writeString(out, 9, obfuscatedIdentifier);
		SafeParcelWriter.writeTypedList(out, 10, grantedScopes);
		SafeParcelWriter.writeString(out, 11, familyName);
		SafeParcelWriter.writeString(out, 12, givenName);
		SafeParcelWriter.finishObjectHeader(out, start);
	}
}
