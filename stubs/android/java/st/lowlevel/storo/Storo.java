// Small stand-in for the Storo cache library, written for this build (not the library's code).
package st.lowlevel.storo;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

public final class Storo {
    private static final Gson GSON = new Gson();
    private static final Map<String, JsonElement> MEMORY = new HashMap<>();
    private static File dir;

    private Storo() {
    }

    public static synchronized void init(Context context) {
        dir = new File(context.getApplicationContext().getFilesDir(), "storo");
        dir.mkdirs();
        MEMORY.clear();
    }

    /**
     * Put takes no expiry, so a stored value stays until delete, unlike Storo, whose put builder
     * can also set an expiry time before execute.
     */
    public static <T> Put put(String key, T value) {
        return new Put(key, value);
    }

    public static <T> Get<T> get(String key, Class<T> type) {
        return new Get<>(key, type);
    }

    public static synchronized boolean contains(String key) {
        return load(key) != null;
    }

    public static synchronized boolean delete(String key) {
        MEMORY.remove(key);
        return file(key).delete();
    }

    private static File file(String key) {
        if (dir == null) throw new IllegalStateException("Storo.init(Context) was not called");
        return new File(dir, key + ".json");
    }

    private static JsonElement load(String key) {
        File f = file(key);
        if (MEMORY.containsKey(key)) return MEMORY.get(key);
        if (!f.exists()) return null;
        try (Reader r = new InputStreamReader(new FileInputStream(f), "UTF-8")) {
            JsonElement e = JsonParser.parseReader(r);
            MEMORY.put(key, e);
            return e;
        } catch (Exception e) {
            return null;
        }
    }

    public static final class Put {
        private final String key;
        private final Object value;

        Put(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public Boolean execute() {
            synchronized (Storo.class) {
                JsonElement e = GSON.toJsonTree(value);
                try (Writer w = new OutputStreamWriter(new FileOutputStream(file(key)), "UTF-8")) {
                    GSON.toJson(e, w);
                } catch (Exception ex) {
                    MEMORY.remove(key);
                    return false;
                }
                MEMORY.put(key, e);
                return true;
            }
        }
    }

    public static final class Get<T> {
        private final String key;
        private final Class<T> type;

        Get(String key, Class<T> type) {
            this.key = key;
            this.type = type;
        }

        public T execute() {
            synchronized (Storo.class) {
                JsonElement e = load(key);
                return e == null ? null : GSON.fromJson(e, type);
            }
        }
    }
}
