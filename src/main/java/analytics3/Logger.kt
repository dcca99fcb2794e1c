package analytics3

/** The logger a repository is built with; no caller reads it yet. */
interface Logger
