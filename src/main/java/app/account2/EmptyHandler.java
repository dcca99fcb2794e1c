/*
 * Implementation of `Handler` that declares no members or state of its own.
 */
package app.account2;

import handlers.Handler;

public final class EmptyHandler implements Handler {
}
