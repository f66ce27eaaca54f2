package o5;

import com.google.gson.Gson;

public class JsonUtil {

    /**
     * Deserialize a JSON String into an object.
     *
     * @param <T>      The desired type.
     * @param jsonStr  The serialized input.
     * @param clazz    The Class associated with the type T.
     * @return         The object.
     */
    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        // Each call builds a new Gson with default settings; a null input string gives null back.
        return (new Gson()).fromJson(jsonStr, clazz);
    }
}
