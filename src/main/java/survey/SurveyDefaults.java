package survey;

import Zd.m;
import Zd.o_2;
import app.analytics.ItemComparator;
import health.survey.Category;
import health.survey.SurveyCatalog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SurveyDefaults {
    public static final List items;

    static {
        // Built once when the class loads; each catalog category becomes one item, in catalog
        // order before sorting.
        Iterable categories = (Iterable) SurveyCatalog.categories;
        Collection destination = new ArrayList<>(o_2.Y(categories, 10));
        for (Category category : (Iterable<Category>) categories) {
            destination.add(category.toItem());
        }
        // The collected items are sorted with the comparator before being published as the shared
        // list.
        items = m.F0(new ItemComparator(2), destination);
    }
}
