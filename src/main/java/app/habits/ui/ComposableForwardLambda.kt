/*
 * Stores the arguments for one of four composable calls and replays that call when it is invoked
 * with a composer. Each constructor sets kind and fills the same shared fields with values whose
 * types differ by kind. The casts in the matching branch of invoke therefore read back exactly
 * what that constructor stored. Every branch sets bit 0 of the stored changed value, passes it
 * through ChangedFlags.updateChangedFlags, and forwards the stored defaultFlags unchanged.
 */
package app.habits.ui

import face.EditFaceViewModel
import flags.ChangedFlags
import images.ImageComposables
import paint.ImageSource
import runtime.Composer
import state.UiState
import support.LayoutSupport
import app.fenlerex.ui.AppThemeTokens
import ui.Modifier

class ComposableForwardLambda : Function2<Composer, Int, Unit> {
@JvmField val kind: Int
/**
 * Always a Long, whatever the kind; it is passed as the first argument for kind 1 and after the
 * strings or view model for the other kinds.
 */
@JvmField val modifier: Long
/**
 * Holds a click lambda for kind 1, a String for kinds 0 and 2, and a UiState for kind 3.
 */
@JvmField val colorValue: Any?
@JvmField val payload: Modifier
/**
 * Holds a Function3 for kind 1, an EditFaceViewModel for kind 2, a String for kind 0 and an
 * ImageSource for kind 3.
 */
@JvmField val content: Any?
@JvmField val changed: Int
@JvmField val defaultFlags: Int

constructor(modifier: Long, colorValue: () -> Unit, payload: Modifier, content: Function3<*, *, *, *>, changed: Int, defaultFlags: Int) {
kind = 1
this.modifier = modifier
this.colorValue = colorValue
this.payload = payload
this.content = content
this.changed = changed
this.defaultFlags = defaultFlags
}

constructor(content: EditFaceViewModel, colorValue: String, modifier: Long, payload: Modifier, changed: Int, defaultFlags: Int) {
kind = 2
this.content = content
this.colorValue = colorValue
this.modifier = modifier
this.payload = payload
this.changed = changed
this.defaultFlags = defaultFlags
}

constructor(colorValue: String, content: String, modifier: Long, payload: Modifier, changed: Int, defaultFlags: Int) {
kind = 0
this.colorValue = colorValue
this.content = content
this.modifier = modifier
this.payload = payload
this.changed = changed
this.defaultFlags = defaultFlags
}

constructor(colorValue: UiState, payload: Modifier, modifier: Long, content: ImageSource, changed: Int, defaultFlags: Int) {
kind = 3
this.colorValue = colorValue
this.payload = payload
this.modifier = modifier
this.content = content
this.changed = changed
this.defaultFlags = defaultFlags
}

override operator fun invoke(p1: Composer, p2: Int) {
// Kind 3, and any value other than 0, 1 or 2, takes the else branch, which casts to UiState and
// ImageSource.
when (kind) {
0 -> {
LayoutSupport.statItem(this.colorValue as String,
        this.content as String,
        this.modifier,
        this.payload,
        p1,
        ChangedFlags.updateChangedFlags(this.changed or 1),
        this.defaultFlags)
}
1 -> {
AppThemeTokens.clickableCard(
        this.modifier,
        this.colorValue as () -> Unit,
        this.payload,
        this.content as Function3<*, *, *, *>,
        p1,
        ChangedFlags.updateChangedFlags(this.changed or 1),
        this.defaultFlags)
}
// Kind 2 calls styledText on the stored view model instance rather than on a static holder.
2 -> {
(this.content as EditFaceViewModel).styledText(this.colorValue as String,
        this.modifier,
        this.payload,
        p1,
        ChangedFlags.updateChangedFlags(this.changed or 1),
        this.defaultFlags)
}
else -> {
ImageComposables.stateImage(this.colorValue as UiState,
        this.payload,
        this.modifier,
        this.content as ImageSource,
        p1,
        ChangedFlags.updateChangedFlags(this.changed or 1),
        this.defaultFlags)
}
}
}
}
