package android.support.v7.c.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the support library's obfuscated drawable-container state (d's base): the children,
 * each with its state set.
 */
abstract class o extends Drawable.ConstantState {
    final List<Drawable> children;
    final List<int[]> stateSets;

    /** With a source state, its children and state sets are copied. */
    o(o orig, a_2 owner, Resources res) {
        if (orig != null) {
            this.children = new ArrayList<>(orig.children);
            this.stateSets = new ArrayList<>(orig.stateSets);
        } else {
            this.children = new ArrayList<>();
            this.stateSets = new ArrayList<>();
        }
    }

    /** Adds a child without a state set and returns its index. */
    int addChild(Drawable drawable) {
        return addStateSet(null, drawable);
    }

    /** Adds a child with its state set and returns its index. */
    int addStateSet(int[] stateSet, Drawable drawable) {
        this.children.add(drawable);
        this.stateSets.add(stateSet);
        return this.children.size() - 1;
    }

    /** The index of the child whose state set equals the given one, or -1. */
    int indexOfStateSet(int[] stateSet) {
        for (int i = 0; i < this.stateSets.size(); i++) {
            if (Arrays.equals(this.stateSets.get(i), stateSet)) {
                return i;
            }
        }
        return -1;
    }

    /** Mutate hook: subclasses stop sharing their tables here. */
    void mutate() {
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
