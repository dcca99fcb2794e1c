package app.documents

/** The document view's options sheet: its one action (app.guide.screens.DocumentAction in the guide's lambda). */
enum class SheetAction { Delete }

/** The document view's toolbar: its one action opens the options sheet. */
enum class ToolbarAction { Options }
