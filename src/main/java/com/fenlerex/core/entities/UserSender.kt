package com.fenlerex.core.entities

import app.model.Feedback

/**
 * Sender of the user's own messages; unlike AiReaction it carries no id and no reaction.
 */
data object UserSender : Feedback
