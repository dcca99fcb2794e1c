package effects

/** The survey kit's click sound (feedback.ClickSound) */
typealias ClickEffect = feedback.ClickSound

/** The survey kit's click haptic (feedback.HapticEffect) */
typealias ClickEffectVariant = feedback.HapticEffect
