/*
 * Writes fields into an Android Parcel in a tagged layout. Each field header is an int with the
 * field id in the low 16 bits and the size in the high 16 bits, or the high bits all set and the
 * size in the following int. Variable-size values write a placeholder, then the payload, then seek
 * back to fill in the byte count. A null value writes a zero-size header only when allowNull is
 * set; otherwise the field is left out entirely.
 */
package app.parcel.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {


    /**
     * The returned position must be passed to the matching endObject after all fields are written.
     * Nested objects work because each pair fills only its own placeholder.
     */
    public static int beginObject(Parcel dest) {
        return writeObjectHeader(dest, 20293);
    }


    public static void endObject(Parcel dest, int start) {
        writeObjectSize(dest, start);
    }


    public static void writeBoolean(Parcel dest, int id, boolean value) {
        writeFieldHeader(dest, id, 4);
        // A boolean takes 4 bytes: 1 for true, 0 for false.
        dest.writeInt(!value ? 0 : 1);
    }


    /**
     * The length of a bundle is not known beforehand, so it uses the placeholder header and fills
     * in the size afterwards.
     */
    public static void writeBundle(Parcel dest, int id, Bundle value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            int start = writeObjectHeader(dest, id);
            dest.writeBundle(value);
            writeObjectSize(dest, start);
        }
    }


    public static void writeBoolean(Parcel dest, int id, Boolean value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            writeFieldHeader(dest, id, 4);
            dest.writeInt(!value ? 0 : 1);
        }
    }


    public static void writeFloat(Parcel dest, int id, float value) {
        writeFieldHeader(dest, id, 4);
        dest.writeFloat(value);
    }


    public static void writeFloat(Parcel dest, int id, Float value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            writeFieldHeader(dest, id, 4);
            dest.writeFloat(value);
        }
    }


    public static void writeBinder(Parcel dest, int id, IBinder value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            int start = writeObjectHeader(dest, id);
            dest.writeStrongBinder(value);
            writeObjectSize(dest, start);
        }
    }


    public static void writeInt(Parcel dest, int id, int value) {
        writeFieldHeader(dest, id, 4);
        dest.writeInt(value);
    }


    public static void writeLong(Parcel dest, int id, long value) {
        writeFieldHeader(dest, id, 8);
        dest.writeLong(value);
    }


    public static void writeLong(Parcel dest, int id, Long value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            writeFieldHeader(dest, id, 8);
            dest.writeLong(value);
        }
    }


    public static void writeDouble(Parcel dest, int id, Double value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            writeFieldHeader(dest, id, 8);
            dest.writeDouble(value);
        }
    }


    /**
     * Writes the element count, then for each element either 0 for null or a size-prefixed block.
     * The whole array sits inside one object header, whose total size is filled in at the end.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel dest, int id, T[] items,
                                                                   int flag, boolean allowNull) {
        if (items == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            int start = writeObjectHeader(dest, id);
            int length = items.length;
            dest.writeInt(length);
            for (int i = 0; i < length; ++i) {
                T item = items[i];
                if (item == null) {
                    dest.writeInt(0);
                } else {
                    writeParcelableBlock(dest, item, flag);
                }
            }
            writeObjectSize(dest, start);
        }
    }


    /**
     * Same layout as writeParcelableArray, but each element's writeToParcel always gets flag 0.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel dest, int id,
                                                                  List<T> items, boolean allowNull) {
        if (items == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            int start = writeObjectHeader(dest, id);
            int length = items.size();
            dest.writeInt(length);
            for (int i = 0; i < length; ++i) {
                T item = items.get(i);
                if (item == null) {
                    dest.writeInt(0);
                } else {
                    writeParcelableBlock(dest, item, 0);
                }
            }
            writeObjectSize(dest, start);
        }
    }


    public static void writeString(Parcel dest, int id, String value, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            int start = writeObjectHeader(dest, id);
            dest.writeString(value);
            writeObjectSize(dest, start);
        }
    }


    public static void writeParcelable(Parcel dest, int id, Parcelable value,
                                       int flag, boolean allowNull) {
        if (value == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            int start = writeObjectHeader(dest, id);
            value.writeToParcel(dest, flag);
            writeObjectSize(dest, start);
        }
    }


    public static void writeStringList(Parcel dest, int id, List<String> items,
                                       boolean allowNull) {
        if (items == null) {
            if (allowNull) {
                writeFieldHeader(dest, id, 0);
            }
        } else {
            int start = writeObjectHeader(dest, id);
            dest.writeStringList(items);
            writeObjectSize(dest, start);
        }
    }


    // Writes the id with an extended-size marker and a size placeholder; returns the payload start.
    private static int writeObjectHeader(Parcel dest, int id) {
        // -65536 is 0xFFFF0000, so the OR sets the high 16 bits and keeps the id in the low 16. Id
        // bits above 16 are lost. Example: id 3 becomes 0xFFFF0003.
        dest.writeInt(id | -65536);
        dest.writeInt(0);
        // Points just past the placeholder; writeObjectSize steps back 4 bytes from here to fill
        // it in.
        return dest.dataPosition();
    }


    // Writes a presence flag, then the item, then patches the flag slot with the item's byte size.
    private static <T extends Parcelable> void writeParcelableBlock(Parcel dest, T value, int flag) {
        // Example: a 12-byte item at position 100 writes 1 at 100, its data from 104 to 116, then
        // overwrites position 100 with 12. A null element writes 0 in that slot instead.
        int start = dest.dataPosition();
        dest.writeInt(1);
        int startData = dest.dataPosition();
        value.writeToParcel(dest, flag);
        int end = dest.dataPosition();
        dest.setDataPosition(start);
        dest.writeInt(end - startData);
        dest.setDataPosition(end);
    }


    // Fills in the size placeholder left by writeObjectHeader.
    private static void writeObjectSize(Parcel dest, int start) {
        int end = dest.dataPosition();
        // The placeholder sits 4 bytes before start. Example: header at 40, placeholder at 44,
        // start 48, payload ending at 80: 32 is written at 44, and the position goes back to 80.
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }


    // Small sizes are packed into the upper 16 bits of the id; larger ones follow as a separate int.
    private static void writeFieldHeader(Parcel dest, int id, int value) {
        // Example: id 5 with size 4 gives 0x00040005 in one int; size 70000 gives 0xFFFF0005
        // followed by 70000. Size 65535 also uses the two-int form, because 0xFFFF in the high
        // bits is the extended marker.
        if (value >= 65535) {
            dest.writeInt(id | -65536);
            dest.writeInt(value);
        } else {
            dest.writeInt(id | (value << 16));
        }
    }

}
