// R8's short package B7: the app's merged actions under their R8 names.
package B7

/** app.checklist.ui.StateResetAction */
internal typealias i_2 = app.checklist.ui.StateResetAction
