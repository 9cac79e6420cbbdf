package android.support.v4.g;

import android.support.v4.util.SparseArrayCompat;

/** Stand-in for the support library's obfuscated int-keyed sparse array: hands on to SparseArrayCompat. */
public class w {
    private final SparseArrayCompat<Object> array;

    public w() {
        this(new SparseArrayCompat<Object>());
    }

    private w(SparseArrayCompat<Object> array) {
        this.array = array;
    }

    /** Gets the value for the key, or the default. */
    public Object a(int key, Object defaultValue) {
        return this.array.get(key, defaultValue);
    }

    /** Puts the value for the key. */
    public void b(int key, Object value) {
        this.array.put(key, value);
    }

    /** Returns a copy. */
    public w a() {
        return new w(this.array.clone());
    }
}
