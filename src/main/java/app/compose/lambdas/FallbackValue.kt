package app.compose.lambdas

/**
 * The value [ObjectFactoryLambda] creates for every kind other than 0; each call gives a new,
 * distinct instance.
 */
class FallbackValue
