/*
 * Common shape of a processing status: an error flag, a title, and optional detail and description
 * text.
 */
package app.habits.ui;

public interface ProcessingState {
    public boolean isError();

    public String getTitle();

    public String getDetail();

    public String getDescription();
}
