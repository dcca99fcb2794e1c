package app.config

/** The configuration FenleRexApp may be given (its callers pass none). */
class AppConfig
