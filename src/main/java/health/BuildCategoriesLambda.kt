/*
 * Rebuilds the onboarding bundle's health documents from local categories. A builder from the
 * given bundle is cleared and then filled with one Section2 per category. Each Section2 holds one
 * Document per local document, with every field copied across unchanged, and the builder is then
 * built into a new bundle.
 */
package health

import app.account.Document
import app.account.OnboardingBundle
import app.account.Section2

class BuildCategoriesLambda(
    private val categories: List<Category>,
) {
    fun run(scope: OnboardingBundle): OnboardingBundle {
        val newScope = scope.toBuilder()
        // Clearing first makes each run replace the categories rather than append to them; an
        // empty categories list leaves the bundle with no categories.
        newScope.clearHealthDocumentsByCategories()
        // Output order follows the input list; sortOrder is copied as a value and is not used to
        // reorder.
        val categoryList =
            categories.map { category ->
                val categoryBuilder = Section2.newBuilder()
                val documentList =
                    category.documents.map { document ->
                        val documentBuilder = Document.newBuilder()
                        documentBuilder.setComments(document.comments)
                        documentBuilder.setId(document.id)
                        documentBuilder.setName(document.name)
                        documentBuilder.setSize(document.size)
                        documentBuilder.setTags(document.tags)
                        documentBuilder.setType(document.type)
                        documentBuilder.build()
                    }
                // Documents keep the order of category.documents.
                categoryBuilder.addAllDocuments(documentList)
                categoryBuilder.setId(category.id)
                categoryBuilder.setName(category.name)
                categoryBuilder.setSortOrder(category.sortOrder)
                categoryBuilder.setType(category.type)
                categoryBuilder.build()
            }
        newScope.addAllHealthDocumentsByCategories(categoryList)
        return newScope.build()
    }
}
