package survey;

import Zd.o_2;
import app.model.Recommendation;
import app.model.Subcategory;
import content.ContentCategory;
import content.ContentItem;

import java.util.ArrayList;

public abstract class QuestionCatalog {
    public static final ArrayList categories;

    static {
        // Each content category becomes one recommendation holding its items as subcategories,
        // keeping source order at both levels.
        Iterable categories1 = (Iterable) ContentCategory.categories;
        ArrayList recommendations = new ArrayList<>(o_2.Y(categories1, 10));
        for (ContentCategory cat : (Iterable<ContentCategory>) categories1) {
            Iterable items = (Iterable) cat.items;
            ArrayList subcategories = new ArrayList<>(o_2.Y(items, 10));
            for (ContentItem it : (Iterable<ContentItem>) items) {
                // Only the id, prompt id, sort order and name of each item are carried over.
                subcategories.add(new Subcategory(it.id, it.promptId, it.sortOrder, it.name));
            }
            recommendations.add(new Recommendation(cat.id, cat.name, subcategories, cat.years));
        }
        // Published only after every category is converted.
        categories = recommendations;
    }
}
