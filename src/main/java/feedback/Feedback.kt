/*
 * Plays a tap's click sound and a short vibration through system services, for places with no view
 * to give feedback through.
 */
package feedback

import android.content.Context
import android.media.AudioManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants

/** The sound a tap plays (the view's sound effect; effects.ClickEffect). */
enum class ClickSound(val effect: Int) { Thud(SoundEffectConstants.CLICK), Click(SoundEffectConstants.CLICK) }

/** The haptic effect a tap plays (the view's haptic feedback constant; effects.ClickEffectVariant). */
enum class HapticEffect(val constant: Int) { DoubleClick(HapticFeedbackConstants.CONFIRM), Click(HapticFeedbackConstants.VIRTUAL_KEY) }

/**
 * A tap's feedback where no view is at hand (the survey kit's clickable surface): [sound] at [volume]
 * through the audio service, and a short vibration, as the app's haptics take the vibrator.
 */
fun applyClickEffect(context: Context, sound: ClickSound, haptic: HapticEffect, volume: Float) {
    // If there is no audio service, the sound is skipped and the call does not fail; volume is
    // passed through unchanged.
    context.getSystemService(AudioManager::class.java)?.playSoundEffect(sound.effect, volume)
    // A double click buzzes twice as long.
    val millis = if (haptic == HapticEffect.DoubleClick) 40L else 20L
    // Vibrates for 40 ms on DoubleClick and 20 ms otherwise at default amplitude; the platform
    // requires the VIBRATE permission for this call.
    context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
}
