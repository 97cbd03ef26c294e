/*
 * Rebuilds a GoogleSignInOptions from a parcel of tagged fields. The outer header bounds the
 * object, each field id picks one of ten values, and anything absent stays null or false. The
 * collected scopes, account, flags, server client id, hosted domain, extensions and log session id
 * are then passed to the constructor.
 */
package signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.ParcelReader;

/**
 * Parcel creator for GoogleSignInOptions.
 */
public final class GoogleSignInOptionsCreator implements Parcelable.Creator<GoogleSignInOptions> {
  @Override
  public final GoogleSignInOptions createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateHeader(parcel);

    int versionCode = 0;
    ArrayList<Scope> scopes = null;
    Account account = null;
    boolean forceCodeForRefreshToken = false;
    boolean serverAuthRequested = false;
    boolean idTokenRequested = false;
    String serverClientId = null;
    String hostedDomain = null;
    ArrayList<GoogleSignInOptionsExtensionParcelable> extensions = null;
    String logSessionId = null;

    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      // Ids 4 to 6 are the three boolean flags: forcing a code for the refresh token, requesting
      // server auth, and requesting an ID token.
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          versionCode = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
          break;
        case 3:
          account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
          break;
        case 4:
          forceCodeForRefreshToken = ParcelReader.readBoolean(parcel, header);
          break;
        case 5:
          serverAuthRequested = ParcelReader.readBoolean(parcel, header);
          break;
        case 6:
          idTokenRequested = ParcelReader.readBoolean(parcel, header);
          break;
        case 7:
          serverClientId = ParcelReader.readString(parcel, header);
          break;
        case 8:
          hostedDomain = ParcelReader.readString(parcel, header);
          break;
        case 9:
          // Extensions are read as a typed list using their own parcel creator.
          extensions = ParcelReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
          break;
        case 10:
          logSessionId = ParcelReader.readString(parcel, header);
          break;
        default:
          // Unknown ids are skipped by their length, so extra fields do not stop the read.
          ParcelReader.skipField(parcel, header);
          break;
      }
    }

    // Confirms that the read position matches the end offset before building the object.
    ParcelReader.ensureAtEnd(parcel, end);
    return new GoogleSignInOptions(versionCode, scopes, account, forceCodeForRefreshToken,
        serverAuthRequested, idTokenRequested, serverClientId, hostedDomain, extensions,
        logSessionId);
  }

  @Override
  public final GoogleSignInOptions[] newArray(int size) {
    // Needed by Parcelable.Creator to allocate arrays. The entries start as null.
    return new GoogleSignInOptions[size];
  }
}
