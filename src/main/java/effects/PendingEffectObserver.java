package effects;

import androidx.compose.material3.m3_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import sink.EffectSink;

/**
 * Buffers effects for a fragment and delivers them to the target when its lifecycle starts.
 */
public final class PendingEffectObserver implements LifecycleEventObserver {

    public final EffectSink target;
    public final Lifecycle lifecycle;

    /**
     * Buffered queue of pending requests waiting to be delivered once the
     * lifecycle reaches ON_START.
     */
    public ArrayList pendingEvents = null;

    /**
     * The first type argument of the generic superclass of the class in [EffectSink]'s
     * hierarchy that directly extends [PointsUtils], or null if it could not be determined.
     */
    public final Class argumentType;

    public PendingEffectObserver(EffectSink target, Lifecycle lifecycle) {
        this.target = target;
        this.lifecycle = lifecycle;
        // addObserver replays events up to the current state at once. pendingEvents is still null
        // at that point, so an early ON_START delivers nothing.
        this.lifecycle.addObserver(this);
        Class type = null;
        try {
            // The walk starts from EffectSink itself, not from target's runtime class, so
            // argumentType is the same for every instance.
            Class<?> clazz = EffectSink.class;
            Class<?> handlerClass = null;
            // Stops at the first class whose direct superclass is PointsUtils, or after Object
            // when there is none.
            while (clazz != null) {
                if (clazz.getSuperclass() == PointsUtils.class) {
                    handlerClass = clazz;
                    break;
                }
                clazz = clazz.getSuperclass();
            }
            if (handlerClass != null) {
                Type superType = handlerClass.getGenericSuperclass();
                if (superType instanceof ParameterizedType) {
                    Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                    // Type variables and parameterized arguments are not a Class, so argumentType
                    // stays null for them.
                    if (args.length > 0 && args[0] instanceof Class) {
                        type = (Class<?>) args[0];
                    }
                }
            }
        } catch (Throwable t) {
        }
        this.argumentType = type;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            if (pendingEvents == null || pendingEvents.isEmpty()) return;
            // The buffer is cleared before delivery, so a second ON_START never delivers the same
            // batch again.
            var pending = pendingEvents;
            pendingEvents = null;

            // Exactly one onEffect call is made per ON_START, whatever the buffer size.
            if (pending.size() == 1) {
                target.onEffect((PendingRequest)pending.get(0));
            } else {
                target.onEffect((PendingRequest)m3_2.h(pending, 1));
            }
        }
        else if (event == Lifecycle.Event.ON_DESTROY) {
            // Stop observing this PendingEffectObserver.
            lifecycle.removeObserver(this);
            // Requests still buffered at destroy are discarded.
            pendingEvents = null;
        }
    }
}
