/*
 * Converts Serializable objects to and from byte arrays with Java object streams. Errors are
 * logged, not thrown. In that case deserialize returns null, as it also does for a result that is
 * not Serializable, and serialize returns an empty array.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class SerializationUtils {

    public static Serializable deserialize(byte[] bytes) {
        Object obj = null;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            obj = objectInputStream.readObject();

            byteArrayInputStream.close();
            objectInputStream.close();
        } catch (Exception e) {
            Log.e("SerializationUtils", "deserialize exception = " + e.getMessage());
            e.printStackTrace();
        }

        return (obj instanceof Serializable) ? (Serializable) obj : null;
    }

    public static byte[] serialize(Serializable serializable) {
        byte[] bytes = new byte[0];
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(serializable);
            bytes = byteArrayOutputStream.toByteArray();

            byteArrayOutputStream.close();
            objectOutputStream.close();
        } catch (Exception e) {
            Log.e("SerializationUtils", "serialize exception = " + e.getMessage());
            e.printStackTrace();
        }

        return bytes;
    }

    public static <T> byte[] serializeList(List<T> list) {
        // toArray yields an Object[], so the bytes deserialize back to an array, not a List. Any
        // element that is not Serializable makes writeObject fail, and the result is the empty
        // array.
        return serialize((Serializable) list.toArray());
    }
}
