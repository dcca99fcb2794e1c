/*
 * Packs several small callbacks into one Function0 class. kind picks the branch in invoke, and
 * first and second hold that branch's two captured values, which are cast back on each call. The
 * branches launch a page-scroll coroutine, forward a country, a plan card id, a document's name
 * and id, or a picker value, and drive a stream parser to its end.
 */
package app.review;

import app.country.Country;
import app.longevity.PlanActionCard;
import app.model.HealthDocument;
import app.pdf.render.ScrollState;
import app.picker.PickerItem;
import coroutines.CoroutineLauncher;
import http.Reporter;
import http.StreamParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.IoUtils;

import java.io.IOException;

public final class DispatchAction implements Function0 {

    public final int kind;

    public final Object second;
    public final Object first;


    /**
     * Stores obj in second and obj2 in first. For example, new DispatchAction(1, callback,
     * country) makes invoke call callback.invoke(country).
     */
    public DispatchAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Sets kind 3 and puts the reporter in first and the parser in second, the order that case 3
     * casts them back in.
     */
    public DispatchAction(final Reporter reporter,
                          final StreamParser parser) {
        this.kind = 3;
        this.first = reporter;
        this.second = parser;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PageScrollCoroutine pageScrollCoroutine = new PageScrollCoroutine((ScrollState) this.first, null);
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                CoroutineLauncher.launch(coroutineScope, null, null, pageScrollCoroutine, 3);
                return Unit.INSTANCE;
            }
            case 1:
                ((Function1) this.second).invoke((Country) this.first);
                return Unit.INSTANCE;
            case 2: {
                // The id is passed boxed, so a null id reaches the callback as null.
                Integer num2 = ((PlanActionCard) this.first).id;
                ((Function1) this.second).invoke(num2);
                return Unit.INSTANCE;
            }
            case 3: {
                final Reporter reporter = (Reporter) this.first;
                final StreamParser parser = (StreamParser) this.second;

                // Reads until the parser reports no more input, then reports how the stream ended.
                try {
                    parser.start(this);

                    while (parser.read(false, this)) {
                    }
                } catch (IOException e) {
                    // An IOException ends the action quietly: it is reported with its exception,
                    // the parser is closed, and Unit is returned instead of rethrowing.
                    reporter.report(2, 2, e);

                    IoUtils.closeQuietly(parser);

                    return Unit.INSTANCE;
                } catch (Throwable e) {
                    // Any other throwable is reported without its cause, then rethrown after the
                    // parser is closed.
                    reporter.report(3, 3, null);

                    IoUtils.closeQuietly(parser);

                    throw e;
                }

                // This is reached only when read returns false without throwing. The parser is
                // closed on this path and on both catch paths.
                reporter.report(1, 9, null);

                IoUtils.closeQuietly(parser);

                return Unit.INSTANCE;
            }
            case 4: {
                HealthDocument document = (HealthDocument) this.first;
                String str3 = document.documentName;
                Integer num3 = document.documentId;
                ((Function2) this.second).invoke(str3, num3);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 4 lands here and expects a PickerItem in first.
            default: {
                String str5 = ((PickerItem) this.first).value;
                ((Function1) this.second).invoke(str5);
                return Unit.INSTANCE;
            }
        }
    }
}
