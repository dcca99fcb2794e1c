/*
 * Flattens a CreateSurveyResponse into one list of app.model.Question. For each category, every
 * question becomes a model question that carries the category's id and name, the survey id and the
 * question's own fields. Its response options become Response objects. Order follows the category
 * list, then the question list within each category. It runs as a suspend lambda but never
 * suspends: invoke calls create and then invokeSuspend at once and returns the list.
 */
package app.pages;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.model.Response;

import java.util.ArrayList;
import java.util.Iterator;

import survey3.Category;
import survey3.CreateSurveyResponse;
import survey3.Question;
import survey3.ResponseOption;

public final class PageRequestMapper extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CreateSurveyResponse request;

    public PageRequestMapper(CreateSurveyResponse response, Continuation continuation) {
        super(2, continuation);
        this.request = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageRequestMapper(this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageRequestMapper) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure, before any mapping starts.
        kotlin.ResultKt.throwOnFailure(obj);
        CreateSurveyResponse createSurveyResponse = this.request;
        Iterable iterable = (Iterable) createSurveyResponse.getCategories();
        // Gathers questions from all categories and is returned once the outer iterator runs out,
        // so an empty category list yields an empty list.
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            boolean elementFlag = it.hasNext();
            if (!elementFlag) {
                return arrayList;
            }
            Category category = (Category) it.next();
            Iterable iterable2 = (Iterable) category.getQuestions();
            // Uses the question count as the starting capacity when the source is a Collection;
            // otherwise the capacity is 10.
            int nextIfUsed = CollectionsKt.collectionSizeOrDefault(iterable2, 10);
            // Questions of one category are built here first and appended to arrayList in one step
            // after the last one.
            ArrayList arrayList2 = new ArrayList(nextIfUsed);
            Iterator localOverridesList = iterable2.iterator();
            while (true) {
                boolean result = localOverridesList.hasNext();
                if (result) {
                    Question question = (Question) localOverridesList.next();
                    int i = question.getId();
                    Iterable iterable3 = (Iterable) question.getResponseOptions();
                    int nextIfUsed2 = CollectionsKt.collectionSizeOrDefault(iterable3, 10);
                    ArrayList arrayList3 = new ArrayList(nextIfUsed2);
                    for (ResponseOption option : (Iterable<ResponseOption>) iterable3) {
                        // Each option keeps its id, text and position, and options stay in source
                        // order.
                        arrayList3.add(new Response(option.getOptionId(), option.getText(), option.getPosition()));
                    }
                    String gutenAdUnitId = question.getSourceUrl();
                    // The survey id comes from the top-level response, so every question in the
                    // result carries the same value.
                    int MIN2 = createSurveyResponse.getSurveyId();
                    int networkAdUnitId = category.getId();
                    String str = category.getName();
                    String str2 = question.getImageTag();
                    int array2 = question.getImpactScore();
                    String str3 = question.getInfoIcon();
                    String path4 = question.getInfoText();
                    int getLabel = question.getSortOrder();
                    String requestIdentifier = question.getSourceLabel();
                    String serverHostname = question.getQuestionText();
                    String userId = question.getValidationText();
                    // The argument order matters because ints and Strings sit side by side and a
                    // swap would still compile: category id, category name, question id, image
                    // tag, impact score, info icon, info text, options, sort order, source label,
                    // source URL, survey id, question text, validation text.
                    arrayList2.add(new app.model.Question(networkAdUnitId, str, i, str2, array2, str3, path4, arrayList3, getLabel, requestIdentifier, gutenAdUnitId, MIN2, serverHostname, userId));
                } else {
                    CollectionsKt.addAll(arrayList, arrayList2);
                    // Leaves the inner loop so the outer loop moves on to the next category.
                    break;
                }
            }
        }
    }
}
