// Stand-in for Google Play services' safe-parcel writer (no reachable registry serves it with the stand-ins below): writes the layout safeparcel.ParcelReader reads.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {

	/** A field header is one int, size << 16 | id; a long form (0xFFFF) is followed by an int size. */
	public static int beginObjectHeader(Parcel parcel) {
		return beginVariableData(parcel, 0x4F45);
	}

	public static void finishObjectHeader(Parcel parcel, int start) {
		finishVariableData(parcel, start);
	}

	public static void writeInt(Parcel parcel, int id, int value) {
		parcel.writeInt(4 << 16 | id);
		parcel.writeInt(value);
	}

	public static void writeLong(Parcel parcel, int id, long value) {
		parcel.writeInt(8 << 16 | id);
		parcel.writeLong(value);
	}

	public static void writeBoolean(Parcel parcel, int id, boolean value) {
		writeInt(parcel, id, value ? 1 : 0);
	}

	/** A null value writes no field, so the reader keeps its default. */
	public static void writeString(Parcel parcel, int id, String value) {
		if (value == null) return;
		int start = beginVariableData(parcel, id);
		parcel.writeString(value);
		finishVariableData(parcel, start);
	}

	public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
		if (value == null) return;
		int start = beginVariableData(parcel, id);
		value.writeToParcel(parcel, flags);
		finishVariableData(parcel, start);
	}

	/** Count, then per element 0 for null or its size and the element, as Parcel.createTypedArrayList reads. */
	public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value) {
		if (value == null) return;
		int start = beginVariableData(parcel, id);
		parcel.writeInt(value.size());
		for (T item : value) {
			if (item == null) {
				parcel.writeInt(0);
			} else {
				int itemStart = beginSize(parcel);
				item.writeToParcel(parcel, 0);
				finishVariableData(parcel, itemStart);
			}
		}
		finishVariableData(parcel, start);
	}

	private static int beginVariableData(Parcel parcel, int id) {
		parcel.writeInt(0xFFFF0000 | id);
		return beginSize(parcel);
	}

	private static int beginSize(Parcel parcel) {
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	/** Back-patches the size int just before start. */
	private static void finishVariableData(Parcel parcel, int start) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}
}
