package app.rx.schedulers;

import io.reactivex.internal.schedulers.q_2;

/**
 * Created once at class load and shared by every user of this holder.
 */
public abstract class SingleHolder {
    public static final q_2 scheduler = new q_2();
}
