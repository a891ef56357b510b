/*
 * Runs keyframe property animations on a Looper thread. setValues registers the
 * PropertyValuesHolders; start resets the run state, adds the animator to the shared active list,
 * calls the subclass initialize hook, renders one frame at once and then posts to a per-thread
 * AnimationHandler. Each animateFrame call turns elapsed time into a fraction, interpolates every
 * holder's keyframes, and only then writes all the values to the EditText target. reverse, cancel
 * and endAnimation work on the same timing fields and shared lists.
 */
package app.animation;

import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.bugsnag.android.m_2;

import app.properties.ViewPropertySetter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Base animator that computes animated values from {@link PropertyValuesHolder}s and applies
 * them to the target on the current looper thread.
 */
public abstract class PropertyAnimator extends Animator {
    /**
     * One AnimationHandler per thread; start creates it on first use and caches it here.
     */
    public static final ThreadLocal handlerLocal = new ThreadLocal<>();
    /**
     * Shared registries read through get() as ArrayLists: start adds to the active one, and
     * endAnimation removes this animator from the pending, active and starting ones.
     */
    public static final m_2 pendingAnimations;
    public static final m_2 activeAnimations;
    public static final m_2 startingAnimations;
    public static final m_2 cancelledAnimations;
    public static final m_2 finishedAnimations;
    public static final long frameDelay = 10;
    public static final AccelerateDecelerateInterpolator defaultInterpolator;
    /**
     * Maps property name to holder and is rebuilt by setValues; a repeated name keeps only the
     * last holder in the map, while valuesHolders keeps all of them.
     */
    public HashMap valuesByName;
    public boolean initialized;
    public boolean started;
    /**
     * True from the end of start until endAnimation; endAnimation and cancel only look at
     * listeners while it is set.
     */
    public boolean running;
    /**
     * Zero or more ends the run when the fraction reaches 1; a negative value keeps rolling into
     * new cycles until animateFrame has counted it up to 0.
     */
    public int repeatCount;
    /**
     * Milliseconds to skip into the animation on its first frame; a negative value means no seek,
     * and animateFrame sets it to -1 after using it.
     */
    public long seekTime;
    public PropertyValuesHolder[] valuesHolders;
    /**
     * When true, animateFrame mirrors the fraction, so values run from the last keyframe back to
     * the first.
     */
    public boolean reversing;
    public long lastFrameTime;
    public int playState;
    public long startTime;
    public AccelerateDecelerateInterpolator interpolator;
    /**
     * Length of one cycle in milliseconds; zero or less makes the first frame complete the run.
     */
    public long duration;
    public ArrayList updateListeners;

