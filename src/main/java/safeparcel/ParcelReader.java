package safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the safe-parcel layout: an object header (id 0x4F45) holding the object's size, then
 * fields, each led by a header int {@code size << 16 | id}; a size of 0xFFFF means the size
 * follows as its own int.
 */
public final class ParcelReader {

	public static final int OBJECT_HEADER = 0x4F45;

	/** Reads the object header and returns the position where this object's data ends. */
	public static int validateHeader(Parcel parcel) {
		int header = readHeader(parcel);
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		if (getFieldId(header) != OBJECT_HEADER) {
			throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
		}
		int end = start + size;
		if (end < start || end > parcel.dataSize()) {
			throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
		}
		return end;
	}

	public static int readHeader(Parcel parcel) {
		return parcel.readInt();
	}

	public static int getFieldId(int header) {
		return header & 0xFFFF;
	}

	public static int readSize(Parcel parcel, int header) {
		return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
	}

	public static int readInt(Parcel parcel, int header) {
		checkSize(parcel, header, 4);
		return parcel.readInt();
	}

	public static long readLong(Parcel parcel, int header) {
		checkSize(parcel, header, 8);
		return parcel.readLong();
	}

	public static boolean readBoolean(Parcel parcel, int header) {
		return readInt(parcel, header) != 0;
	}

	public static String readString(Parcel parcel, int header) {
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		if (size == 0) return null;
		String value = parcel.readString();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		if (size == 0) return null;
		T value = creator.createFromParcel(parcel);
		parcel.setDataPosition(start + size);
		return value;
	}

	public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int size = readSize(parcel, header);
		int start = parcel.dataPosition();
		if (size == 0) return null;
		ArrayList<T> value = parcel.createTypedArrayList(creator);
		parcel.setDataPosition(start + size);
		return value;
	}

	/** Jumps over a field of any id, by the size in its header. */
	public static void skipField(Parcel parcel, int header) {
		int size = readSize(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	public static void ensureAtEnd(Parcel parcel, int end) {
		if (parcel.dataPosition() != end) {
			throw new BadParcelableException("Overread allowed size end=" + end + " position=" + parcel.dataPosition());
		}
	}

	private static void checkSize(Parcel parcel, int header, int expected) {
		int size = readSize(parcel, header);
		if (size != expected) {
			throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
		}
	}
}
