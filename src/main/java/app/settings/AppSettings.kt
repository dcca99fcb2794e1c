package app.settings

/** The app's settings as loaded at crash time; a null value means none could be loaded. */
class AppSettings
