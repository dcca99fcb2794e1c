/*
 * Stores the arguments of one of two composable calls and replays them when invoked with a
 * composer in p1. The constructor taking items and a CardState sets kind 0 and leads to
 * AppTheme.radioGroup. The one taking a description and an icon sets kind 1 and leads to
 * SurveyContent.section. detail and visual are untyped and are cast back in invoke according to
 * kind.
 */
package app.habits.ui

import cards.CardState
import settings.AppTheme
import survey.SurveyContent

/**
 * Recomposition body for a titled content block: kind 0 renders an option group,
 * other kinds render a survey section.
 */
class TitledContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * kind is set only by the chosen constructor and is never a parameter, so it always matches
     * the types stored in detail and visual.
     */
    @JvmField val kind: Int
    @JvmField val title: String
    @JvmField val detail: Any?
    @JvmField val visual: Any?
    @JvmField val modifier: m0.l
    @JvmField val enabled: Boolean
    @JvmField val bitmaskChanged: Int
    @JvmField val bitmaskDefault: Int

    /**
     * The parameter order here is modifier then enabled, the reverse of the kind 0 constructor, so
     * callers must not swap them.
     */
    constructor(
        title: String,
        description: String,
        icon: v0.b_2,
        modifier: m0.l,
        enabled: Boolean,
        changed: Int,
        bitmaskDefault: Int,
    ) {
        this.kind = 1
        this.title = title
        this.detail = description
        this.visual = icon
        this.modifier = modifier
        this.enabled = enabled
        this.bitmaskChanged = changed
        this.bitmaskDefault = bitmaskDefault
    }

    constructor(
        title: String,
        items: xe.b_2,
        enabled: Boolean,
        modifier: m0.l,
        state: CardState,
        changed: Int,
        bitmaskDefault: Int,
    ) {
        this.kind = 0
        this.title = title
        this.detail = items
        this.enabled = enabled
        this.modifier = modifier
        this.visual = state
        this.bitmaskChanged = changed
        this.bitmaskDefault = bitmaskDefault
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Z.l
                // Bit 1 is ORed into the stored flags before i7.d_2.q, so 6 becomes 7.
                // bitmaskChanged itself is not modified, so repeated invocations pass the same
                // value.
                val changedFlags = i7.d_2.q(bitmaskChanged or 1)
                AppTheme.radioGroup(
                    title,
                    detail as xe.b_2,
                    enabled,
                    modifier,
                    visual as CardState,
                    composer,
                    changedFlags,
                    bitmaskDefault,
                )
            }
            else -> {
                val composer = p1 as Z.l
                // This branch applies the same flag handling as kind 0, then casts detail to
                // String and visual to v0.b_2.
                val changedFlags = i7.d_2.q(bitmaskChanged or 1)
                SurveyContent.section(
                    title,
                    detail as String,
                    visual as v0.b_2,
                    modifier,
                    enabled,
                    composer,
                    changedFlags,
                    bitmaskDefault,
                )
            }
        }
        return Unit
    }
}
