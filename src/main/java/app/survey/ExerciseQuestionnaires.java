/*
 * Defines fixed survey content: four exercise questions, each with its own image, prompt,
 * explanation text and four answer choices. The data is built once, when the class loads, and is
 * exposed as a shared static list. Nothing here computes or changes it. Each entry is passed to
 * the Question constructor by position, and each answer choice is passed to the Response
 * constructor as an id, a label and a number.
 */
package app.survey;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.model.Question;
import app.model.Response;

/**
 * Declared abstract and holding only a static field, so it cannot be instantiated directly and
 * serves only as the holder of its list.
 */
public abstract class ExerciseQuestionnaires {

   /**
    * The third argument numbers the entries 1 to 4 in list order, and the integer right after the
    * responses runs 6 to 9 in step with it. The leading 2, the category text, the icon name and
    * the value 47276 are the same in every entry. In each question the four responses carry ids 1
    * to 4, and their third values add up to 100. The first question gives 52 + 23 + 16 + 9, and
    * the last gives 68 + 24 + 2 + 6, so changing one response value alters that total.
    */
   public static final List<Question> questionnaires = CollectionsKt.listOf(new Question[]{

           new Question(
                   2,
                   "Exercise",
                   1, "cardio.jpg", 45, "circle-info",
                   "Based on 150 Cochrane reviews, 485,110 participants",
                   CollectionsKt.listOf(new Response[]{
                           new Response(1, "Rarely or never", 52),
                           new Response(2, "Less than 75 minutes", 23),
                           new Response(3, "75-150 minutes", 16),
                           new Response(4, "More than 150 minutes", 9)
                   }),
                   6,
                   "BMC Public Health",
                   "https://bmcpublichealth.biomedcentral.com/articles/10.1186/s12889-020-09855-3",
                   47276,
                   "How often do you do cardio each week? Think running, swimming, hiking, etc.",
                   "Based on a comprehensive overview of 150 Cochrane systematic reviews, " +
                           "involving 485,110 participants, regular cardiovascular exercise is associated with a 13% reduction in mortality rates"
           ),

              new Question(
                    2,
                    "Exercise",
                   2, "weights.jpg", 36, "circle-info", "Based on 16 studies",
                            CollectionsKt.listOf(new Response[]{
                                    new Response(1, "Rarely or never", 49),
                                    new Response(2, "Less than once a week", 16),
                                    new Response(3, "1-2 days per week", 20),
                                    new Response(4, "More than 2 days per week", 15)
                            }),
                     7,
                   "BJSM",
                   "https://bjsm.bmj.com/content/56/13/755",
                   47276,
                   "How often do you hit the weights?",
                    "Based on a systematic review and meta-analysis involving 16 studies, engaging in muscle-strengthening activities is linked to a 10\u201317% reduction in the risk of major non-communicable diseases and all-cause mortality."
           ),

           new Question(
                  2,
                  "Exercise",
                   3, "yoga.jpg", 17, "circle-info", "Based on comprehensive review",
                            CollectionsKt.listOf(new Response[]{
                                    new Response(1, "Never", 63),
                                    new Response(2, "A few times a month", 12),
                                    new Response(3, "1-2 times per week", 15),
                                    new Response(4, "3 or more times per week", 10)
                            }),
                    8,
                   "IJBNPA",
                   "https://ijbnpa.biomedcentral.com/articles/10.1186/s12966-019-0789-2",
                   47276,
                   "How often do you mix in things like yoga or stretching into your routine?",
                   "Based on a meta-analysis of 22 studies, yoga significantly enhances physical function and health quality, correlating with potential longevity benefits by improving balance, flexibility, and strength"
           ),

           new Question(
                  2,
                  "Exercise",
                   4, "sauna.jpg", 8, "circle-info", "Based on 47 studies",
                            CollectionsKt.listOf(new Response[]{
                                    new Response(1, "Never", 68),
                                    new Response(2, "Less than once a week", 24),
                                    new Response(3, "1-2 times per week", 2),
                                    new Response(4, "More than 2 times per week", 6)
                            }),
                     9,
                   "PubMed",
                   "https://pubmed.ncbi.nlm.nih.gov/30077204/",
                   47276,
                   "How often do you use a sauna?",
                   "Based on a comprehensive review, regular sauna bathing significantly reduces the risk of cardiovascular diseases, including high blood pressure and heart conditions, as well as neurocognitive and nonvascular diseases."
           )});
}
