package app.rx.schedulers;

import io.reactivex.internal.schedulers.p_2;

/**
 * Created once at class load and shared by every user of this holder.
 */
public abstract class ThreadPoolHolder {
    public static final p_2 scheduler = new p_2();
}
