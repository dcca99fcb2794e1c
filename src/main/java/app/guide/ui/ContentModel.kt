package app.guide.ui

// 内容统一接口
sealed interface ContentModel
