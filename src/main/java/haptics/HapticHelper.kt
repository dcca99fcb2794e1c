package haptics

/**
 * Haptic feedback helper; the app builds one per process and hands it down the composition.
 */
class HapticHelper
