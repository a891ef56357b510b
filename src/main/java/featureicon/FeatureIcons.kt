package featureicon

import icon.FeatureIcon

/** A still picture, by drawable resource. */
data class ImageIcon(val resId: Int) : FeatureIcon

/** An animation, by raw Lottie resource. */
data class AnimationIcon(val resId: Int) : FeatureIcon
