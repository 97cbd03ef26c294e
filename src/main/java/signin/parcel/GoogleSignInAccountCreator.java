/*
 * Rebuilds a GoogleSignInAccount from a parcel written as a sequence of tagged fields. The outer
 * header gives the end position, and each field header carries an id that selects which value to
 * read. Fields that are not present keep null or zero. The values then go to the account
 * constructor in its own argument order.
 */
package signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.ParcelReader;

/**
 * Parcel creator for GoogleSignInAccount.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator<GoogleSignInAccount> {
  @Override
  public final GoogleSignInAccount createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateHeader(parcel);

    int versionCode = 0;
    String id = null;
    String idToken = null;
    String email = null;
    String displayName = null;
    Uri photoUri = null;
    String serverAuthCode = null;
    long expirationTimeSeconds = 0;
    String familyName = null;
    String givenName = null;
    ArrayList<Scope> grantedScopes = null;
    String obfuscatedIdentifier = null;

    // Reads one field after another until the end offset from validateHeader is reached.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          versionCode = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          id = ParcelReader.readString(parcel, header);
          break;
        case 3:
          idToken = ParcelReader.readString(parcel, header);
          break;
        case 4:
          email = ParcelReader.readString(parcel, header);
          break;
        case 5:
          displayName = ParcelReader.readString(parcel, header);
          break;
        case 6:
          photoUri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
          break;
        case 7:
          serverAuthCode = ParcelReader.readString(parcel, header);
          break;
        case 8:
          expirationTimeSeconds = ParcelReader.readLong(parcel, header);
          break;
        case 9:
          obfuscatedIdentifier = ParcelReader.readString(parcel, header);
          break;
        case 10:
          grantedScopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
          break;
        case 11:
          familyName = ParcelReader.readString(parcel, header);
          break;
        case 12:
          givenName = ParcelReader.readString(parcel, header);
          break;
        default:
          // Unknown ids are skipped by their length, so a parcel carrying extra fields can still
          // be read.
          ParcelReader.skipField(parcel, header);
          break;
      }
    }

    // Confirms that the read position matches the end offset before building the object.
    ParcelReader.ensureAtEnd(parcel, end);
    return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUri,
        serverAuthCode, expirationTimeSeconds, obfuscatedIdentifier, grantedScopes, familyName,
        givenName);
  }

  @Override
  public final GoogleSignInAccount[] newArray(int size) {
    // Required by Parcelable.Creator for arrays. The entries start as null.
    return new GoogleSignInAccount[size];
  }
}
