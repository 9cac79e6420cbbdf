package android.support.v7.c.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.g.w;
import android.util.StateSet;

/**
 * Transition and state-id tables on top of the inherited drawable list. Transition keys pack a
 * (from, to) id pair, and values pack a child index with two flag bits.
 */
class d extends o {
    android.support.v4.g.h a;
    w b;

    /**
     * With a source state, both tables are shared by reference rather than rebuilt.
     */
    d(d orig, a_2 owner, Resources res) {
        super(orig, owner, res);
        if (orig != null) {
            this.a = orig.a;
            this.b = orig.b;
        } else {
            this.a = new android.support.v4.g.h();
            this.b = new w();
        }

    }

    // Packs a (from, to) pair of ids into a single transition key.
    private static long f(int from, int to) {
        // from fills the high 32 bits and to the low 32, so f(1, 2) == 0x0000000100000002L.
        return (long)from << 32 | (long)to;
    }

    int a(int stateIndex) {
        // A negative index, or an index with no recorded id, gives 0.
        return stateIndex >= 0 ? (Integer)this.b.a(stateIndex, Integer.valueOf(0)) : 0;
    }

    int a(int from, int to) {
        // An unknown pair gives -1. The int cast keeps only the low 32 bits, dropping flags:
        // 0x300000005L becomes 5.
        return (int) ((Long)this.a.a(f(from, to), Long.valueOf(-1L))).longValue();
    }

    int a(int from, int to, Drawable drawable, boolean reversible) {
        int index = super.a(drawable);
        long key = f(from, to);
        long flags;
        if (reversible) {
            // Bit 33 (1L << 33) marks a transition as reversible. Bit 32 marks the stored
            // direction as reversed.
            flags = 8589934592L;
        } else {
            flags = 0L;
        }

        // The child index sits in the low 32 bits, below both flag bits.
        this.a.c(key, flags | (long)index);
        if (reversible) {
            // The reverse direction is stored with the "reversed" bit set.
            key = f(to, from);
            this.a.c(key, flags | 4294967296L | (long)index);
        }

        return index;
    }

    int a(int[] stateSet) {
        int index = super.b(stateSet);
        int result = index;
        // With no exact match, fall back to the wildcard entry. This can still be negative if none
        // exists.
        if (index < 0) {
            result = super.b(StateSet.WILD_CARD);
        }

        return result;
    }

    int a(int[] stateSet, Drawable drawable, int id) {
        int index = super.a(stateSet, drawable);
        this.b.b(index, id);
        return index;
    }

    @Override
    void a() {
        this.a = this.a.a();
        this.b = this.b.a();
    }

    boolean b(int from, int to) {
        boolean reversed;
        if ((((Long)this.a.a(f(from, to), Long.valueOf(-1L))).longValue() & 4294967296L) != 0L) {
            reversed = true;
        } else {
            reversed = false;
        }

        return reversed;
    }

    boolean c(int from, int to) {
        boolean reversible;
        if ((((Long)this.a.a(f(from, to), Long.valueOf(-1L))).longValue() & 8589934592L) != 0L) {
            reversible = true;
        } else {
            reversible = false;
        }

        return reversible;
    }

    @Override
    public Drawable newDrawable() {
        return new a_2(this, (Resources)null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new a_2(this, res);
    }
}
