package app.rx.schedulers;

import io.reactivex.internal.schedulers.z_2;

/**
 * Created once at class load and shared by every user of this holder.
 */
public abstract class NewThreadHolder {
    public static final z_2 scheduler = new z_2();
}
