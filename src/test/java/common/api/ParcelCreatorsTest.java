/*
 * Tests that Parcelable types from the common API are written to a Parcel and read back by their
 * CREATOR objects, run under Robolectric so Android's Parcel and PendingIntent work on the JVM.
 * Most tests go through roundTrip, which writes, rewinds and reads. The other tests build a parcel
 * by hand with SafeParcelWriter to check three cases: the reader skips field ids it does not use,
 * refuses data that is cut short, and refuses a stream with no object header. Two tests check how
 * the exceptions format a status and a missing feature into their messages.
 */
package common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

	/**
	 * Writing leaves the data position at the end of the parcel, so it must be reset to 0 before
	 * the creator reads, or the creator would start past the data.
	 */
	public static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
		Parcel parcel = Parcel.obtain();
		value.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		return creator.createFromParcel(parcel);
	}

	@Test
	public void scopeIsReadBackByItsCreator() {
		Scope scope = roundTrip(new Scope(1, "https://example.org/auth/games"), Scope.CREATOR);
		assertEquals(1, scope.versionCode);
		assertEquals("https://example.org/auth/games", scope.getScopeUri());
	}

	@Test
	public void statusIsReadBackWithItsIntentAndConnectionResult() {
		PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("sign.in"), PendingIntent.FLAG_IMMUTABLE);
		Status status = roundTrip(new Status(4, "Sign in required", intent, new ConnectionResult(4, "no account")), Status.CREATOR);
		assertEquals(4, status.getStatusCode());
		assertEquals(intent, status.resolution);
		assertEquals("no account", status.connectionResult.errorMessage);
		// The exception message joins the status code and the status message with ": ", so code 4
		// and "Sign in required" give "4: Sign in required".
		assertEquals("4: Sign in required", new StatusException(status).getMessage());
	}

	@Test
	public void missingFeatureIsNamedInTheMessage() {
		assertEquals("Missing games (version 3)", new MissingFeatureException(new Feature("games", 3)).getMessage());
	}

	@Test
	public void unknownFieldsAreSkipped() {
		Parcel parcel = Parcel.obtain();
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeLong(parcel, 9, 77L);
		SafeParcelWriter.writeString(parcel, 2, "scope/a");
		// Scope's creator reads field 2 here, while fields 9 and 1000 are stepped over by their
		// sizes; since no field 1 is written, the version code keeps its default of 0.
		SafeParcelWriter.writeString(parcel, 1000, "from a newer writer");
		SafeParcelWriter.finishObjectHeader(parcel, start);
		parcel.setDataPosition(0);
		Scope scope = Scope.CREATOR.createFromParcel(parcel);
		assertEquals(0, scope.versionCode);
		assertEquals("scope/a", scope.getScopeUri());
	}

	@Test
	public void shortParcelIsRefused() {
		Parcel parcel = Parcel.obtain();
		new Status(8, "internal error", null, null).writeToParcel(parcel, 0);
		// Cutting the last 4 bytes leaves the object header claiming more data than the parcel
		// holds, and the creator throws instead of reading past the end.
		parcel.setDataSize(parcel.dataSize() - 4);
		parcel.setDataPosition(0);
		assertThrows(BadParcelableException.class, () -> Status.CREATOR.createFromParcel(parcel));
	}

	@Test
	public void notAnObjectIsRefused() {
		Parcel parcel = Parcel.obtain();
		// A bare int field has no object header in front of it, so the creator refuses the stream.
		SafeParcelWriter.writeInt(parcel, 1, 5);
		parcel.setDataPosition(0);
		assertThrows(BadParcelableException.class, () -> Scope.CREATOR.createFromParcel(parcel));
	}
}
