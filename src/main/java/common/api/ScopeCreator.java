package common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import safeparcel.ParcelReader;

public final class ScopeCreator implements Parcelable.Creator {

	/**
	 * Creates a {@link Scope} from a Parcel object.
	 *
	 * @param parcel - This is the incoming parcel object that will carry the data
	 * @return the Scope read from the Parcel
	 */
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Returns where this object's data ends, and the loop reads fields until the parcel
		// reaches that position.
		int start = ParcelReader.validateHeader(parcel);

		// Here will contains all the data read from the Parcel object
		String scopeUri = null;
		// A field absent from the parcel keeps its default here: version 0 and a null URI.
		int versionCode = 0;

		// Iterates the parcel object reading it's data
		while (parcel.dataPosition() < start) {
			int param = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(param)) {
				case 1:
					versionCode = ParcelReader.readInt(parcel, param);
					break;
				case 2:
					scopeUri = ParcelReader.readString(parcel, param);
					break;
				default:
					// Unknown field ids are skipped, so a parcel that carries extra fields still
					// reads.
					ParcelReader.skipField(parcel, param);
					break;
			}
		}

		// Validates there wasn't any unexpected data within the parcel object
		ParcelReader.ensureAtEnd(parcel, start);

		// The instance of the Scope
		return new Scope(versionCode, scopeUri);
	}

	/**
	 * Returns an array of Scope of the given size.
	 *
	 * @param size - The amount of elements the developer wants to add
	 * @return the new array
	 */
	@Override
	public final Object[] newArray(int size) {
		return new Scope[size];
	}
}
