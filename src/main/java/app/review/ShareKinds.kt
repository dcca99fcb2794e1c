/*
 * Lists the share screen's card kinds, render modes and direct share targets, and aliases the
 * prompt's icon and the shared card to existing types.
 */
package app.review

/** The share cards' images, as the share-results state names them; the pages are the state's titles (death date, time left, ways to die, better habits). */
enum class ImageKind { DeathDate, LifeLeft, WaysToDie, BetterHabits, TalmeRen, EmptyImage }

/** What SavePhotoCoroutine saves: the rendered card, or the aged-face output file. */
enum class PictureMode { Picture, TalmeRen }

/** The apps a card is shared to straight (ShareToAppCoroutine). */
enum class SocialShareTarget(private val id: String) : NamedShareTarget {
    /**
     * Each constant carries the id string that getId returns.
     */
    Instagram("instagram"), WhatsApp("whatsapp");

    /**
     * Implements the NamedShareTarget getter with the constructor value; for example, WhatsApp
     * yields "whatsapp".
     */
    override fun getId() = id
}

/** The aged-face video's channel (ShareSurveyResultsScreenState.talmeRenChannelMethod); nothing reads its members. */
class InputEvent2

/** A review option's icon (ReviewOption.icon). */
typealias FontResource = icons.Icon

/** The card a share sheet saves and shares (SaveAndShareAction): which PictureMode it renders. */
typealias ShareCard = PictureMode
