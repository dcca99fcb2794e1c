/*
 * Holds shared b_2 wrappers. Each one pairs a fixed integer key and false with one content lambda
 * from EmptyContentLambda or PreviewContentLambda. All are created once when the class loads, so
 * callers reuse the same instances.
 */
package app.survey3;

import h0.b_2;

public abstract class ComposableSingletons {

    public static final b_2 primaryLambda = new b_2(
            -1873843088,
            false,
            EmptyContentLambda.NOOP_ZERO
    );

    public static final b_2 secondaryLambda = new b_2(
            2117693646,
            false,
            PreviewContentLambda.toolbarPreview
    );

    public static final b_2 tertiaryLambda = new b_2(
            -1356655760,
            false,
            EmptyContentLambda.NOOP_ONE
    );

    public static final b_2 quaternaryLambda = new b_2(
            -465581138,
            false,
            EmptyContentLambda.NOOP_TWO
    );

    public static final b_2 quinaryLambda = new b_2(
            -1286225627,
            false,
            PreviewContentLambda.basicToolbarPreview
    );

    static {
        // Built but never stored.
        new b_2(
                -430233672,
                false,
                PreviewContentLambda.commonPreview
        );
    }

    /**
     * Static initializers run in textual order, so this field is assigned after the static block,
     * while the fields above are set before it.
     */
    public static final b_2 senaryLambda = new b_2(
            -443016354,
            false,
            PreviewContentLambda.defaultPreview
    );
}
