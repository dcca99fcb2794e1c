package app.model

/** dimens.Dimens under the package the recommendation's loading and next-button contents import */
typealias Dimens = dimens.Dimens
