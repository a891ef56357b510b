package icon

/** The picture of a Pro feature: a still image or an animation. */
interface FeatureIcon
