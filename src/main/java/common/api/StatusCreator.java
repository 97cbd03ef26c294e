package common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import safeparcel.ParcelReader;

public final class StatusCreator implements Parcelable.Creator {

	/**
	 * Creates a {@link Status} from a Parcel object.
	 *
	 * @param parcel - This is the incoming parcel object that will carry the data
	 * @return the Status read from the Parcel
	 */
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Returns where this object's data ends, and fields are read until the parcel position
		// reaches it.
		int start = ParcelReader.validateHeader(parcel);

		// Here will contains all the data read from the Parcel object
		int wvc = 0;
		// Each field absent from the parcel stays at its default: wvc 0, and a null message,
		// intent and connection result.
		String csMessage = null;
		PendingIntent csMessageAddon = null;
		ConnectionResult connRes = null;

		// Iterates the parcel object reading it's data
		while (parcel.dataPosition() < start) {
			int param = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(param)) {
				case 1:
					wvc = ParcelReader.readInt(parcel, param);
					break;
				case 2:
					csMessage = ParcelReader.readString(parcel, param);
					break;
				case 3:
					// Fields 3 and 4 are nested parcelables, each read with its own type's
					// CREATOR.
					csMessageAddon = ParcelReader.readParcelable(parcel, param, PendingIntent.CREATOR);
					break;
				case 4:
					connRes = ParcelReader.readParcelable(parcel, param, ConnectionResult.CREATOR);
					break;
				default:
					// Unknown field ids are skipped, so parcels with extra fields still read.
					ParcelReader.skipField(parcel, param);
			}
		}

		// Validates there wasn't any unexpected data within the parcel object
		ParcelReader.ensureAtEnd(parcel, start);

		// The instance of the Status
		return new Status(wvc, csMessage, csMessageAddon, connRes);
	}

	/**
	 * Returns an array of Status of the given size.
	 *
	 * @param size - The amount of elements the developer wants to add
	 * @return the new array
	 */
	@Override
	public final Object[] newArray(int size) {
		return new Status[size];
	}
}
