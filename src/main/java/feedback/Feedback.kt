package feedback

import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants

/** The sound a tap plays (the view's sound effect). */
enum class ClickSound(val effect: Int) { Thud(SoundEffectConstants.CLICK) }

/** The haptic effect a tap plays (the view's haptic feedback constant). */
enum class HapticEffect(val constant: Int) { DoubleClick(HapticFeedbackConstants.CONFIRM) }
