/*
 * Picks the ContentModel class for a content item by its runtime type, passing the item to that
 * model's converting constructor.
 */
package app.guide.ui

import app.model.ContentItem
import app.model.Complex
import app.model.Simple
import app.model.SingleMessage

// 内容类型 → 界面模型映射
internal object ContentMapper {

    fun toContentModel(type: ContentItem): ContentModel {
        return when (type) {
            is Complex -> ComplexContentModel(type)
            is Simple -> SimpleContentModel(type)
            is SingleMessage -> SingleMessageModel(type)
        }
    }
}
