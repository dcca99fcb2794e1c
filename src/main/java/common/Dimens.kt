package common

/** dimens.Dimens under the package the plan's bottom sheet content imports */
typealias Dimens = dimens.Dimens
