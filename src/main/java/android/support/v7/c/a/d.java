/*
 * Maps (from, to) state-id pairs to drawable child indexes and keeps an id for each state-set
 * index, on top of what it inherits from o. addTransition packs each pair into one long key, and
 * the value stored under it holds the child index in its low 32 bits with flag bits above. The
 * lookup methods read that value back. A copy built from another instance shares both tables until
 * mutate clones them.
 */
package android.support.v7.c.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.SparseArrayCompat;
import android.util.StateSet;

class d extends o {
    LongSparseArray<Long> transitions;
    SparseArrayCompat<Integer> stateIds;

    d(d orig, a_2 owner, Resources res) {
        super(orig, owner, res);
        if (orig != null) {
            this.transitions = orig.transitions;
            this.stateIds = orig.stateIds;
        } else {
            this.transitions = new LongSparseArray<>();
            this.stateIds = new SparseArrayCompat<>();
        }

    }

    // Packs a (from, to) pair of ids into a single transition key.
    private static long transitionKey(int from, int to) {
        // from fills the high 32 bits and to the low 32, so transitionKey(1, 2) == 0x0000000100000002L.
        return (long)from << 32 | (long)to;
    }

    int stateIdAt(int stateIndex) {
        // A negative index, or an index with no recorded id, yields 0.
        return stateIndex >= 0 ? this.stateIds.get(stateIndex, 0) : 0;
    }

    int indexOfTransition(int from, int to) {
        // The cast to int keeps only the low 32 bits and drops the flags, so a stored 0x200000003L
        // returns 3. A missing pair returns -1 from the default -1L.
        return (int) this.transitions.get(transitionKey(from, to), -1L).longValue();
    }

    int addTransition(int from, int to, Drawable drawable, boolean reversible) {
        int index = super.addChild(drawable);
        long key = transitionKey(from, to);
        long flags;
        if (reversible) {
            // 8589934592L is 1L << 33 and 4294967296L is 1L << 32. For addTransition(1, 2,
            // drawable, true) at child index 3, key (1, 2) stores 0x200000003L and key (2, 1)
            // stores 0x300000003L.
            flags = 8589934592L;
        } else {
            flags = 0L;
        }

        this.transitions.put(key, flags | (long)index);
        if (reversible) {
            // The reverse direction is stored with the "reversed" bit set.
            key = transitionKey(to, from);
            this.transitions.put(key, flags | 4294967296L | (long)index);
        }

        return index;
    }

    int indexOfState(int[] stateSet) {
        int index = super.indexOfStateSet(stateSet);
        int result = index;
        if (index < 0) {
            // When no state set matches (a negative index), the lookup is repeated with
            // StateSet.WILD_CARD and that result is returned as is.
            result = super.indexOfStateSet(StateSet.WILD_CARD);
        }

        return result;
    }

    int addStateSet(int[] stateSet, Drawable drawable, int id) {
        int index = super.addStateSet(stateSet, drawable);
        this.stateIds.put(index, id);
        return index;
    }

    @Override
    void mutate() {
        this.transitions = this.transitions.clone();
        this.stateIds = this.stateIds.clone();
    }

    boolean isTransitionReversed(int from, int to) {
        boolean reversed;
        if ((this.transitions.get(transitionKey(from, to), -1L).longValue() & 4294967296L) != 0L) {
            reversed = true;
        } else {
            reversed = false;
        }

        return reversed;
    }

    boolean isTransitionReversible(int from, int to) {
        boolean reversible;
        if ((this.transitions.get(transitionKey(from, to), -1L).longValue() & 8589934592L) != 0L) {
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
