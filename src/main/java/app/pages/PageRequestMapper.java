package app.pages;

import Ae.CoroutineScope;

import Yd.Unit;

import Zd.o_2;
import Zd.s;

import fe.i_2;

import app.model.QuestionItem;
import app.model.Response;

import java.util.ArrayList;
import java.util.Iterator;

import survey3.Category;
import survey3.CreateSurveyResponse;
import survey3.Question;
import survey3.ResponseOption;

/**
 * Flattens a survey response into one list of question items, one item per question across all
 * categories, in category then question order.
 */
public final class PageRequestMapper extends i_2 implements ne.Function2 {
    public final CreateSurveyResponse request;

    public PageRequestMapper(CreateSurveyResponse response, de.e_2 continuation) {
        super(2, continuation);
        this.request = response;
    }

    @Override
    public final de.e_2 create(Object obj, de.e_2 continuation) {
        return new PageRequestMapper(this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this call and runs it straight away with a unit input.
        return ((PageRequestMapper) create((CoroutineScope) obj, (de.e_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ee.CoroutineSingletons coroutineSingletons = ee.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure before any mapping starts.
        pe.ResultKt.O(obj);
        CreateSurveyResponse createSurveyResponse = this.request;
        Iterable iterable = (Iterable) createSurveyResponse.categories;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            boolean elementFlag = it.hasNext();
            if (!elementFlag) {
                // Returns once every category is processed; an empty category list yields an empty
                // list.
                return arrayList;
            }
            Category category = (Category) it.next();
            Iterable iterable2 = (Iterable) category.questions;
            // Presizes the per-category list from the question count, using 10 when the size is
            // unknown.
            int nextIfUsed = o_2.Y(iterable2, 10);
            ArrayList arrayList2 = new ArrayList(nextIfUsed);
            Iterator localOverridesList = iterable2.iterator();
            while (true) {
                boolean result = localOverridesList.hasNext();
                if (result) {
                    Question question = (Question) localOverridesList.next();
                    int i = question.id;
                    Iterable iterable3 = (Iterable) question.responseOptions;
                    int nextIfUsed2 = o_2.Y(iterable3, 10);
                    ArrayList arrayList3 = new ArrayList(nextIfUsed2);
                    // Option order is preserved; each option keeps its own position value as well.
                    for (ResponseOption option : (Iterable<ResponseOption>) iterable3) {
                        arrayList3.add(new Response(option.optionId, option.text, option.position));
                    }
                    String gutenAdUnitId = question.sourceUrl;
                    int MIN2 = createSurveyResponse.surveyId;
                    int networkAdUnitId = category.id;
                    String str = category.name;
                    String str2 = question.imageTag;
                    int array2 = question.impactScore;
                    String str3 = question.infoIcon;
                    String path4 = question.infoText;
                    int getLabel = question.sortOrder;
                    String requestIdentifier = question.sourceLabel;
                    String serverHostname = question.questionText;
                    String userId = question.validationText;
                    // Each item repeats its category id and name and the survey id, so items stay
                    // self-describing after flattening.
                    arrayList2.add(new QuestionItem(networkAdUnitId, str, i, str2, array2, str3, path4, arrayList3, getLabel, requestIdentifier, gutenAdUnitId, MIN2, serverHostname, userId));
                } else {
                    // Appends this category's items to the overall result before moving to the
                    // next category.
                    s.b0(arrayList, arrayList2);
                    break;
                }
            }
        }
    }
}
