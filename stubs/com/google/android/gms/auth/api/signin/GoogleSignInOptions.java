// Stand-in for Google Play services' GoogleSignInOptions, which no reachable registry serves: writes fields 1-10 as GoogleSignInOptionsCreator reads them.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import signin.parcel.GoogleSignInOptionsCreator;

/**
 * Unlike the library's GoogleSignInOptions, which is built with GoogleSignInOptions.Builder and
 * read through getters such as getScopes, this stub has neither. It takes every value in a public
 * constructor and exposes them as final public fields.
 */
public class GoogleSignInOptions implements Parcelable {

	public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new GoogleSignInOptionsCreator();

	public final int versionCode;
	public final ArrayList<Scope> scopes;
	public final Account account;
	public final boolean forceCodeForRefreshToken, serverAuthRequested, idTokenRequested;
	public final String serverClientId, hostedDomain;
	public final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
	public final String logSessionId;

	public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account, boolean forceCodeForRefreshToken,
			boolean serverAuthRequested, boolean idTokenRequested, String serverClientId, String hostedDomain,
			ArrayList<GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
		this.versionCode = versionCode;
		this.scopes = scopes;
		this.account = account;
		this.forceCodeForRefreshToken = forceCodeForRefreshToken;
		this.serverAuthRequested = serverAuthRequested;
		this.idTokenRequested = idTokenRequested;
		this.serverClientId = serverClientId;
		this.hostedDomain = hostedDomain;
		this.extensions = extensions;
		this.logSessionId = logSessionId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		int start = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeInt(out, 1, versionCode);
		SafeParcelWriter.writeTypedList(out, 2, scopes);
		SafeParcelWriter.writeParcelable(out, 3, account, flags);
		SafeParcelWriter.writeBoolean(out, 4, forceCodeForRefreshToken);
		SafeParcelWriter.writeBoolean(out, 5, serverAuthRequested);
		SafeParcelWriter.writeBoolean(out, 6, idTokenRequested);
		SafeParcelWriter.writeString(out, 7, serverClientId);
		SafeParcelWriter.writeString(out, 8, hostedDomain);
		SafeParcelWriter.writeTypedList(out, 9, extensions);
		SafeParcelWriter.writeString(out, 10, logSessionId);
		SafeParcelWriter.finishObjectHeader(out, start);
	}
}
