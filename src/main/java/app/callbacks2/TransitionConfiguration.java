/*
 * Immutable value holding four animation resource ids for a screen transition: one for entering,
 * one for exiting, and two for going back. Equality, hashing and the text form all use the same
 * four fields in the same order, so equal values always hash alike.
 */
package app.callbacks2;

import com.qmuiteam.qmui.arch.R$animator;

public final class TransitionConfiguration {
    /**
     * Shared default built from the library's slide animators: slide in right and out left on
     * enter, slide in left and out right on pop.
     */
    public static final TransitionConfiguration DEFAULT =
            new TransitionConfiguration(
                    R$animator.slide_in_right,
                    R$animator.slide_out_left,
                    R$animator.slide_in_left,
                    R$animator.slide_out_right);
    public final int enterAnim;
    public final int exitAnim;
    public final int popEnterAnim;
    public final int popExitAnim;

    public TransitionConfiguration(int enter, int exit, int popEnter, int popExit) {
        this.enterAnim = enter;
        this.exitAnim = exit;
        this.popEnterAnim = popEnter;
        this.popExitAnim = popExit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also rejects null, since instanceof is false for it.
        if (!(other instanceof TransitionConfiguration)) {
            return false;
        }
        TransitionConfiguration that = (TransitionConfiguration) other;
        int i = that.enterAnim;
        if (this.enterAnim != i) {
            return false;
        }
        if (this.exitAnim != that.exitAnim) {
            return false;
        }
        if (this.popEnterAnim != that.popEnterAnim) {
            return false;
        }
        return this.popExitAnim == that.popExitAnim;
    }

    @Override
    public final int hashCode() {
        // Folds enterAnim, then exitAnim, popEnterAnim and popExitAnim, passing 31 at each step,
        // so every field that equals compares also feeds the hash.
        int iHashCode =
                androidx.compose.foundation.a_2.b(this.exitAnim, Integer.hashCode(this.enterAnim) * 31, 31);
        return Integer.hashCode(this.popExitAnim)
                + androidx.compose.foundation.a_2.b(this.popEnterAnim, iHashCode, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransitionConfiguration(enter=");
        sb.append(this.enterAnim);
        sb.append(", exit=");
        sb.append(this.exitAnim);
        sb.append(", popEnter=");
        sb.append(this.popEnterAnim);
        sb.append(", popExit=");
        return android.support.v4.media.f_2.o(sb, this.popExitAnim, ')');
    }
}
