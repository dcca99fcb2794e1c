/*
 * Holds the UserActionService it is built with and does nothing else.
 */
package app.repository;

public final class PageSource {
    public final UserActionService service;
public PageSource(UserActionService service){
    this.service = service;
}
}
