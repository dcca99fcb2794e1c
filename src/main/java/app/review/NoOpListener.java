/*
 * ActionListener with no members; it compiles only while the interface leaves nothing abstract.
 */
package app.review;

import callbacks.ActionListener;

public final class NoOpListener implements ActionListener {
}
