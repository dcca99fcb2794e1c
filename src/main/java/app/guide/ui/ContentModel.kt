package app.guide.ui

// 内容统一接口
sealed interface ContentModel
{
    /** Content that failed to load (the view model's `RecommendationResult.Error`). */
    data object Error : ContentModel
}
