package android.support.v4.g;

import android.support.v4.util.LongSparseArray;

/** Stand-in for the support library's obfuscated long-keyed sparse array: hands on to LongSparseArray. */
public class h {
    private final LongSparseArray<Object> array;

    public h() {
        this(new LongSparseArray<Object>());
    }

    private h(LongSparseArray<Object> array) {
        this.array = array;
    }

    /** Gets the value for the key, or the default. */
    public Object a(long key, Object defaultValue) {
        return this.array.get(key, defaultValue);
    }

    /** Puts the value for the key. */
    public void c(long key, Object value) {
        this.array.put(key, value);
    }

    /** Returns a copy. */
    public h a() {
        return new h(this.array.clone());
    }
}