    static {
        pendingAnimations = new m_2(9);
        activeAnimations = new m_2(10);
        startingAnimations = new m_2(11);
        cancelledAnimations = new m_2(12);
        finishedAnimations = new m_2(13);
        defaultInterpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * Sets the {@link PropertyValuesHolder} objects to animate and indexes them by property name.
     *
     * @param values A set of PropertyValuesHolder objects whose values will be animated
     *               between over time.
     */
    public final void setValues(PropertyValuesHolder... values) {
        int numValues = values.length;
        valuesHolders = values;
        valuesByName = new HashMap(numValues);
        for (int i = 0; i < numValues; ++i) {
            PropertyValuesHolder valuesHolder = values[i];
            valuesByName.put(valuesHolder.propertyName, valuesHolder);
        }
        // New property/values/target should cause re-initialization prior to starting
        initialized = false;
    }

    /**
     * Advances the animation to the given frame time and applies the animated values to the target.
     *
     * @param frameTime The frame time in the {@link AnimationUtils#currentAnimationTimeMillis()} timebase.
     * @return whether the animation has reached its end
     */
    public final boolean animateFrame(long frameTime) {
        // playState: 0 = stopped, 1 = running, 2 = seeked
        if (playState == 0) {
            playState = 1;
            // For example, frameTime 1000 with seekTime 250 gives startTime 750, so playback
            // resumes 250 ms in; resetting seekTime to -1 makes the seek apply only once.
            if (seekTime < 0) {
                startTime = frameTime;
            } else {
                startTime = frameTime - seekTime;
                seekTime = -1;
            }
        }
        // Only the running and seeked states produce a frame; any other value returns false
        // without touching the target.
        switch (playState) {
            case 1:
            case 2:
                // For example, startTime 1000, frameTime 1150 and duration 300 give 0.5; the float
                // cast happens before the division, so the fraction is not truncated to 0.
                float fraction = duration > 0 ? (float) (frameTime - startTime)
                        / duration : 1f;
                boolean finished = false;
                if (fraction >= 1f) {
                    // A non-negative repeatCount ends the run here; clamping to 1 makes the last
                    // frame land exactly on the final keyframe.
                    if (repeatCount >= 0) {
                        finished = true;
                        fraction = Math.min(fraction, 1f);
                    } else {
                        // A negative repeat count keeps looping
                        if (listeners != null && !listeners.isEmpty()) {
                            listeners.get(0).getClass();
                            throw new ClassCastException();
                        }
                        // Rolls into the next cycle: with repeatCount -3 and fraction 1.2, the
                        // count becomes -2, the fraction 0.2 and startTime moves one duration
                        // later; after three roll-overs the count is 0 and the next overshoot
                        // finishes.
                        repeatCount += (int) fraction;
                        fraction = fraction % 1f;
                        startTime += duration;
                    }
                }
                // Because mirroring comes after the clamp, a reversed run finishes at fraction 0,
                // the first keyframe.
                if (reversing) {
                    fraction = 1 - fraction;
                }
                // The frame reads its interpolator, holders and target through TargetAnimator, so
                // any subclass of another type gets a ClassCastException here.
                TargetAnimator this2 = (TargetAnimator) this;
                float fraction2 = this2.interpolator.getInterpolation(fraction);
                int numValues = this2.valuesHolders.length;
                for (int i = 0; i < numValues; ++i) {
                    PropertyValuesHolder pvh = this2.valuesHolders[i];
                    KeyframeSet set = pvh.keyframeSet;
                    ArrayList keyframes = set.keyframes;
                    int numKeyframes = set.numKeyframes;
                    float value;
                    // Two-keyframe fast path: start, end and delta are cached on the first frame
                    // and are not read from the keyframes again while firstRun stays false.
                    if (numKeyframes == 2) {
                        if (set.firstRun) {
                            set.firstRun = false;
                            set.startValue = ((Keyframe) keyframes.get(0)).value;
                            set.endValue = ((Keyframe) keyframes.get(1)).value;
                            set.deltaValue = set.endValue - set.startValue;
                        }
                        TypeEvaluator evaluator = set.evaluator;
                        if (evaluator == null) {
                            // Linear blend; for example, start 10, end 30 and fraction 0.25 give
                            // 0.25 × 20 + 10 = 15.
                            value = (fraction2 * set.deltaValue) + set.startValue;
                        } else {
                            value = ((Number) evaluator.evaluate(fraction2,
                                    set.startValue, set.endValue)).floatValue();
                        }
                    } else {
                        // At or before 0 the first two keyframes bound the interval, even when
                        // intervalFraction falls to 0 or below.
                        if (fraction2 <= 0f) {
                            Keyframe prevKeyframe = (Keyframe) keyframes.get(0);
                            Keyframe nextKeyframe = (Keyframe) keyframes.get(1);
                            float prevValue = prevKeyframe.value;
                            float nextValue = nextKeyframe.value;
                            float prevFraction = prevKeyframe.fraction;
                            float intervalFraction = (fraction2 - prevFraction)
                                    / (nextKeyframe.fraction - prevFraction);
                            TypeEvaluator evaluator = set.evaluator;
                            if (evaluator == null) {
                                value = android.support.v4.media.f_2.b(nextValue, prevValue, intervalFraction, prevValue);
                            } else {
                                value = ((Number) evaluator.evaluate(intervalFraction,
                                        prevValue, nextValue)).floatValue();
                            }
                        } else if (fraction2 >= 1f) {
                            Keyframe prevKeyframe = (Keyframe) keyframes.get(numKeyframes - 2);
                            Keyframe nextKeyframe = (Keyframe) keyframes.get(numKeyframes - 1);
                            float prevValue = prevKeyframe.value;
                            float nextValue = nextKeyframe.value;
                            float prevFraction = prevKeyframe.fraction;
                            float intervalFraction = (fraction2 - prevFraction)
                                    / (nextKeyframe.fraction - prevFraction);
                            TypeEvaluator evaluator = set.evaluator;
                            if (evaluator == null) {
                                value = android.support.v4.media.f_2.b(nextValue, prevValue, intervalFraction, prevValue);
                            } else {
                                value = ((Number) evaluator.evaluate(intervalFraction,
                                        prevValue, nextValue)).floatValue();
                            }
                        } else {
                            // Finds the first keyframe whose fraction is greater than fraction2
                            // and blends within the interval before it. With keyframes at 0, 0.5
                            // and 1 and fraction2 0.75, the loop passes index 1 and stops at index
                            // 2, giving intervalFraction (0.75 − 0.5) / (1 − 0.5) = 0.5 between
                            // the last two values.
                            keyframeSearch:
                            {
                                Keyframe prevKeyframe = (Keyframe) keyframes.get(0);
                                Keyframe nextKeyframe;
                                float prevValue;
                                for (int index = 1; index < numKeyframes; ++index) {
                                    nextKeyframe = (Keyframe) keyframes.get(index);
                                    float nextKeyframeFraction;
                                    if (fraction2 < (nextKeyframeFraction = nextKeyframe.fraction)) {
                                        float intervalFraction = (fraction2 - prevKeyframe.fraction)
                                                / (nextKeyframeFraction - prevKeyframe.fraction);
                                        prevValue = prevKeyframe.value;
                                        float nextValue = nextKeyframe.value;
                                        TypeEvaluator evaluator = set.evaluator;
                                        if (evaluator == null) {
                                            value = android.support.v4.media.f_2.b(nextValue, prevValue,
                                                    intervalFraction, prevValue);
                                        } else {
                                            value = ((Number) evaluator.evaluate(intervalFraction,
                                                    prevValue, nextValue)).floatValue();
                                        }
                                        break keyframeSearch;
                                    }
                                    prevKeyframe = nextKeyframe;
                                }
                                // Reached only when no keyframe after the first has a greater
                                // fraction; the last keyframe's value is used.
                                value = ((Keyframe) keyframes.get(numKeyframes - 1)).value;
                            }
                        }
                    }
                    // Every holder gets its value before any setter runs, so all properties on the
                    // target are set from the same frame.
                    pvh.animatedValue = value;
                }
                if (this2.updateListeners != null && !this2.updateListeners.isEmpty()) {
                    this2.updateListeners.get(0).getClass();
                    throw new ClassCastException();
                }
                int numValues2 = this2.valuesHolders.length;
                for (int i = 0; i < numValues2; ++i) {
                    PropertyValuesHolder pvh = this2.valuesHolders[i];
                    Object[] args = pvh.invokeArgs;
                    EditText target = this2.target;
                    PropertySetter setter = pvh.propertySetter;
                    // Setter precedence is PropertySetter, then ViewPropertySetter, then the
                    // reflective method; a holder with none of them is skipped.
                    if (setter != null) {
                        setter.setValue(target, pvh.animatedValue);
                    } else {
                        ViewPropertySetter setter2 = pvh.viewPropertySetter;
                        if (setter2 != null) {
                            setter2.setValue(target, pvh.animatedValue);
                        } else if (pvh.setter != null) {
                            // invokeArgs is reused each frame with slot 0 overwritten, so it needs
                            // at least one element; errors from the reflective call are caught, so
                            // the remaining holders are still applied.
                            try {
                                args[0] = pvh.animatedValue;
                                pvh.setter.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                e.toString();
                            } catch (IllegalAccessException e) {
                                e.toString();
                            }
                        }
                    }
                }
                // True only when the raw fraction reached 1 with a non-negative repeatCount.
                return finished;
        }
        return false;
    }

    /**
     * Flips direction. While running, startTime moves so played and remaining time swap: duration
     * 400 with 100 ms played at time 5000 gives timeLeft 300 and startTime 4700, so the next
     * fraction is 0.75, mirrored to 0.25, and the target does not jump. In any other state the
     * animation restarts in the new direction.
     */
    public final void reverse() {
        reversing = !reversing;
        if (playState == 1) {
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            long currentPlayTime = currentTime - startTime;
            long timeLeft = duration - currentPlayTime;
            startTime = currentTime - timeLeft;
        } else {
            start(true);
        }
    }

    public final void start(boolean playBackward) {
        // The per-thread AnimationHandler needs a Looper, so start refuses to run without one.
        if (Looper.myLooper() == null) {
            throw new AndroidRuntimeException("Animators may only be run on Looper threads");
        }
        reversing = playBackward;
        repeatCount = 0;
        playState = 0;
        started = false;
        ((ArrayList) activeAnimations.get()).add(this);
        long startTime;
        if (initialized && playState != 0) {
            startTime = AnimationUtils.currentAnimationTimeMillis() - this.startTime;
        } else {
            startTime = 0;
        }
        // The subclass hook runs on every start, before the first frame reads the holders.
        initialize();
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // playState was set to 0 above, so this branch is taken: the offset waits in seekTime for
        // the first handler frame, and state 2 lets the frame below render without re-anchoring
        // the clock.
        if (playState != 1) {
            seekTime = startTime;
            playState = 2;
        }
        this.startTime = currentTime - startTime;
        // Renders fraction 0 right away, so the target shows its first keyframe values at once, or
        // the last ones when playBackward is true.
        animateFrame(currentTime);
        // Back to state 0, so the first frame from the handler anchors startTime again and applies
        // seekTime.
        playState = 0;
        running = true;
        if (listeners != null) {
            ArrayList freshListeners = (ArrayList) listeners.clone();
            if (!freshListeners.isEmpty()) {
                freshListeners.get(0).getClass();
                throw new ClassCastException();
            }
        }
        // One handler is created per Looper thread and reused by every later start on that thread.
        AnimationHandler handler = (AnimationHandler) handlerLocal.get();
        if (handler == null) {
            handler = new AnimationHandler();
            handlerLocal.set(handler);
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * Removes this animator from the pending, active and starting registries and resets playState,
     * so a later animateFrame call re-anchors the clock.
     */
    public final void endAnimation() {
        ((ArrayList) pendingAnimations.get()).remove(this);
        ((ArrayList) activeAnimations.get()).remove(this);
        ((ArrayList) startingAnimations.get()).remove(this);
        playState = 0;
        if (running && listeners != null) {
            ArrayList freshListeners = (ArrayList) listeners.clone();
            if (!freshListeners.isEmpty()) {
                freshListeners.get(0).getClass();
                throw new ClassCastException();
            }
        }
        running = false;
    }

    public final void cancel() {
        // Only cancel if the animation is actually running or has been started and is about
        // to run
        if (playState != 0 ||
                ((ArrayList) activeAnimations.get()).contains(this) ||
                ((ArrayList) startingAnimations.get()).contains(this)) {
            if (running && listeners != null) {
                Iterator i = ((ArrayList) listeners.clone()).iterator();
                if (i.hasNext()) {
                    throw androidx.media3.datasource.cache.a_2.j(i);
                }
            }
            // Cancelling ends through endAnimation, so the registry removals and state reset are
            // the same as for a normal end.
            endAnimation();
        }
    }

    /**
     * Subclass hook that prepares the animation; start calls it on every run, before rendering the
     * first frame.
     */
    public abstract void initialize();
}
