package app.model

/**
 * State of a model download: Loading per received chunk, then Error or Success.
 */
interface ModelLoadingState {

    /** The server answered with a status other than OK. */
    data object Error : ModelLoadingState
}
