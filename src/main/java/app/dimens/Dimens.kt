package app.dimens

/** dimens.Dimens under the package its checklist, summary and habits callers import */
typealias Dimens = dimens.Dimens
