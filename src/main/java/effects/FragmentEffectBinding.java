/*
 * Implements EffectHost by bundling a QMUI fragment with its effect registry and the sink that
 * receives its effects. It only stores the three references and adds no behaviour.
 */
package effects;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentEffectRegistry;

import sink.EffectSink;

/**
 * Holds a fragment together with its effect registry and effect sink.
 */
public final class FragmentEffectBinding implements EffectHost {
    public final QMUIFragmentEffectRegistry registry;

    public final QMUIFragment fragment;
    public final EffectSink effectListener;

    public FragmentEffectBinding(QMUIFragmentEffectRegistry registry, QMUIFragment fragment, EffectSink target) {
        this.registry = registry;
        this.fragment = fragment;
        this.effectListener = target;
    }

}
