/*
 * Declares a type that writes itself to a data stream and reads itself back from one.
 */
package serial;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public interface StreamSerializable {
    void writeTo(DataOutputStream dataOutputStream) throws Exception;

    void readFrom(DataInputStream dataInputStream) throws Exception;
}
