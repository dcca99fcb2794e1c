/*
 * Builds a list of app.model.Recommendation values once, when the class loads, from
 * RemoteRecommendation.Companion.getCategories(). Each content.Subcategory becomes an
 * app.model.Subcategory with the same id, name, prompt id and sort order, and input order is kept
 * at both levels.
 */
package survey;

import app.model.Recommendation;
import app.model.Subcategory;
import content.RemoteRecommendation;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class QuestionCatalog {
    public static final ArrayList<Recommendation> categories;

    static {
        Iterable categories1 = (Iterable) RemoteRecommendation.Companion.getCategories();
        // collectionSizeOrDefault presizes the list to the source size, or to 10 when the source
        // is not a Collection; this only affects capacity.
        ArrayList recommendations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories1, 10));
        for (RemoteRecommendation cat : (Iterable<RemoteRecommendation>) categories1) {
            Iterable items = (Iterable) cat.getSubcategories();
            ArrayList subcategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (content.Subcategory it : (Iterable<content.Subcategory>) items) {
                subcategories.add(new Subcategory(it.getId(), it.getItemName(), it.getPromptId(), it.getSortOrder()));
            }
            recommendations.add(new Recommendation(cat.getId(), cat.getName(), subcategories, cat.getYears()));
        }
        // The public field is a mutable ArrayList, so every caller shares and can change this one
        // instance.
        categories = recommendations;
    }
}
