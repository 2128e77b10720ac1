/*
 * Rebuilds a ParcelPayload from a parcel of tagged fields. It reads the header to find the end
 * offset, then loops over field headers and dispatches on ids 1 to 5, skipping unknown ids.
 * Finally it checks that the position lands exactly on the end.
 */
package ads.component;

import android.os.Parcel;
import android.os.Parcelable;

public final class FieldsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = q6.ParcelReader.readHeader(parcel);
        String firstString = null;
        String secondString = null;
        int firstInt = 0;
        int secondInt = 0;
        // Fields absent from the parcel keep these defaults, null or 0.
        int thirdInt = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the id.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                q6.ParcelReader.skipField(parcel, header);
                            } else {
                                thirdInt = q6.ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            secondString = q6.ParcelReader.readString(parcel, header);
                        }
                    } else {
                        firstString = q6.ParcelReader.readString(parcel, header);
                    }
                } else {
                    secondInt = q6.ParcelReader.readInt(parcel, header);
                }
            } else {
                firstInt = q6.ParcelReader.readInt(parcel, header);
            }
        }

        q6.ParcelReader.ensureAtEnd(parcel, end);
        // The argument order is ids 1, 2, 5, 3, 4, not the order of the ids.
        return new ParcelPayload(firstInt, secondInt, thirdInt, firstString, secondString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelPayload[size];
    }
}
